/*
 * Displays the details of one test's syllabus, taken from the "syllabus_details" Serializable
 * extra, without any network call. onCreate themes the status bar, then fills the name, duration
 * and question count, an availability line and an HTML syllabus rendered in a WebView. When there
 * is no syllabus, a placeholder message appears instead.
 */
package com.belvitra;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.RequestQueue;
import com.belvitra.Bean.RelatedColorBean;
import com.belvitra.Bean.syllabusdetails;

import java.util.ArrayList;

public class TestSyllabusDetails extends AppCompatActivity {
    syllabusdetails examdetails,test;
    Toolbar toolbar;
    ArrayList<syllabusdetails> object;
    RelatedColorBean relatedColorBean;
    RequestQueue requestQueue;
    WebView exam_syllabus;
    String URL,testdet;
    Dialog dialog;
    ProgressDialog dialog1;
    TextView testname,date,questions,msg,nodata,duration,update_text,exam_name;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_syllabusdetails);

        relatedColorBean=new RelatedColorBean(this);

        // The launch intent must carry extras containing a syllabusdetails under
        // "syllabus_details"; otherwise getExtras or the field reads below fail.
        examdetails=(syllabusdetails)getIntent().getExtras().getSerializable("syllabus_details");
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            window.setStatusBarColor(Color.parseColor(relatedColorBean.getStatusBarColor().toString()));

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setTitle("Syllabus Details");
        testname=(TextView)findViewById(R.id.grandtest_name);
        date=(TextView)findViewById(R.id.live_ondate);
        questions=(TextView)findViewById(R.id.no_ofquestions);
        exam_syllabus=(WebView)findViewById(R.id.getsyllabus);
        duration=(TextView)findViewById(R.id.duration);
        update_text=(TextView)findViewById(R.id.update_text);
        testname.setText(examdetails.getTest_name());
        // Duration is shown as given with " Minutes" appended, for example "Time : 90 Minutes".
        duration.setText("Time : "+examdetails.getDuration() + " Minutes");
        questions.setText("No of Questions : "+examdetails.getNo_of_questions());
        // The notice stays hidden unless the syllabus check below finds no content.
        update_text.setVisibility(View.GONE);
        // Both an empty string and the literal text "null", in any case, count as no syllabus.
        // getSyllabus itself must not return null.
        if(!examdetails.getSyllabus().equalsIgnoreCase("null") && !examdetails.getSyllabus().equalsIgnoreCase("")){
            // CRLF pairs are stripped before the HTML is loaded. With no base URL the HTML is read
            // as UTF-8 text as it stands, so '%' and '#' in it are not taken as URL syntax.
            exam_syllabus.loadDataWithBaseURL(null, examdetails.getSyllabus().replace("\r\n", ""), "text/html", "UTF-8", null);
        }else
        {
            update_text.setText("Stay tuned. We will update you soon");
            update_text.setVisibility(View.VISIBLE);
        }
        // An is_enabled of "1" shows the placeholder text; any other value shows live_on, for
        // example "Available From  : " followed by that value.
        if(!examdetails.getIs_enabled().equalsIgnoreCase("1"))
        {
            date.setText("Available From  : "+examdetails.getLive_on());
        }else {
            date.setText("Available on : Update Soon");
        }

        // Runs last and relies on the toolbar field assigned earlier in onCreate.
        initToolbar();
    }
    /**
     * Installs the toolbar as the action bar and tints its background, title and up arrow from the
     * stored theme colours. Home-as-up is enabled before getNavigationIcon, which returns the icon
     * only after that.
     */
    public void initToolbar(){
        setSupportActionBar(toolbar);
        toolbar.setBackgroundColor(Color.parseColor(relatedColorBean.getToolbarBgColor().toString()));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitleTextColor(Color.parseColor(relatedColorBean.getTextPrimaryColor().toString()));
        toolbar.getNavigationIcon().setColorFilter(Color.parseColor(relatedColorBean.getTextPrimaryColor().toString()), PorterDuff.Mode.SRC_IN);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                // The up arrow simply finishes this activity.
                finish();
            }
        });
    }
}
