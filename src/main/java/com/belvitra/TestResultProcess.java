/*
 * Shows a scored review of one test attempt. onCreate blocks screenshots and colours the status
 * bar, toolbar and legend from values held in RelatedColorBean. It then takes either test_id or
 * userperf_id from the launch intent and fetches that attempt's performance record with one Volley
 * GET. The response handler fills the summary views and turns the questions array into a list
 * whose rows reopen this same activity. A progress dialog is shown before the request and
 * dismissed on success or error; which dialog class is used depends on the API level. A 400 or 401
 * reply clears the stored session and returns the user to LoginActivity.
 */
package com.belvitra;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.belvitra.Addapter.TestResultsAdapter;
import com.belvitra.Bean.RelatedColorBean;
import com.belvitra.Bean.question;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TestResultProcess extends AppCompatActivity {
    /**
     * Rebuilt on every gettestresult call and read only by the request created in that same call.
     */
    String URL;
    /**
     * id, test_id and is_weekly are copied from the launch intent in onCreate; is_weekly is sent
     * only in the weekly test_id query.
     */
    String id,test_id,is_weekly,heading;
    RequestQueue requestQueue;
    TextView score,attempt,time_taken,accuracy,correct,incorrect,total_marks,total_ques,unanswered1,unanswered2;
    /**
     * questions is reassigned to a fresh object for each array entry, so every list row keeps its
     * own instance.
     */
    question questions,test;
    /**
     * Holds the score from the most recent response; this is the value the score view displays.
     */
    double correct_answers=0.0;

    /**
     * Supplies the theme colours, review type, test type and session token, and invalidToken
     * writes the cleared session back through it.
     */
    RelatedColorBean relatedColorBean;
    /**
     * Only one of dialog and dialog1 is ever created, chosen by API level, and every show or
     * dismiss repeats the same version test so it reaches the one that exists.
     */
    Dialog dialog;

    ProgressDialog dialog1;
    Toolbar toolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preview_webques);
        relatedColorBean=new RelatedColorBean(this);
        // FLAG_SECURE blocks screenshots and hides this screen's content in the recent-apps
        // preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);
        // Must run after setContentView, because it looks up R.id.toolbar, and after
        // relatedColorBean is assigned, because it reads colours from it.
        initToolbar();
        Window window = getWindow();
        // Translucent status must be cleared and system bar backgrounds enabled, or the
        // setStatusBarColor call below has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            try {
                // Color.parseColor throws IllegalArgumentException on a malformed colour string;
                // the catch keeps a bad stored value from ending onCreate and leaves the default
                // bar colour.
                window.setStatusBarColor(Color.parseColor(relatedColorBean.getStatusBarColor().toString()));
            }catch (Exception e)
            {
                e.printStackTrace();
            }

        }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                dialog=new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.custom_progress_dialog);
                // A transparent window background leaves only the custom layout visible.
                // Cancelable lets Back hide the dialog, but the request keeps running.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(true);

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        else {
            // Before API 21 a spinner-style ProgressDialog stands in for the custom dialog; its
            // progress and max values are not updated anywhere.
            dialog1=new ProgressDialog(this);
            dialog1.setCancelable(true);
            dialog1.setMessage("Please wait ...");
            dialog1.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog1.setProgress(0);
            dialog1.setMax(100);
        }
        // A row opened from TestResults carries only userperf_id, so test_id and is_weekly read as
        // null in that case.
        Intent inn=getIntent();
        id=inn.getStringExtra("userperf_id");
        test_id=inn.getStringExtra("test_id");
        is_weekly=inn.getStringExtra("is_weekly");



        View v1 = findViewById(R.id.answeredcolor);
        View v2 = findViewById(R.id.unansweredcolor);
        View v3 = findViewById(R.id.previewcolor);
        // Legend swatches: answered uses the theme's secondary colour, unanswered uses a resource
        // colour, and preview is fixed red.
        v1.setBackgroundColor(Color.parseColor(relatedColorBean.getFonticonSecondaryColor().toString()));
        v2.setBackgroundColor(getResources().getColor(R.color.unanswerd));
        v3.setBackgroundColor(Color.RED);


        score=(TextView)findViewById(R.id.score);
        attempt=(TextView)findViewById(R.id.attempt);
        time_taken=(TextView)findViewById(R.id.time);
        accuracy=(TextView)findViewById(R.id.acc);
        correct=(TextView)findViewById(R.id.correct);
        incorrect=(TextView)findViewById(R.id.incorrect);
        total_marks=(TextView)findViewById(R.id.total_marks);
        total_ques=(TextView)findViewById(R.id.total_questions);
        unanswered2=(TextView)findViewById(R.id.unanswered2);
        unanswered1=(TextView)findViewById(R.id.unanswered1);

        // A review type of "1" keys the request on test_id; any other value keys it on
        // userperf_id. Either id arrives as the method parameter, which shadows the id field.
        if (relatedColorBean.getReview_type().equalsIgnoreCase("1"))
        {
            gettestresult(test_id);
        }
        else
        {
            gettestresult(id);
        }
    }

    /**
     * Builds one of three testperformance URLs. Review_type "1" queries by test_id, adding
     * is_weekly for weekly tests, and otherwise it queries by userperf_id. The session token goes
     * in the query string, not in a header.
     */
    private void gettestresult(String id)
    {
        // A new RequestQueue is created on every call rather than kept and reused.
        requestQueue= Volley.newRequestQueue(TestResultProcess.this);

        if (relatedColorBean.getType_test().equalsIgnoreCase("Weekly")
                && relatedColorBean.getReview_type().equalsIgnoreCase("1"))
        {
            URL="https://exam-portal.example/api/testperformance?test_id="+id+"&is_weekly="+is_weekly+"&token="+relatedColorBean.getUsertoken();
        }
        else
        {
            if (relatedColorBean.getReview_type().equalsIgnoreCase("1"))
            {
                URL="https://exam-portal.example/api/testperformance?test_id="+id+"&token="+relatedColorBean.getUsertoken();
            }
            else
            {
                URL="https://exam-portal.example/api/testperformance?userperf_id="+id+"&token="+relatedColorBean.getUsertoken();
            }

        }


        // The dialog is shown before the request is queued, so it stays visible for as long as the
        // request is in flight.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                dialog.show();
            }catch (Exception e)
            {
                e.printStackTrace();
            }

        }
        else {
            dialog1.show();
        }
        final JsonObjectRequest jsonObjectRequest=new JsonObjectRequest(Request.Method.GET, URL, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                // The dialog is dismissed before parsing, so a JSON failure below still leaves no
                // spinner on screen.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    dialog1.dismiss();
                }
                try
                {
                    // test_name is read first. If it is missing, getString throws JSONException
                    // and both the summary and the list are skipped by the catch at the end.
                    String test_name=response.getString("test_name");

                    // The summary object is optional; without it the summary views keep their
                    // layout text and only the question list is filled.
                    if(response.has("userperformancedetails")){

                        JSONObject feed = response.getJSONObject("userperformancedetails");

                        double score1 = feed.getDouble("score");
                        String total_marks1 = feed.getString("total_marks");
                        String attempted1 = feed.getString("attempted");
                        String total_questions = feed.getString("total_questions");
                        String total_questions1 = feed.getString("total_questions");

                        String correct1 = feed.getString("correct");
                        String incorrect1 = feed.getString("incorrect");
                        String unanswered = feed.getString("unanswered");
                        String accuracy1 = feed.getString("accuracy");

                        String time_taken1 = feed.getString("time_taken");
                        // getDouble accepts a number or a numeric string. A score of 12 is shown
                        // as "12.0" because the double is concatenated into the text.
                        correct_answers=feed.getDouble("score");
                        // time_taken is given in milliseconds
                        long milliseconds = Long.parseLong(feed.getString("time_taken"));
                        // For example, time_taken 125000 gives s = 125 % 60 = 5 and min = 2, so
                        // the display is "2 m : 5". With 45000, min is 0 and only "45" is shown.
                        // Hours stay in the minutes: 3665000 shows "61 m : 5".
                        long s = (milliseconds / 1000) % 60;
                        long min = milliseconds / (1000 * 60);
                        score.setText(""+correct_answers);
                        attempt.setText(""+feed.getString("attempted"));
                        // When min is 0 the display falls back to bare seconds.
                        if(min==0){
                            time_taken.setText(""+s);
                        }else {
                            time_taken.setText(min+" m : "+ s );
                        }
                        accuracy.setText(""+feed.getString("accuracy"));
                        correct.setText(""+feed.getString("correct"));
                        incorrect.setText(""+feed.getString("incorrect"));
                        // Totals get a "/ " prefix so they read as denominators beside the counts,
                        // for example "/ 100".
                        total_marks.setText("/ "+feed.getString("total_marks"));
                        total_ques.setText("/ "+feed.get("total_questions"));
                        unanswered2.setText("/ "+feed.get("attempted"));
                        unanswered1.setText("/ "+feed.get("attempted"));



                    }

                    // Effectively final, so the row click listener below can read it.
                    List<question>ques=new ArrayList<>();
                    JSONArray feedArray = response.getJSONArray("questions");
                    // Every entry must contain each key read below. One missing key throws
                    // JSONException, and because the adapter is set only after the loop, no list
                    // is shown at all.
                    for (int i = 0; i < feedArray.length(); i++) {

                        JSONObject feed = feedArray.getJSONObject(i);


                        questions=new question();
                        questions.setQuestion_id(feed.getInt("question_id"));
                        questions.setQuestion(feed.getString("question"));
                        questions.setOptionA(feed.getString("optionA"));
                        questions.setOptionB(feed.getString("optionB"));
                        questions.setOptionC(feed.getString("optionC"));
                        questions.setOptionD(feed.getString("optionD"));
                        questions.setOptionE(feed.getString("optionE"));
                        questions.setSubject_id(feed.getString("subject_id"));
                        questions.setTopic_id(feed.getString("topic_id"));
                        questions.setTest_id(feed.getString("test_id"));
                        questions.setExplanation(feed.getString("explanation"));
                        questions.setQuestion_type(feed.getString("question_type"));
                        questions.setAnswer(feed.getString("answer"));
                        // The selected option is stored twice, as option_selected and as multians.
                        questions.setOption_selected(feed.getString("option_selected"));
                        questions.setMultians(feed.getString("option_selected"));
                        // The is_comprehensive flag is stored through setIs_passage.
                        questions.setIs_passage(feed.getString("is_comprehensive"));
                        questions.setComprehension(feed.getString("comprehension"));

                        ques.add(questions);

                    }
                    // An empty questions array only shows a toast; the title and the list stay as
                    // they were.
                    if(ques.size() == 0)
                    {
                        Toast.makeText(TestResultProcess.this, "No test results found", Toast.LENGTH_SHORT).show();
                    }

                    else
                    {
                        // The toolbar was installed as the action bar in initToolbar, so this
                        // title appears in it.
                        setTitle("Review - "+test_name);
                        ListView listView = (ListView) findViewById(R.id.quest_list);
                        // The adapter is given the application context rather than this activity.
                        TestResultsAdapter adapter = new TestResultsAdapter(ques, getApplicationContext());
                        listView.setAdapter(adapter);
                        // Each row opens another TestResultProcess for the same attempt, with the
                        // ids this screen was opened with and the tapped question as a
                        // Serializable extra, which needs question to implement Serializable.
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent inn=new Intent(TestResultProcess.this,TestResultProcess.class);
                                inn.putExtras(getIntent());
                                // The tapped position indexes ques, the same list the adapter
                                // renders, so the extras always match the row tapped.
                                inn.putExtra("test_details",ques.get(position));
                                inn.putExtra("heading",ques.get(position));
                                startActivity(inn);
                            }
                        });


                    }


                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    dialog1.dismiss();
                }
                // networkResponse is null when no HTTP reply arrived, for example on a timeout or
                // with no connection.
                NetworkResponse networkResponse = error.networkResponse;
                // Only an HTTP response with a body triggers a session action. A 400 goes straight
                // to login, and a 401 (session expired) first asks the user through logout().
                // Other statuses and failures with no response, such as no network, are only
                // logged.
                if (networkResponse != null && networkResponse.data != null) {

                    if (networkResponse.statusCode == 400) {
                        invalidToken();
                    } else if (networkResponse.statusCode == 401) {
                        logout();
                    }
                }
                // Logged for every error, including the 400 and 401 cases handled above.
                Log.e("Volley", "Error");
            }
        }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json");
                params.put("X-Requested-With", "XMLHttpRequest");
                return params;
            }
        };
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Shows a modal notice whose only button clears the session and closes this screen. Dismissing
     * it with Back leaves the screen open and the session untouched.
     */
    public void logout() {
        AlertDialog.Builder builder = new AlertDialog.Builder(TestResultProcess.this);
        builder.setMessage("Your session has been expired. Please login again");
        builder.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        invalidToken();
                        finish();


                    }
                });
        builder.show();
    }

    /**
     * Blanks the user id and resets the token to "default", then starts LoginActivity. NEW_TASK
     * together with CLEAR_TASK removes every activity in the task, so Back cannot return to this
     * review.
     */
    public void invalidToken() {
        relatedColorBean.setUser_id("");
        relatedColorBean.setUsertoken("default");

        Intent i = new Intent(TestResultProcess.this, LoginActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }
    public void initToolbar(){
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setBackgroundColor(Color.parseColor(relatedColorBean.getToolbarBgColor().toString()));
        // The navigation icon exists only once the home-as-up button is enabled, so this call must
        // come before getNavigationIcon below.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitleTextColor(Color.parseColor(relatedColorBean.getTextPrimaryColor().toString()));
        toolbar.getNavigationIcon().setColorFilter(Color.parseColor(relatedColorBean.getTextPrimaryColor().toString()), PorterDuff.Mode.SRC_IN);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                // The toolbar's up arrow simply finishes this activity.
                finish();
            }
        });
    }
}
