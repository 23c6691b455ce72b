/*
 * Shows reference items in youtubeaudiovideo rows: title, source plus a reformatted creation time,
 * duration, and an image read from the app's assets. The date helper and a static tint helper live
 * alongside the adapter. Only the date helper is called here.
 */
package com.belvitra.Addapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.view.ViewCompat;

import com.belvitra.Bean.AdditionalRefer;
import com.belvitra.R;

import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AudioAddapter extends BaseAdapter {
    int no_of_questions;

    List<AdditionalRefer> getreferences;
    private ArrayList<AdditionalRefer> referencelist;
    private Context context;

    @Override
    public int getCount() {
        // Size and items come straight from the list given to the constructor, which is kept by
        // reference.
        return getreferences.size();
    }

    public AudioAddapter(List<AdditionalRefer> getreferences, Context context) {
        this.getreferences = getreferences;
        referencelist = new ArrayList<AdditionalRefer>();
        this.context = context;
    }

    @Override
    public Object getItem(int position) {
        return getreferences.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled row skips inflation. Every view is still looked up and rebound so that no
        // value from the previous position remains.
        if (convertView == null) {

            LayoutInflater mInflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.youtubeaudiovideo, parent, false);
        }
        TextView title = (TextView) convertView.findViewById(R.id.title);
        TextView source = (TextView) convertView.findViewById(R.id.source);
        ImageView image = (ImageView) convertView.findViewById(R.id.imgview);
        TextView duration = (TextView) convertView.findViewById(R.id.vid_duration);


        title.setText(getreferences.get(position).getTitle());
       // The source and the date are joined by " /" and a line break. If the date cannot be
       // parsed, the helper returns null and the row shows the text "null" after the break.
       source.setText(getreferences.get(position).getSource()+" /\n"+parseDateToddMMyyyy(getreferences.get(position).getCreated_at()));
        duration.setText(getreferences.get(position).getDuration());
        // The image is an asset path, and its stream is closed after reading; a missing asset
        // shows the layout's plain image
        try (InputStream stream = context.getAssets().open(getreferences.get(position).getImage())) {
            Drawable d = Drawable.createFromStream(stream, null);
            image.setImageDrawable(d);
        }
        catch(Exception ex) {
            image.setImageResource(R.drawable.solidimage);

        }
        return convertView;
    }
    /**
     * Reads text in the form "yyyy-MM-dd HH:mm:ss" and rewrites it as day, short month name, year
     * and 12-hour time, separated by dashes. A new formatter pair is made on each call, using the
     * default locale. A ParseException is printed and the method returns null.
     */
    public String parseDateToddMMyyyy(String time) {
        String inputPattern = "yyyy-MM-dd HH:mm:ss";
        String outputPattern = "dd-MMM-yyyy h:mm a";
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
        // setter used. Every other case goes through ViewCompat.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP && button instanceof AppCompatButton) {
            ((AppCompatButton) button).setSupportBackgroundTintList(tint);
        } else {
            ViewCompat.setBackgroundTintList(button, tint);
        }
    }
}
