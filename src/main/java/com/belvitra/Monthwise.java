/*
 * Shows the signed-in user's test results in a list, requested with the stored token each time the
 * fragment's view is created. Each JSON entry under "Test Results" becomes a Testresult for
 * TestResultAdapter, and tapping a row opens TestResultGraph with a heading and total marks picked
 * by the row's weekly flag. The tap also writes the test type into the shared RelatedColorBean.
 * HTTP 401 and 400 replies lead through logout or invalidToken, which reset the stored user and
 * token and restart the app at the login screen.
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

public class Monthwise extends Fragment {
    String URL;
    RequestQueue requestQueue;
    /**
     * Built in onCreateView and read by the request, the click handler and invalidToken.
     */
    RelatedColorBean relatedColorBean;
    Refer postlist;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The list is not looked up in this inflated view; the response handler finds it through
        // the host activity once the view is attached.
        RelativeLayout relativeLayout = (RelativeLayout) inflater.inflate(R.layout.fragment_two, container, false);
        relatedColorBean = new RelatedColorBean(getActivity());
        // Runs on every onCreateView, so returning to this fragment sends a fresh request.
        gettestresult();
        return relativeLayout;
    }

    /**
     * Gets the results for the tests taken by the user.
     */
    private void gettestresult() {
        // The queue is kept on the fragment and reused by later calls.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        // Only the token identifies the user to the server.
        URL = "https://belvitra.com/api/testresults?token=" + relatedColorBean.getUsertoken();

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, URL, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {
                    // The key contains a space and must match the server's JSON exactly; a missing
                    // key throws and is caught below.
                    JSONArray array = response.getJSONArray("Test Results");
                    // Final so the click listener can index the same rows the adapter shows.
                    final List<Testresult> gettestresult = new ArrayList<Testresult>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject mysubobject = array.getJSONObject(i);
                        Testresult result = new Testresult();
                        result.setUserperf_id(mysubobject.getString("userperf_id"));
                        result.setUser_id(mysubobject.getString("user_id"));
                        result.setTest_id(mysubobject.getString("test_id"));
                        result.setMarks_secured(mysubobject.getString("marks_secured"));
                        result.setRank(mysubobject.getString("rank"));
                        result.setTime_taken(mysubobject.getString("time_taken"));
                        result.setNo_of_correct(mysubobject.getString("no_of_correct"));
                        result.setNo_of_incorrect(mysubobject.getString("no_of_incorrect"));
                        result.setNo_of_unanswered(mysubobject.getString("no_of_unanswered"));
                        result.setCreated_at(mysubobject.getString("created_at"));
                        result.setUpdated_at(mysubobject.getString("updated_at"));
                        result.setTest_name(mysubobject.getString("test_name"));
                        result.setWeekly_testname(mysubobject.getString("weekly_testname"));
                        result.setIs_weekly(mysubobject.getString("is_weekly"));
                        result.setWtest_total_marks(mysubobject.getString("wtest_total_marks"));
                        result.setTest_total_marks(mysubobject.getString("test_total_marks"));
                        gettestresult.add(result);
                    }

                    // With no rows only a toast appears, and the list keeps whatever adapter it
                    // had before.
                    if (gettestresult.size() == 0) {
                        Toast.makeText(getActivity(), "No test results found", Toast.LENGTH_SHORT).show();
                    } else {
                        final ListView listView = (ListView) getActivity().findViewById(R.id.list);
                        listView.setAdapter(new TestResultAdapter(gettestresult, getActivity()));
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent intent = new Intent(getActivity(), TestResultGraph.class);
                                intent.putExtra("test_details", gettestresult.get(position));
                                // The flag is compared as text; "1" marks a weekly test. For a row
                                // with is_weekly "1", weekly_testname "Week 3" and
                                // wtest_total_marks "50", the graph gets heading "Week 3" and
                                // total 50; any other value uses test_name and test_total_marks.
                                if(gettestresult.get(position).getIs_weekly().equalsIgnoreCase("1")) {
                                    intent.putExtra("heading", gettestresult.get(position).getWeekly_testname());
                                    intent.putExtra("totalmarks", gettestresult.get(position).getWtest_total_marks());
                                    intent.putExtra("test_id", gettestresult.get(position).getTest_id());
                                    // Written to the bean before the graph screen starts; the
                                    // non-weekly branch stores a single space instead.
                                    relatedColorBean.setType_test("Weekly");
                                    // Only weekly rows carry this extra; other rows leave it out
                                    // entirely.
                                    intent.putExtra("is_weekly","1");
                                }
                                else
                                {
                                    intent.putExtra("heading", gettestresult.get(position).getTest_name());
                                    intent.putExtra("totalmarks", gettestresult.get(position).getTest_total_marks());
                                    intent.putExtra("test_id", gettestresult.get(position).getTest_id());
                                    relatedColorBean.setType_test(" ");
                                }
                                startActivity(intent);
                            }
                        });
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Without a network response, for example on a timeout, the error is only logged,
                // as is any error once the fragment has left its screen. Status 400 goes straight
                // to the login screen. Status 401 first shows the session-expired dialog; others
                // are only logged.
                NetworkResponse networkResponse=error.networkResponse;
                // isAdded keeps the dialog and screen changes from running once the fragment is no
                // longer attached to its activity.
                if(networkResponse!=null && networkResponse.data!=null && isAdded()) {
                    if (networkResponse.statusCode == 401)
                        logout();
                    else if (networkResponse.statusCode == 400)
                        invalidToken();
                }
                Log.e("Volley", "Error");
            }
        }) {
            // Headers are added to every send of this request.
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                headers.put("X-Requested-With", "XMLHttpRequest");
                return headers;
            }
        };
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * The dialog has only an Ok button; if the user dismisses it with back, the stored token stays
     * unchanged and the user remains on this screen.
     */
    public void logout() {
        AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
        alert.setMessage("Your session has been expired. Please login again");
        alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // invalidToken already resets the stored credentials and opens login; the host
                // activity is then finished as well.
                invalidToken();
                Monthwise.this.getActivity().finish();
            }
        });
        alert.show();
    }
    /**
     * The token is reset to "default", the value NotifiActivity treats as meaning nobody is signed
     * in. The user id is cleared to "". The flags clear the task, so the login screen becomes the
     * only activity and back cannot return here.
     */
    public void invalidToken()
    {
        relatedColorBean.setUser_id("");
        relatedColorBean.setUsertoken("default");
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Only calls the superclass; resuming does not refetch, since onCreateView does that.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
