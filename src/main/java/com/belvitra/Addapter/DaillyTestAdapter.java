/*
 * Binds daily tests into rows showing name, question count, duration and icon-font glyphs, with
 * colors read from RelatedColorBean. The first N positions are unlocked. N comes from the guest or
 * login setting, depending on whether the stored token is "default". Logged-in rows also weigh
 * each item's ad reward status, its attempts and the reward-ad flag to choose between take, review
 * and lock. The share icon calls Test_share, which shows a progress dialog, fetches a share link
 * and opens a send chooser.
 */
package com.belvitra.Addapter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.belvitra.Bean.Posts;
import com.belvitra.Bean.RelatedColorBean;
import com.belvitra.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DaillyTestAdapter extends BaseAdapter {

    private ArrayList<Posts> postlist;
    List<Posts> getpost;
    Typeface fontAwesomeFont;
    private RequestQueue requestQueue;
    private Dialog dialog;
    private ProgressDialog dialog1;



    int login_unlock_tests; int unlock_tests;
    RelatedColorBean relatedColorBean;
    private Context context;


    @Override
    public int getCount() {
        return getpost.size();
    }

    public DaillyTestAdapter(List<Posts> getpost, Context context) {
        this.getpost = getpost;
        postlist = new ArrayList<Posts>();
        this.context = context;
    }

    @Override
    public Object getItem(int position) {
        return getpost.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // relatedColorBean is assigned only when a row is inflated. Rebinds of recycled rows,
            // and Test_share, reuse the same field.
            relatedColorBean = new RelatedColorBean(context);
            convertView = mInflater.inflate(R.layout.dailytest_adapter, parent, false);
        }

        TextView Name = (TextView) convertView.findViewById(R.id.post_name);
        TextView lock_icon = (TextView) convertView.findViewById(R.id.lock_icon);
        TextView questions = (TextView) convertView.findViewById(R.id.quests);
        TextView duration = (TextView) convertView.findViewById(R.id.duration);
        questions.setText(getpost.get(position).getNo_questions());
        duration.setText(getpost.get(position).getDuration());
        Name.setText(getpost.get(position).getTest_name());
        LinearLayout taketest = (LinearLayout) convertView.findViewById(R.id.taketest);
        LinearLayout revietest = (LinearLayout) convertView.findViewById(R.id.revietest);

        // The icon font is loaded from assets again on every bind.
        fontAwesomeFont = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
        TextView paly_ico=(TextView)convertView.findViewById(R.id.play_icon);
        // Color.parseColor accepts forms such as "#RRGGBB". Any other stored value throws
        // IllegalArgumentException.
        paly_ico.setTextColor(Color.parseColor(relatedColorBean.getToolbarBgColor().toString()));
        paly_ico.setTypeface(fontAwesomeFont);
        TextView test_share=(TextView)convertView.findViewById(R.id.test_share);
        test_share.setText(context.getResources().getString(R.string.share_icon));
        test_share.setTypeface(fontAwesomeFont);
        test_share.setTextColor(Color.parseColor(relatedColorBean.getButtonPrimaryColor().toString()));

        // Guests and logged-in users get different numbers of unlocked tests
        if (relatedColorBean.getUsertoken().equalsIgnoreCase("default")) {

            String unlock_post_count=relatedColorBean.getGuest_no_of_tests_to_unlock().toString();
            // An empty setting falls back to one unlocked test. A value that is not a number makes
            // parseInt throw NumberFormatException.
            if (unlock_post_count!=null && !unlock_post_count.equalsIgnoreCase("")) {
                unlock_tests = Integer.parseInt(relatedColorBean.getGuest_no_of_tests_to_unlock().toString());
            }else {
                unlock_tests=1;
            }
            // position <= unlock_tests-1 is the same as position < unlock_tests. With 3, positions
            // 0 to 2 are open and 3 onward are locked. With 0, every row is locked.
            if (position <=unlock_tests-1) {
                // The share icon is set to GONE in each branch of both the guest and logged-in
                // paths.
                test_share.setVisibility(View.GONE);

                lock_icon.setVisibility(View.GONE);
                taketest.setVisibility(View.VISIBLE);
            } else {
                fontAwesomeFont = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");

                lock_icon.setText(context.getResources().getString(R.string.lock_icon));
                lock_icon.setTypeface(fontAwesomeFont);
                lock_icon.setTextSize(25);
                lock_icon.setTextColor(Color.parseColor(relatedColorBean.getToolbarBgColor().toString()));
                lock_icon.setVisibility(View.VISIBLE);
                taketest.setVisibility(View.GONE);
                test_share.setVisibility(View.GONE);

            }
        }else {
            String unlock_post_count=relatedColorBean.getLogin_no_of_tests_to_unlock().toString();
            if (unlock_post_count!=null && !unlock_post_count.equalsIgnoreCase("")) {
                login_unlock_tests = Integer.parseInt(relatedColorBean.getLogin_no_of_tests_to_unlock().toString());
            }else {
                login_unlock_tests=1;
            }

            // These visibilities are only a first pass. The reward-status block below sets
            // lock_icon and taketest again for every logged-in row.
            if (position <=login_unlock_tests-1) {
                test_share.setVisibility(View.GONE);

                lock_icon.setVisibility(View.GONE);
                taketest.setVisibility(View.VISIBLE);
            } else  {

                fontAwesomeFont = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");

                lock_icon.setText(context.getResources().getString(R.string.lock_icon));
                lock_icon.setTypeface(fontAwesomeFont);
                lock_icon.setTextSize(25);
                lock_icon.setTextColor(Color.parseColor(relatedColorBean.getToolbarBgColor().toString()));

                lock_icon.setVisibility(View.VISIBLE);
                test_share.setVisibility(View.GONE);

                taketest.setVisibility(View.GONE);
            }
            // A status of 0 inside the unlocked range is changed to 1 on the item itself, which
            // changes the caller's list. Outside the range, the row stays locked with both actions
            // hidden. Any other status unlocks the row whatever its position.
            if (getpost.get(position).getAd_reward_status()==0){

                if (position <=login_unlock_tests-1) {
                    getpost.get(position).setAd_reward_status(1);

                    lock_icon.setVisibility(View.GONE);
                    taketest.setVisibility(View.VISIBLE);
                    revietest.setVisibility(View.GONE);
                    // Once a test has any attempt, review replaces take.
                    if (getpost.get(position).getAttempts()>0){
                        taketest.setVisibility(View.GONE);
                        revietest.setVisibility(View.VISIBLE);
                    }

                } else  {
                    lock_icon.setVisibility(View.VISIBLE);
                    taketest.setVisibility(View.GONE);
                    revietest.setVisibility(View.GONE);
                }

            }else {

                lock_icon.setVisibility(View.GONE);
                taketest.setVisibility(View.VISIBLE);
                revietest.setVisibility(View.GONE);
                if (getpost.get(position).getAttempts()>0){
                    taketest.setVisibility(View.GONE);
                    revietest.setVisibility(View.VISIBLE);
                }
            }
            // When reward ads are off ("0"), the lock is removed and take is shown. The review
            // link keeps the visibility set above.
            if (relatedColorBean.getReward_ad_enable().equalsIgnoreCase("0")){
                lock_icon.setVisibility(View.GONE);
                taketest.setVisibility(View.VISIBLE);

            }

        }
        // The listener is replaced on each bind and captures this bind's final position.
        test_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Test_share(getpost.get(position).getTest_id());
            }
        });

        return convertView;
    }

    private void Test_share(String test_id) {
        // From API 21 a plain Dialog with a custom layout and transparent background is used.
        // Below that, a spinner ProgressDialog is used. The same version check picks which one to
        // show and dismiss later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.custom_progress_dialog);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            dialog1 = new ProgressDialog(context);
            dialog1.setCancelable(true);
            dialog1.setMessage("Please wait ...");
            dialog1.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog1.setProgress(0);
            dialog1.setMax(100);

        }
        // The queue is created on the first share and then reused by this adapter.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }

        // The test id goes into the path, and the share type and stored token go into the query.
        String URL = "https://testportal.example/api/user/share/" + test_id + "?type=test&token="+relatedColorBean.getUsertoken();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            dialog1.show();

        }
        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.GET, URL, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The dialog is closed first on both the success and error paths, before
                        // the response is read.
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



                            // Only this exact message, compared ignoring case, opens the share
                            // sheet. Any other message shows a toast.
                            if (response.getString("msg").equalsIgnoreCase("Test shared successfully")){
                                String Shareurl=response.getString("share_link");
                                // The value is discarded, but reading it means a response without
                                // "shareCount" throws JSONException and no chooser opens.
                                response.getString("shareCount");
                                Intent sharingIntent = new Intent();
                                sharingIntent.setAction(Intent.ACTION_SEND);
                                sharingIntent.putExtra(Intent.EXTRA_TEXT, Shareurl);
                                sharingIntent.putExtra(Intent.EXTRA_SUBJECT,"vivo_info");
                                sharingIntent.setType("text/plain");
                                // The link is sent as plain text through a chooser with an empty
                                // title.
                                context.startActivity(Intent.createChooser(sharingIntent, ""));
                            }else {
                                Toast.makeText(context, "sorry,we are working on this feature", Toast.LENGTH_LONG).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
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

                        Log.e("Volley", "Error");
                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // The same two headers go with every share request.
                params.put("Content-Type", "application/json");
                params.put("X-Requested-With", "XMLHttpRequest");
                return params;
            }
        };
        requestQueue.add(postRequest);
    }
}
