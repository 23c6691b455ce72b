/*
 * Shows a user's test results as list rows with the date taken, the test name and a score of
 * secured marks over the rounded total. Each bind builds a new RelatedColorBean for the score
 * background color and parses the row's numeric strings. The date helper and the static tint
 * helper match those in the job alert adapter.
 */
package com.belvitra.Addapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.view.ViewCompat;

import com.belvitra.Bean.RelatedColorBean;
import com.belvitra.Bean.Testresult;
import com.belvitra.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LeadershipAdapter extends BaseAdapter {
    List<Testresult> gettestresult;
    private ArrayList<Testresult> testresultlist;
    private Context context;
    /**
     * Overwritten on every bind with the current row's marks, so it holds only the last bound
     * row's value.
     */
    double secured_marks = 0.0;
    int no_of_questions;

    public LeadershipAdapter(List<Testresult> gettestresult, Context context) {

        this.gettestresult = gettestresult;
        this.testresultlist = new ArrayList<>();
        this.context = context;

    }

    @Override
    public int getCount() {
        return gettestresult.size();
    }

    @Override
    public Object getItem(int position) {
        return gettestresult.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.testresult_adapter, parent, false);
        }
        RelatedColorBean relatedColorBean = new RelatedColorBean(context);
        TextView date = (TextView) convertView.findViewById(R.id.date);
        TextView exam_name = (TextView) convertView.findViewById(R.id.exam);
        TextView marks = (TextView) convertView.findViewById(R.id.marks);
        // The score background uses the configured primary button color, which must be a string
        // Color.parseColor accepts.
        marks.setBackgroundColor(Color.parseColor(relatedColorBean.getButtonPrimaryColor().toString()));

        // The correct, wrong and skipped counts must be integer strings. A NumberFormatException
        // here is not caught and propagates out of getView.
        int correct_ans=Integer.parseInt(gettestresult.get(position).getNo_of_correct());
        int wrong_ans=Integer.parseInt(gettestresult.get(position).getNo_of_incorrect());
        int skip_ans = Integer.parseInt(gettestresult.get(position).getNo_of_unanswered());

        String created_date = parseDateToddMMyyyy(gettestresult.get(position).getCreated_at());
        date.setText(created_date);

        // Secured marks keep their decimals and print as a double, while the total is rounded. For
        // example, 45 secured of a 99.5 total shows as 45.0/100.
        secured_marks = Double.parseDouble(gettestresult.get(position).getMarks_secured());
        exam_name.setText(gettestresult.get(position).getWeekly_testname());
        // Only the score text is guarded. A total that cannot be parsed prints a stack trace and
        // leaves the previous text in place.
        try {
            marks.setText(secured_marks + "/" + Math.round(Float.parseFloat(gettestresult.get(position).getWtest_total_marks())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;

    }

    /**
     * Same as the job alert version but with dashes, so a 14:05:00 stamp still ends in 2:05 PM.
     * Null comes back when parsing fails.
     */
    public String parseDateToddMMyyyy(String time) {
        String inputPattern = "yyyy-MM-dd HH:mm:ss";
        String outputPattern = "dd-MMM-yyyy h:mm a";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        String str = null;

        try {
            Date date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }
    public static void setButtonTint(TextView button, ColorStateList tint) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP && button instanceof AppCompatButton) {
            ((AppCompatButton) button).setSupportBackgroundTintList(tint);
        } else {
            ViewCompat.setBackgroundTintList(button, tint);
        }
    }
}
