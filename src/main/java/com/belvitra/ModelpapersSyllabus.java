/*
 * Fetches the test schedule for the current course with one Volley GET and lists each test,
 * opening a detail screen for the tapped row. The course id, the token and the toolbar and status
 * bar colours all come from the RelatedColorBean built first in onCreate, so that must happen
 * before initToolbar and getSyllabus run. A progress dialog covers the wait. The JSON "tests"
 * array becomes syllabusdetails rows for SyllabusAdapter, and an empty array shows the nodata
 * panel with the server's "msg" text instead.
 */
package com.belvitra;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.belvitra.Addapter.SyllabusAdapter;
import com.belvitra.Bean.RelatedColorBean;
import com.belvitra.Bean.syllabusdetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ModelpapersSyllabus extends AppCompatActivity {
    TextView exam_name,msg;
    LinearLayout nodata;
    /**
     * Only one of dialog and dialog1 is ever built, chosen by SDK level, and every show or dismiss
     * repeats the same check so it reaches the one that exists.
     */
    Dialog dialog;
    ProgressDialog dialog1;
    Toolbar toolbar;
    String URL;
    RequestQueue requestQueue;
    RelatedColorBean relatedColorBean;
    /**
     * Rebuilt on each response; the row click listener indexes this list, so it must stay the same
     * list the adapter was given.
     */
    List<syllabusdetails> examdetails;
    syllabusdetails sylldetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modelpapers_syllabus);
        // Must come first: the status bar colour below and initToolbar both parse colour strings
        // from this bean, and Color.parseColor throws IllegalArgumentException on text it cannot
        // read.
        relatedColorBean=new RelatedColorBean(this);
        toolbar=(Toolbar)findViewById(R.id.toolbar);
        Window window = this.getWindow();
        // Clearing the translucent flag and asking the window to draw system bar backgrounds lets
        // setStatusBarColor take effect; that call exists only from API 21, hence the version
        // check.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Color.parseColor(relatedColorBean.getStatusBarColor().toString()));
        }
        initToolbar();
        // The toolbar is already the support action bar at this point, so this title appears on
        // it.
        this.setTitle("Schedule Details");
        nodata=(LinearLayout)findViewById(R.id.nodata);
        msg=(TextView)this.findViewById(R.id.display) ;
        // Stays hidden until a response arrives with an empty "tests" array.
        nodata.setVisibility(View.GONE);
        getSyllabus();
    }
    /**
     * Builds the spinner, sends the request and returns at once; the list is filled later in the
     * response listener on the main thread.
     */
    public void getSyllabus(){

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                dialog = new Dialog(ModelpapersSyllabus.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.custom_progress_dialog);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Back can close the spinner while the request is still pending, and the response
                // still fills the list when it arrives.
                dialog.setCancelable(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            dialog1 = new ProgressDialog(ModelpapersSyllabus.this);
            dialog1.setCancelable(true);
            dialog1.setMessage("Please wait ...");
            dialog1.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog1.setProgress(0);
            dialog1.setMax(100);
        }
        // A new queue is made on each call rather than kept and reused.
        requestQueue= Volley.newRequestQueue(ModelpapersSyllabus.this);
        // The course id and token from the bean go into the query string exactly as the bean
        // returns them.
        URL="https://belvitra.com/api/syllabus?course_id="+relatedColorBean.getCourseId()+"&token="+relatedColorBean.getUsertoken();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            dialog1.show();
        }


        // GET with no body; Volley parses the reply as a JSON object, and a reply that is not one
        // goes to the error listener instead.
        JsonObjectRequest jsonObjectRequest=new JsonObjectRequest(Request.Method.GET, URL, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The spinner is dismissed before parsing, so it closes even when parsing throws.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    dialog1.dismiss();
                }
                try {
                    // A missing "tests" key throws JSONException, caught below, and the screen
                    // stays as it was.
                    JSONArray jsonArray=response.getJSONArray("tests");

                    examdetails=new ArrayList<syllabusdetails>();
                    // Every element needs all seven keys; one missing key throws and abandons the
                    // loop, and since the adapter is set only after the loop, no partial list
                    // appears.
                    for(int i=0;i<jsonArray.length();i++)
                    {
                        JSONObject jsonobj=jsonArray.getJSONObject(i);
                        syllabusdetails sylldetails = new syllabusdetails();
                        sylldetails.setTest_id(jsonobj.getString("test_id"));
                        sylldetails.setTest_name(jsonobj.getString("test_name"));
                        sylldetails.setNo_of_questions(jsonobj.getString("no_of_questions"));
                        sylldetails.setDuration(jsonobj.getString("duration"));
                        sylldetails.setSyllabus(jsonobj.getString("syllabus"));
                        sylldetails.setIs_enabled(jsonobj.getString("is_enabled"));
                        sylldetails.setLive_on(jsonobj.getString("live_on"));
                        examdetails.add(sylldetails);
                    }
                       ListView listView=ModelpapersSyllabus.this.findViewById(R.id.listview);
                       listView.setAdapter(new SyllabusAdapter(examdetails,ModelpapersSyllabus.this));
                       // Example: {"tests":[],"msg":"No tests"} gives zero rows, shows the panel
                       // and puts "No tests" in it; if "msg" is missing the panel shows but the
                       // text is not set.
                       if(examdetails.size()==0)
                     {
                         nodata.setVisibility(View.VISIBLE);
                         msg.setText(response.getString("msg"));
                     } else {
                         // The click listener is attached only when there is at least one row to
                         // open.
                         listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                             @Override
                             public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                              Intent intent=new Intent(ModelpapersSyllabus.this,TestSyllabusDetails.class);
                              // Passing the row through putExtra means syllabusdetails must be
                              // Serializable or Parcelable for this to compile.
                              intent.putExtra("syllabus_details",examdetails.get(position));
                              startActivity(intent);
                             }
                         });
                       }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the spinner closes and the error is only logged; no list is set and
                // the nodata panel stays hidden.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    dialog1.dismiss();
                }
                Log.e("Volley", "Error");
            }
        })
        {
            // Headers are added to every send of this request.
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type","application/json");
                headers.put("X-Requested-With","XMLHttpRequest");
                return headers;
            }
        };
        requestQueue.add(jsonObjectRequest);
    }
    public void initToolbar(){

        // setSupportActionBar must run before getSupportActionBar, which otherwise returns null.
        toolbar=(Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setBackgroundColor(Color.parseColor(relatedColorBean.getToolbarBgColor().toString()));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitleTextColor(Color.parseColor(relatedColorBean.getTextPrimaryColor().toString()));
        // Read after home-as-up is enabled, since that is what puts the arrow icon on the toolbar.
        final Drawable upArrow = toolbar.getNavigationIcon();
        // SRC_IN keeps the arrow's shape and replaces its colour with the theme text colour.
        upArrow.setColorFilter(Color.parseColor(relatedColorBean.getTextPrimaryColor().toString()), PorterDuff.Mode.SRC_IN);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen and returns to whatever activity is beneath it on the back
                // stack.
                finish();
            }
        });
    }
}
