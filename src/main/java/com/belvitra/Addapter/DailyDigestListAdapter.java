/*
 * Shows subjects as rows with the name, the count in parentheses, an icon-font arrow glyph and a
 * thumbnail that Picasso loads from the subjects storage path. It also holds a date reformatting
 * helper and a static tint helper, which nothing in this class calls.
 */
package com.belvitra.Addapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.view.ViewCompat;

import com.squareup.picasso.Picasso;
import com.belvitra.Bean.dailydigest;
import com.belvitra.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DailyDigestListAdapter extends BaseAdapter {

    List<dailydigest> getdigests;
    int no_of_questions;
    private Typeface fontAwesomeFont;


    private Context context;


    @Override
    public int getCount() {
        // The list from the constructor is kept by reference, so the size and items follow the
        // caller's edits.
        return getdigests.size();
    }

    public DailyDigestListAdapter(List<dailydigest> getdigests, Context context) {
        this.getdigests = getdigests;
        this.context = context;
    }

    @Override
    public Object getItem(int position) {
        return getdigests.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {

            LayoutInflater mInflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.dailydigestlist, parent, false);
        }
        // The icon font is read from assets again on every bind.
        fontAwesomeFont = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
        TextView title = (TextView) convertView.findViewById(R.id.subject_name);
        TextView listsymbol = (TextView) convertView.findViewById(R.id.listsymbol);
        listsymbol.setText(context.getResources().getString(R.string.next));
        listsymbol.setTypeface(fontAwesomeFont);
        // Subject "Physics" with count 12 shows "Physics (12)".
        title.setText(getdigests.get(position).getSubject_name()+" ("+getdigests.get(position).getCount()+")");
        ImageView thumb = (ImageView) convertView.findViewById(R.id.list_image);
        // An empty image name skips the load; a recycled view drops the load it had pending and
        // shows the layout's plain image instead of the thumbnail of the row it last showed.
        if (!getdigests.get(position).getSubject_image().equalsIgnoreCase("")) {

            // The image name is appended to the storage path as given. Loading into a view that
            // already has a pending request replaces that request.
            Picasso.with(context).load("https://testportal.example/public/storage/subjects/"+ getdigests.get(position).getSubject_image()).into(thumb);
        } else {
            Picasso.with(context).cancelRequest(thumb);
            thumb.setImageResource(R.drawable.solidimage);
        }

        return convertView;
    }

    /**
     * Works like the other adapters' helper but separates day, month and year with spaces. It
     * returns null and prints the error when the input does not match "yyyy-MM-dd HH:mm:ss".
     */
    public String parseDateToddMMyyyy(String time) {
        String inputPattern = "yyyy-MM-dd HH:mm:ss";
        String outputPattern = "dd MMM yyyy h:mm a";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date = null;
        String str = null;

        try {
            date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }
    public static void setButtonTint(TextView button, ColorStateList tint) {
        // Only on API level 21 exactly, and only for an AppCompatButton, is the support tint
        // setter used. Otherwise ViewCompat applies the tint.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP && button instanceof AppCompatButton) {
            ((AppCompatButton) button).setSupportBackgroundTintList(tint);
        } else {
            ViewCompat.setBackgroundTintList(button, tint);
        }
    }
}
