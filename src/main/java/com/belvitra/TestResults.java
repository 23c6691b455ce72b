/*
 * Lists the signed-in user's past test attempts inside a fragment. onCreateView inflates the
 * layout and sends one GET, carrying the session token, to the test results endpoint. The
 * response's "Test Results" array is mapped to Testresult beans and shown through
 * TestResultAdapter. Tapping a row opens TestResultProcess for that attempt's userperf_id. A 400
 * or 401 reply clears the session and goes to LoginActivity, as in TestResultProcess.
 */
package com.belvitra;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.belvitra.Addapter.TestResultAdapter;
import com.belvitra.Bean.Refer;
import com.belvitra.Bean.RelatedColorBean;
import com.belvitra.Bean.Testresult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class TestResults extends Fragment {
    Refer postlist;
    String URL;
    RequestQueue requestQueue;
    /**
     * Created in onCreateView from the host activity; provides the token and is cleared by
     * invalidToken.
     */
    RelatedColorBean relatedColorBean;
    public TestResults() {}
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState)
    {
        RelativeLayout layout = (RelativeLayout) inflater.inflate(
                R.layout.fragment_two, container, false);

        relatedColorBean=new RelatedColorBean(getActivity());
        // The request starts before the view is returned; the list is looked up only later, in the
        // response callback, once the layout is attached.
        gettestresult();
        return layout;

    }

    private void gettestresult()
    {
        // The queue is created once per fragment instance and reused on later calls.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        URL="https://exam-portal.example/api/testresults?token="+relatedColorBean.getUsertoken();

        final JsonObjectRequest jsonObjectRequest=new JsonObjectRequest(Request.Method.GET, URL, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try
                {

                    // The array key contains a space and must match the server's JSON key exactly.
                    JSONArray feedArray = response.getJSONArray("Test Results");
                    final List<Testresult>gettestresult=new ArrayList<>();
                    // Each entry must contain every key read below. A missing key throws, and the
                    // catch-all drops the whole list, so nothing is shown.
                    for (int i = 0; i < feedArray.length(); i++) {

                        JSONObject feed = feedArray.getJSONObject(i);

                        Testresult test=new Testresult();
                        test.setUserperf_id(feed.getString("userperf_id"));
                        test.setUser_id(feed.getString("user_id"));
                        test.setTest_id(feed.getString("test_id"));
                        test.setMarks_secured(feed.getString("marks_secured"));
                        test.setRank(feed.getString("rank"));
                        test.setTime_taken(feed.getString("time_taken"));
                        test.setNo_of_correct(feed.getString("no_of_correct"));
                        test.setNo_of_incorrect(feed.getString("no_of_incorrect"));
                        test.setNo_of_unanswered(feed.getString("no_of_unanswered"));
                        test.setCreated_at(feed.getString("created_at"));
                        test.setUpdated_at(feed.getString("updated_at"));
                        test.setTest_name(feed.getString("test_name"));
                        test.setWeekly_testname(feed.getString("weekly_testname"));
                        test.setIs_weekly(feed.getString("is_weekly"));
                        test.setWtest_total_marks(feed.getString("wtest_total_marks"));
                        test.setTest_total_marks(feed.getString("test_total_marks"));

                        gettestresult.add(test);
                    }


                    // An empty array only shows a toast and leaves the list without an adapter.
                    if(gettestresult.size() == 0)
                    {
                        Toast.makeText(getActivity(), "No test results found", Toast.LENGTH_SHORT).show();
                    }

                    else
                    {
                        // The ListView is found through the activity, so R.id.list must be in the
                        // activity's view tree, which includes this fragment once it is attached.
                        ListView listView = (ListView)getActivity().findViewById(R.id.list);
                        TestResultAdapter adapter = new TestResultAdapter(gettestresult, getActivity());
                        listView.setAdapter(adapter);
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                Intent inn=new Intent(getActivity(),TestResultProcess.class);
                                // Only userperf_id is passed, so TestResultProcess reads test_id
                                // and is_weekly as null.
                                inn.putExtra("userperf_id",gettestresult.get(position).getUserperf_id());
                                startActivity(inn);
                            }
                        });



                    }


                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                NetworkResponse networkResponse = error.networkResponse;
                // A 400 with a body logs out at once, and a 401 (session expired) asks first, while
                // the fragment is still on its screen. Other statuses and responses with no body
                // are only logged.
                if (networkResponse != null && networkResponse.data != null && isAdded()) {

                    if (networkResponse.statusCode == 400) {
                        invalidToken();
                    } else if (networkResponse.statusCode == 401) {
                        logout();
                    }
                }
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

    public void logout() {
        // The dialog is built on the fragment's context, so it shows over the host activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("Your session has been expired. Please login again");
        builder.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        invalidToken();
                        // Ends the host activity after invalidToken has started the login screen.
                        getActivity().finish();


                    }
                });
        builder.show();
    }

    /**
     * Same session reset as TestResultProcess.invalidToken: blanks the user id, sets the token to
     * "default", and starts LoginActivity in a cleared task before finishing the host.
     */
    public void invalidToken() {
        relatedColorBean.setUser_id("");
        relatedColorBean.setUsertoken("default");

        Intent i = new Intent(getActivity(), LoginActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        getActivity().finish();
    }
}
