/*
 * Shows one row per test result with the date, the test name and a "secured/total" marks label.
 * Every number arrives as text and is parsed during getView. Whether the row is a weekly test
 * decides which name and which total are read. secured_marks is a field that each getView call
 * overwrites, not a running sum. setButtonTint is a static helper that stands apart from the
 * adapter's rows.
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

public class TestResultAdapter extends BaseAdapter {

    List<Testresult> gettestresult;
    int no_of_questions;
    private Context context;
    private ArrayList<Testresult> testresultlist;
    String tot1, tot2;
    double secured_marks = 0.0;

    public TestResultAdapter(List<Testresult> testResultsList, Context context) {
        gettestresult = testResultsList;
        testresultlist = new ArrayList<>();
        this.context = context;
    }

    @Override
    public int getCount() {
        return gettestresult.size();
    }

    @Override
    public Object getItem(int i) {
        return gettestresult.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.testresult_adapter, parent, false);

        }

        // The marks label background takes the primary button colour, read again on every bind.
        RelatedColorBean relatedColorBean = new RelatedColorBean(context);
        TextView date = (TextView) view.findViewById(R.id.date);
        TextView exam = (TextView) view.findViewById(R.id.exam);
        TextView marks = (TextView) view.findViewById(R.id.marks);
        marks.setBackgroundColor(Color.parseColor(relatedColorBean.getButtonPrimaryColor().toString()));
        // Each count must be integer text. A non-numeric value throws NumberFormatException out of
        // getView, since nothing here catches it.
        int corr = Integer.parseInt(gettestresult.get(position).getNo_of_correct());
        int incorr = Integer.parseInt(gettestresult.get(position).getNo_of_incorrect());
        int skipped = Integer.parseInt(gettestresult.get(position).getNo_of_unanswered());
        date.setText(parseDateToddMMyyyy(gettestresult.get(position).getCreated_at()));

        // Kept as a double, so "7" is shown as "7.0".
        secured_marks = Double.parseDouble(gettestresult.get(position).getMarks_secured());
        // The check "1" ignores case. A weekly row uses the weekly name and wtest_total_marks, and
        // any other row uses test_name and test_total_marks.
        if (gettestresult.get(position).getIs_weekly().equalsIgnoreCase("1")) {
            exam.setText(gettestresult.get(position).getWeekly_testname());
            try {
                // The total is parsed as a float and rounded to a whole number, so "7" and "50.0"
                // give "7.0/50". If the total fails to parse, the error is printed and the marks
                // text is not set on this call.
                marks.setText(secured_marks + "/" + Math.round(Float.parseFloat(gettestresult.get(position).getWtest_total_marks())));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            exam.setText(gettestresult.get(position).getTest_name());
            try {
                marks.setText(secured_marks + "/" + Math.round(Float.parseFloat(gettestresult.get(position).getTest_total_marks())));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return view;
    }

    /**
     * Turns "yyyy-MM-dd HH:mm:ss" text into a day, short month name, year and 12-hour time with
     * AM/PM. Both formats use the default locale, so the month name and AM/PM follow it. If
     * parsing fails, the error is printed and null is returned, which the date TextView shows as
     * empty text.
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
        // Only on API 21 exactly, and only for an AppCompatButton, is the tint set through the
        // AppCompat support method. Every other case goes through ViewCompat.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP && button instanceof AppCompatButton) {
            ((AppCompatButton) button).setSupportBackgroundTintList(tint);
        } else {
            ViewCompat.setBackgroundTintList(button, tint);
        }
    }


}
