/*
 * Builds list rows for job posts, each showing the post name and a fixed image. Every bind also
 * fires a GET request for that post's question count and duration, and the answer is written into
 * the row's views when it arrives. One request queue is created lazily and then shared by all
 * rows. The fields relatedColorBean and URL are replaced on every request.
 */
package com.belvitra.Addapter;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.belvitra.Bean.AllSubjectPosts;
import com.belvitra.Bean.RelatedColorBean;
import com.belvitra.Bean.Subjects;
import com.belvitra.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllsubjectTestAdapter extends BaseAdapter {

    private ArrayList<AllSubjectPosts> allsublist;
    List<AllSubjectPosts> getallsub;
    TextView Name,questions,duration;
    RelatedColorBean relatedColorBean;
    RequestQueue requestQueue;
    String URL;
    Dialog dialog;

    private Context context;


    @Override
    public int getCount() {
        // The count comes from the list handed to the constructor. That list is kept by reference,
        // not copied, so changes the caller makes change what the adapter reports.
        return getallsub.size();
    }

    public AllsubjectTestAdapter(List<AllSubjectPosts> getallsub, Context context) {
        this.getallsub = getallsub;
        allsublist = new ArrayList<AllSubjectPosts>();
        this.context = context;
    }

    @Override
    public Object getItem(int position) {
        return getallsub.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an id does not stay with an item if the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated only when no recycled view is offered. Passing false for
        // attachToRoot lets the parent supply layout params without the row being attached twice.
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.allsubject_test_adapter, parent, false);
        }

        // Name, questions and duration are fields that are overwritten on every bind. getweightage
        // receives the views as arguments so that its callback keeps the ones from this bind.
        Name = (TextView) convertView.findViewById(R.id.all_test);
        Name.setText(getallsub.get(position).getJob_post_name());
        questions=(TextView)convertView.findViewById(R.id.quests);
        duration=(TextView)convertView.findViewById(R.id.duration);
        // This sends one network request every time a row is bound, including when a recycled view
        // is rebound for another position. The response is written into this row's own views.
        getweightage(getallsub.get(position).getJob_post_id(), questions, duration);
        ImageView mostactimg = (ImageView) convertView.findViewById(R.id.allpost_list);
        mostactimg.setImageResource(R.drawable.solidimage);
        return convertView;
    }

    // Loads question count and duration of the job post and shows them in the current row views
    private void getweightage(String post_id, final TextView questions, final TextView duration) {
        // A new RelatedColorBean is made on each call just to read the stored user token for the
        // query string.
        relatedColorBean=new RelatedColorBean(context);
        // All rows share one request queue, made on the first call.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        // The post id goes into the path and the token into the query exactly as given.
        URL="https://testportal.example/api/jobpostdetails/"+post_id+"?token="+relatedColorBean.getUsertoken();
        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.GET, URL, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            // The response must carry a "jobpost" array whose entries have all
                            // five keys. A missing key throws JSONException, which is caught below
                            // and leaves the row's text as it was.
                            JSONArray posts = response.getJSONArray("jobpost");
                            List<Subjects> getsubpost = new ArrayList<>();
                            for (int i = 0; i < posts.length(); i++) {
                                JSONObject feed = posts.getJSONObject(i);
                                Subjects postdetails = new Subjects();

                                postdetails.setJob_post_id(feed.getString("job_post_id"));
                                postdetails.setJob_post_name(feed.getString("job_post_name"));
                                postdetails.setSubjectcount(feed.getString("subjectcount"));
                                postdetails.setQuestioncount(feed.getString("questioncount"));
                                postdetails.setDuration(feed.getString("duration"));
                                getsubpost.add(postdetails);
                                // The text is set inside the loop, so with several entries the
                                // last one wins. An empty array leaves the text unchanged. For
                                // example, questioncount "25" and duration "30" show "25
                                // Questions" and "30 Minutes".
                                questions.setText(getsubpost.get(i).getQuestioncount()+" Questions");
                                duration.setText(getsubpost.get(i).getDuration()+" Minutes");

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // A failed request is only logged, and the row keeps whatever text it had
                        // before.
                        Log.e("Volley", "Error");
                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // The same two headers are sent with every request from this adapter.
                params.put("Content-Type", "application/json");
                params.put("X-Requested-With", "XMLHttpRequest");
                return params;
            }
        };
        requestQueue.add(postRequest);
    }
}
