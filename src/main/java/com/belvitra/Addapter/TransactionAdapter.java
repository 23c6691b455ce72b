/*
 * Shows transaction records as rows, inflating a new row for each call. The sign, title and
 * background come from the transaction type, the amount and remarks are shown as stored, and the
 * creation date is reformatted by formateDateFromstring. That static helper parses with one
 * pattern and formats with another, and it returns an empty string when parsing fails.
 */
package com.belvitra.Addapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitra.Bean.Transactions;
import com.belvitra.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TransactionAdapter extends BaseAdapter {


    List<Transactions> trans_details;
    private Context context;
    Typeface fontAwesomeFont;
    /**
     * Overwritten on every getView, so it only refers to the background layout of the row built
     * last.
     */
    LinearLayout linearLayout;

    public TransactionAdapter(List<Transactions> trans_details, Context context) {
        this.trans_details = trans_details;
        this.context = context;
    }

    @Override
    public int getCount() {
        return trans_details.size();
    }

    @Override
    public Object getItem(int position) {
        return trans_details.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        View view;
            LayoutInflater inflater = (LayoutInflater)     context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // convertView is ignored, so every call inflates a fresh row.
            view = inflater.inflate(R.layout.transaction_adapter, parent, false);

        linearLayout = (LinearLayout) view.findViewById(R.id.linear_bag);

        TextView text = (TextView) view.findViewById(R.id.text);
        TextView rupee_icon = (TextView) view.findViewById(R.id.rupee_icon);
        TextView title = (TextView) view.findViewById(R.id.title);
        TextView amount = (TextView) view.findViewById(R.id.amount);
        TextView remarks = (TextView) view.findViewById(R.id.remarks);
        TextView date = (TextView) view.findViewById(R.id.date);

        // The icon typeface is read from assets again for every row.
        fontAwesomeFont = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
        rupee_icon.setTypeface(fontAwesomeFont);

        // Only the type "Credit", in any case, counts as added (plus sign, added colour); every
        // other value, including unknown ones, is shown as paid (minus sign, paid colour).
        if (trans_details.get(position).getTransaction_type().equalsIgnoreCase("Credit")){
            title.setText("Added");
            text.setText("+");
            linearLayout.setBackgroundResource(R.color.added);
            amount.setText(trans_details.get(position).getAmount());
        }
        else{
            title.setText("Paid");
            text.setText("-");
            linearLayout.setBackgroundResource(R.color.paid);
            amount.setText(trans_details.get(position).getAmount());
        }

        remarks.setText(trans_details.get(position).getRemarks());
        // The creation value is read as year-month-day and shown as a two-digit day, a short month
        // name and a four-digit year, with the month name in the device's default locale.
        date.setText(formateDateFromstring("yyyy-MM-dd","dd MMM yyyy",trans_details.get(position).getCreated_at()));


        return view;
    }

    public static String formateDateFromstring(String inputFormat, String outputFormat, String inputDate){

        Date parsed = null;
        String outputDate = "";
        SimpleDateFormat df_input = new SimpleDateFormat(inputFormat, Locale.getDefault());
        SimpleDateFormat df_output = new SimpleDateFormat(outputFormat, Locale.getDefault());

        try {
            // parse reads from the start and need not use the whole text, so a time after the date
            // is ignored; text that does not begin in the input pattern throws ParseException.
            parsed = df_input.parse(inputDate);
            outputDate = df_output.format(parsed);

        } catch (ParseException e) {
            // On failure the stack trace is printed and the empty default is returned, so the date
            // label shows nothing.
            e.printStackTrace();
        }
        return outputDate;
    }


}
