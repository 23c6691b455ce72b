/*
 * Lists additional reference entries as rows with a title, a source line that carries the creation
 * time, and a plain-text description. getView reuses or inflates a row and fills it from the list
 * by position. parseDateToddMMyyyy reformats the server timestamp, and setButtonTint tints a
 * button's background according to the API level.
 */
package com.belvitra.Addapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.view.ViewCompat;

import com.belvitra.Bean.AdditionalRefer;
import com.belvitra.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReferenceAddapter extends BaseAdapter {
    private Context context;
    private ArrayList<AdditionalRefer> referencelist;
    /**
     * Kept as given. getCount, getItem and getView index it directly.
     */
    List<AdditionalRefer> getreferences;
    int no_of_questions;

    @Override
    public int getCount() {
        return getreferences.size();
    }

    public ReferenceAddapter(List<AdditionalRefer> getreferences, Context context) {
        this.getreferences = getreferences;
        this.referencelist = new ArrayList<AdditionalRefer>();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.reference_adapter, parent, false);



        }
        TextView title_reference = (TextView) rowView.findViewById(R.id.title);
        TextView source = (TextView) rowView.findViewById(R.id.source);

        TextView desc = (TextView) rowView.findViewById(R.id.description);

        title_reference.setText(getreferences.get(position).getTitle());
        // The source and the time are split by a slash and a line break. When the timestamp fails
        // to parse, the helper returns null, and string concatenation shows the word null after
        // the break.
        source.setText(getreferences.get(position).getSource()+" /\n"+parseDateToddMMyyyy(getreferences.get(position).getCreated_at()));
        // The description is set as plain text, so any markup in it shows as written.
        desc.setText(getreferences.get(position).getDescription());

        return rowView;


    }

    /**
     * Same conversion as the digest list: 24-hour input becomes day, short month name, year and
     * 12-hour time with AM/PM in the default locale, so a time part of 09:30:00 becomes 9:30 AM.
     * It returns null on a ParseException.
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

    /**
     * The AppCompat support tint is used only on API 21 with an AppCompatButton, and ViewCompat in
     * every other case.
     */
    public static void setButtonTint(TextView button, ColorStateList tint) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP && button instanceof AppCompatButton) {
            ((AppCompatButton) button).setSupportBackgroundTintList(tint);
        } else {
            ViewCompat.setBackgroundTintList(button, tint);
        }
    }

}
