/*
 * Binds a list of DailyQuiz items to rows that show the quiz name, question count, duration and a
 * share icon, plus either a take-test area or a lock icon. Which rows are open depends on
 * RelatedColorBean. A user token of "default" uses the guest unlock count, and any other token
 * uses the login unlock count, after which the item's ad reward status and the reward ad setting
 * can open more rows. Tapping share calls quiz_share, which shows a progress dialog and sends a
 * GET through a Volley queue kept on the adapter. On the success message it hands the returned
 * link to a system share chooser.
 */
package com.belvitra.Addapter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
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

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.view.ViewCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.belvitra.Bean.DailyQuiz;
import com.belvitra.Bean.RelatedColorBean;
import com.belvitra.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DailyQuizAdapter extends BaseAdapter {
    /**
     * These row views live in fields, and each getView call overwrites them with the views of the
     * row being bound, so they point at the last row bound.
     */
    TextView Name,duration,questions;
    private Context context;
    List<DailyQuiz> getquizzes;
    /**
     * Supplies colours, the user token and the unlock settings. It is assigned only when getView
     * inflates a new row, so binds of recycled rows use the instance made at an earlier inflation.
     */
    RelatedColorBean relatedColorBean;
    private RequestQueue requestQueue;
    private Typeface fontAwesomeFont;
    /**
     * dialog is used on API 21 and above, and dialog1 below it. Both are replaced on each share
     * tap, and the response callbacks dismiss whichever instance the field holds when they run.
     */
    private Dialog dialog;

    private ProgressDialog dialog1;

    @Override
    public int getCount() {
        return getquizzes.size();
    }

    public DailyQuizAdapter(List<DailyQuiz> getquizzes, Context context) {
        this.getquizzes = getquizzes;
        this.context = context;
    }

    @Override
    public Object getItem(int position) {
        return getquizzes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are list positions, not quiz ids.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // Inflates only when the ListView offers no recycled row; everything after this block
        // rebinds the row either way.
        if (view == null) {
            LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = li.inflate(R.layout.dailyquiz_adapter, parent, false);
            relatedColorBean = new RelatedColorBean(context);
        }
        // The icon font is read from assets again on every bind.
        fontAwesomeFont =  Typeface.createFromAsset( context.getAssets(), "fontawesome-webfont.ttf");
        Name = view.findViewById(R.id.quiz_name);
        questions = view.findViewById(R.id.no_ofquestions);
        duration =  view.findViewById(R.id.duration);
        TextView next = (TextView) view.findViewById(R.id.ques_next);
        TextView lockicon = (TextView)view.findViewById(R.id.lock);
        TextView playicon = (TextView) view.findViewById(R.id.play_icon);
        next.setTypeface(fontAwesomeFont);
        // Colour strings go through Color.parseColor, which throws IllegalArgumentException for a
        // value it cannot parse.
        playicon.setTextColor(Color.parseColor(relatedColorBean.getToolbarBgColor().toString()));
        playicon.setTypeface(fontAwesomeFont);
        final LinearLayout taketest = (LinearLayout)view.findViewById(R.id.taketest);
        TextView share = (TextView)view.findViewById(R.id.quiz_share);
        share.setText(context.getResources().getString(R.string.share_icon));
        share.setTypeface(fontAwesomeFont);
        share.setTextColor(Color.parseColor(relatedColorBean.getButtonPrimaryColor().toString()));
        Name.setText(getquizzes.get(position).getQuiz_name());
        // Counts are joined to fixed English suffixes: 10 questions and 15 minutes show as "10
        // Questions" and "15 Minutes".
        questions.setText(getquizzes.get(position).getNo_of_questions()+" Questions");
        duration.setText(getquizzes.get(position).getDuration()+" Minutes");
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is final, so the listener shares the quiz that was bound at bind time.
                quiz_share(getquizzes.get(position).getQuiz_id());
            }
        });

        // Only the first N quizzes are open; the rest show a lock icon
         if (relatedColorBean.getUsertoken().equalsIgnoreCase("default")){
            // The unlock count is 1-based while position is 0-based. With a guest count of 3,
            // positions 0, 1 and 2 are open and position 3 onward is locked. A count that is not
            // an integer makes Integer.parseInt throw NumberFormatException.
            if (position <= Integer.parseInt(relatedColorBean.getGuest_no_of_tests_to_unlock().toString()) - 1) {
                taketest.setVisibility(View.VISIBLE);
                lockicon.setVisibility(View.GONE);
            }else {

                fontAwesomeFont =  Typeface.createFromAsset( context.getAssets(), "fontawesome-webfont.ttf");
                lockicon.setText(context.getResources().getString(R.string.lock_icon));
                lockicon.setTypeface(fontAwesomeFont);
                lockicon.setTextSize(25);
                lockicon.setTextColor(Color.parseColor(relatedColorBean.getToolbarBgColor().toString()));
                taketest.setVisibility(View.GONE);
                lockicon.setVisibility(View.VISIBLE);
            }
        }else {

            // This is the same 1-based count for signed-in users, kept in a local because the ad
            // reward check below compares against it as well.
            final int unlock_test = Integer.parseInt(relatedColorBean.getLogin_no_of_tests_to_unlock().toString()) -1 ;
            if (position <=  unlock_test){
                taketest.setVisibility(View.VISIBLE);
                lockicon.setVisibility(View.GONE);

            }else{
                fontAwesomeFont =  Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
                lockicon.setText(context.getResources().getString(R.string.lock_icon));
                lockicon.setTypeface(fontAwesomeFont);
                lockicon.setTextSize(25);
                lockicon.setTextColor(Color.parseColor(relatedColorBean.getToolbarBgColor().toString()));
                taketest.setVisibility(View.GONE);
                lockicon.setVisibility(View.VISIBLE);
            }

            // With status 0, rows inside the unlock count are set to 1 in the shared list, so
            // later binds of that item take the else branch, and rows past the count keep the
            // lock. Any non-zero status opens the row whatever its position.
            if (getquizzes.get(position).getAd_reward_status() == 0){
                if (position <=  unlock_test ){
                    getquizzes.get(position).setAd_reward_status(1);
                    lockicon.setVisibility(View.GONE);
                }else{
                    lockicon.setVisibility(View.VISIBLE);
                }
            }else {
                lockicon.setVisibility(View.GONE);
                taketest.setVisibility(View.VISIBLE);
            }
            // A reward ad setting of "0" overrides every check above and opens the row for
            // signed-in users; guest rows never reach this check.
            if (relatedColorBean.getReward_ad_enable().equalsIgnoreCase("0")){
                lockicon.setVisibility(View.GONE);
                taketest.setVisibility(View.VISIBLE);
            }
        }

        return view;
    }

    /**
     * Asks the server for a share link for quiz_id. The response then decides between opening a
     * share chooser and showing a toast.
     */
    private void quiz_share(String quiz_id) {
        // Progress dialog shown while the share link is requested
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Any exception while building the dialog is printed and swallowed; the show and
            // dismiss calls below are wrapped the same way.
            try {
                dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.custom_progress_dialog);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        else {
            // Below API 21, a cancelable spinner ProgressDialog is used instead.
            dialog1 = new ProgressDialog(context);
            dialog1.setCancelable(true);
            dialog1.setMessage("Please wait ...");
            dialog1.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog1.setProgress(0);
            dialog1.setMax(100);
        }


        // One Volley queue, made on the first share tap, serves every later one.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }

        // The quiz id, a type of "quiz" and the user token go into the query string, joined as
        // plain text.
        String url = "https://quizportal.example/api/user/share/" + quiz_id + "?type=quiz"+ "&token=" + relatedColorBean.getUsertoken();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try{
                // The dialog is shown before the request is queued, and each callback below
                // dismisses it.
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else {
            dialog1.show();
        }

        // A GET with no body. Volley delivers both callbacks on the main thread, where they can
        // touch dialogs and start activities.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        else {
                            dialog1.dismiss();
                        }
                        try {

                            // Only this message, compared case-insensitively, counts as success,
                            // and any other msg shows the toast. A missing key throws
                            // JSONException, which is printed, and then neither a chooser nor a
                            // toast appears.
                            if(response.getString("msg").equalsIgnoreCase("Quiz shared successfully"))
                            {
                                String share_link = response.getString("share_link");
                                response.getString("shareCount");
                                Intent sendIntent = new Intent();
                                sendIntent.setAction(Intent.ACTION_SEND);
                                sendIntent.putExtra(Intent.EXTRA_TEXT, share_link);
                                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "vivo_info");
                                sendIntent.setType("text/plain");
                                // The link goes out as plain-text EXTRA_TEXT through a chooser
                                // with an empty title.
                                context.startActivity(Intent.createChooser(sendIntent, ""));

                            }
                            else
                            {
                                Toast.makeText(context,"sorry,we are working on this feature", Toast.LENGTH_LONG).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or parse error the dialog is closed and the error is logged; the
                // user sees no message.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                else {
                    dialog1.dismiss();
                }
                Log.e("Volley", "Error");
            }
        }) {
            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // These headers are sent with the GET request even though it has no body.
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                headers.put("X-Requested-With", "XMLHttpRequest");
                return headers;
            }
        };

        // The request is queued last, after the dialog is up. The callbacks run later, so
        // quiz_share returns at once.
        requestQueue.add(jsonObjectRequest);

    }

    /**
     * Applies a background tint. On exactly API 21, an AppCompatButton takes its support tint
     * list, and every other case goes through ViewCompat.
     */
    public static void setButtonTint(TextView button, ColorStateList tint) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP && button instanceof AppCompatButton) {
            ((AppCompatButton) button).setSupportBackgroundTintList(tint);
        } else {
            ViewCompat.setBackgroundTintList(button, tint);
        }
    }


}
