/*
 * Lists questions saved to refer to later, each row showing a question id and the date it was
 * added. getView inflates or reuses a row and fills both fields from the list by position.
 * formateDateFromstring rewrites the stored year-month-day date as day, short month name and year.
 */
package com.belvitra.Addapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvitra.Bean.Refer;
import com.belvitra.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ReferLaterAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<Refer> referlist;
    /**
     * Kept as given and indexed directly by getCount, getItem and getView. referlist starts empty.
     */
    List<Refer> gerreferquest;


    @Override
    public int getCount() {
        return gerreferquest.size();
    }

    public ReferLaterAdapter(List<Refer> gerreferquest, Context context) {
        this.gerreferquest = gerreferquest;
        this.referlist = new ArrayList<Refer>();
        this.context = context;
    }


    @Override
    public Object getItem(int position) {
        return gerreferquest.get(position);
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
            rowView = inflater.inflate(R.layout.referlater_adapter, parent, false);
        }

        TextView questionId = (TextView) rowView.findViewById(R.id.question_id);
        TextView addedDate = (TextView) rowView.findViewById(R.id.added_date);
        questionId.setText(gerreferquest.get(position).getQuestion_id());
        // A date in any other shape leaves the added-date text empty instead of failing.
        addedDate.setText(formateDateFromstring("yyyy-MM-dd", "dd MMM yyyy", gerreferquest.get(position).getAdded_on()));
        return rowView;

    }

    /**
     * Parses inputDate with inputFormat and formats the result with outputFormat, both in the
     * default locale, so month names follow the device. On a ParseException it prints the trace
     * and returns the empty string it started with, so a failed parse never yields null.
     */
    public static String formateDateFromstring(String inputFormat, String outputFormat, String inputDate) {
        Date parsed = null;
        String outputDate = "";

        SimpleDateFormat df_input = new SimpleDateFormat(inputFormat, Locale.getDefault());
        SimpleDateFormat df_output = new SimpleDateFormat(outputFormat, Locale.getDefault());

        try {
            parsed = df_input.parse(inputDate);
            outputDate = df_output.format(parsed);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outputDate;

    }
}
