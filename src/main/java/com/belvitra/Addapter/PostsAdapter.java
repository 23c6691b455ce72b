/*
 * Binds a list of Posts test entries into list rows and decides for each row whether its test is
 * locked, can be taken or can be reviewed, and whether it can be shared. getView reads the unlock
 * limits, the user token and the colours from a RelatedColorBean that it creates when a row is
 * first inflated and then keeps in a field. Test_share later reads the token from that same field,
 * so a share tap relies on getView having inflated a row first. Sharing shows a wait dialog,
 * fetches a share link through Volley and passes it to the system share chooser. Row visibility is
 * set by a series of checks, and each later check overrides the earlier ones.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.squareup.picasso.Picasso;
import com.belvitra.Bean.Posts;
import com.belvitra.Bean.RelatedColorBean;
import com.belvitra.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PostsAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<Posts> postlist;
    /**
     * The source of every row. getCount, getItem and getView all index this list directly, and the
     * constructor keeps the caller's reference, so changes to that list show on the next redraw.
     */
    List<Posts> getpost;
    /**
     * Created in getView only when a new row is inflated. It is then reused for every later row,
     * recycled or not, and by Test_share.
     */
    RelatedColorBean relatedColorBean;
    private RequestQueue requestQueue;
    Typeface fontAwesomeFont;

    /**
     * Wait dialogs for a share request: dialog is used from Lollipop on, dialog1 below it. Each
     * share tap replaces the one in use.
     */
    private ProgressDialog dialog1;
    private Dialog dialog;

    @Override
    public int getCount() {
        return getpost.size();
    }

    /**
     * Keeps the caller's list as the row source. postlist starts empty and is not filled here.
     */
    public PostsAdapter(List<Posts> getpost, Context context) {
        this.getpost = getpost;
        this.postlist = new ArrayList<Posts>();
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
        View rowView = convertView;
        // Only a fresh row is inflated. A recycled convertView keeps its layout, and
        // relatedColorBean from an earlier inflation serves it.
        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            relatedColorBean = new RelatedColorBean(context);
            rowView = inflater.inflate(R.layout.previous_post_adapter, parent, false);

        }
        TextView postname = (TextView) rowView.findViewById(R.id.post_name);
        final TextView lock_icon_img = (TextView) rowView.findViewById(R.id.lock_icon);
        TextView no_of_question = (TextView) rowView.findViewById(R.id.quests);
        TextView duration_post = (TextView) rowView.findViewById(R.id.duration);
        no_of_question.setText(getpost.get(position).getNo_questions());
        duration_post.setText(getpost.get(position).getDuration());
        postname.setText(getpost.get(position).getTest_name());

        ImageView imageView = (ImageView) rowView.findViewById(R.id.list_image);
        final LinearLayout take_test_js = (LinearLayout) rowView.findViewById(R.id.taketest);
        final LinearLayout revie_test_js = (LinearLayout) rowView.findViewById(R.id.revietest);
        // The icon font is loaded from assets on every bind. The play and share icons are glyphs
        // in this font, coloured with the bean's toolbar and primary button colours.
        // Color.parseColor throws IllegalArgumentException if it can't read a colour string.
        fontAwesomeFont = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
        TextView play_icon = (TextView) rowView.findViewById(R.id.play_icon);
        play_icon.setTextColor(Color.parseColor(relatedColorBean.getToolbarBgColor().toString()));
        play_icon.setTypeface(fontAwesomeFont);

        TextView share_icon = (TextView) rowView.findViewById(R.id.test_share);
        share_icon.setText(context.getResources().getString(R.string.share_icon));
        share_icon.setTypeface(fontAwesomeFont);
        share_icon.setTextColor(Color.parseColor(relatedColorBean.getButtonPrimaryColor().toString()));
        //if user is a guest (default token)
        if (relatedColorBean.getUsertoken().equalsIgnoreCase("default")) {
            // The limit is a count and becomes the last unlocked zero-based position: a limit of 3
            // gives 2, so rows 0, 1 and 2 are open and rows from 3 on are locked. A non-numeric
            // limit makes parseInt throw NumberFormatException out of getView.
            int guestunlock = Integer.parseInt(relatedColorBean.getGuest_no_of_tests_to_unlock().toString()) - 1;
            if (position <= guestunlock) {
                lock_icon_img.setVisibility(View.GONE);
                take_test_js.setVisibility(View.VISIBLE);
                // Guests get no share icon in either branch.
                share_icon.setVisibility(View.GONE);

            } else {
                fontAwesomeFont = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");

                // A locked row swaps the take-test block for a lock glyph drawn at 25 in the
                // toolbar colour.
                lock_icon_img.setText(context.getResources().getString(R.string.lock_icon));
                lock_icon_img.setTypeface(fontAwesomeFont);
                lock_icon_img.setTextSize(25);
                lock_icon_img.setTextColor(Color.parseColor(relatedColorBean.getToolbarBgColor().toString()));
                lock_icon_img.setVisibility(View.VISIBLE);

                take_test_js.setVisibility(View.GONE);
                share_icon.setVisibility(View.GONE);

            }
            //if user is logged in
        } else {
            // Same count-to-position rule as for guests, using the logged-in limit.
            int userunlock = Integer.parseInt(relatedColorBean.getLogin_no_of_tests_to_unlock().toString()) - 1;
            if (position <= userunlock) {
                share_icon.setVisibility(View.VISIBLE);
                lock_icon_img.setVisibility(View.GONE);
                take_test_js.setVisibility(View.VISIBLE);
            } else {
                fontAwesomeFont = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");

                lock_icon_img.setText(context.getResources().getString(R.string.lock_icon));
                lock_icon_img.setTypeface(fontAwesomeFont);
                lock_icon_img.setTextSize(25);
                lock_icon_img.setTextColor(Color.parseColor(relatedColorBean.getToolbarBgColor().toString()));
                lock_icon_img.setVisibility(View.VISIBLE);

                share_icon.setVisibility(View.GONE);
                take_test_js.setVisibility(View.GONE);
            }
            //testing for reward status
            if (getpost.get(position).getAd_reward_status() == 0) {
                // On an unlocked row, a reward status of 0 is set to 1 on the Posts object itself,
                // so the next bind of this row takes the else branch below. An unlocked row with
                // one or more attempts shows the review block in place of take-test.
                if (position <= userunlock) {
                    getpost.get(position).setAd_reward_status(1);
                    lock_icon_img.setVisibility(View.GONE);
                    take_test_js.setVisibility(View.VISIBLE);
                    revie_test_js.setVisibility(View.GONE);
                    if (getpost.get(position).getAttempts() > 0) {
                        take_test_js.setVisibility(View.GONE);
                        revie_test_js.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A locked row also hides the review block here. The lock glyph was already
                    // set up by the unlock check above.
                    lock_icon_img.setVisibility(View.VISIBLE);
                    take_test_js.setVisibility(View.GONE);
                    revie_test_js.setVisibility(View.GONE);
                }
            } else {

                // A nonzero reward status unlocks the row whatever its position, with share shown.
                lock_icon_img.setVisibility(View.GONE);
                take_test_js.setVisibility(View.VISIBLE);
                share_icon.setVisibility(View.VISIBLE);
                revie_test_js.setVisibility(View.GONE);
                if (getpost.get(position).getAttempts() > 0) {
                    take_test_js.setVisibility(View.GONE);
                    revie_test_js.setVisibility(View.VISIBLE);
                }
            }
            // This check runs last, so it wins. With reward ads off ("0"), the lock is hidden and
            // take-test and share are shown, while the review block keeps the visibility set
            // above.
            if (relatedColorBean.getReward_ad_enable().equalsIgnoreCase("0")) {
                lock_icon_img.setVisibility(View.GONE);
                take_test_js.setVisibility(View.VISIBLE);
                share_icon.setVisibility(View.VISIBLE);

            }
        }


        // A new listener is set on each bind, so a recycled row shares the test id of the position
        // it now shows.
        share_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String id = getpost.get(position).getTest_id();
                Test_share(id);
            }
        });

        // Image names "" and "null", in any case, start no load; the row shows the layout's plain
        // image instead.
        if (!getpost.get(position).getImage().equalsIgnoreCase("") && !getpost.get(position).getImage().equalsIgnoreCase("null")) {

            Picasso.with(context)
                    .load("https://testportal.example/public/storage/courses/" + getpost.get(position).getImage())
                    .skipMemoryCache()
                    .into(imageView);

        } else {
            Picasso.with(context).cancelRequest(imageView);
            imageView.setImageResource(R.drawable.solidimage);
        }

        return rowView;
    }

    private void Test_share(final String id) {

        // Lollipop and later get a custom dialog without a title on a transparent window, and
        // earlier versions get a spinner ProgressDialog. The same version test later picks which
        // dialog to show and which to dismiss, so all three checks must stay in step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.custom_progress_dialog);
                ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
                dialog.getWindow().setBackgroundDrawable(colorDrawable);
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
        // One Volley queue, made on the first share tap, serves every later one.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        // The user token is sent as a query parameter, read from the bean that getView set. The
        // test id is put into the path as it stands.
        String url = "https://testportal.example/api/user/share/" + id + "?type=test&token=" + relatedColorBean.getUsertoken();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            dialog1.show();
        }

        // The body is null, so this is a plain GET. Volley runs both listeners on the main thread,
        // and each closes the wait dialog first.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(JsonObjectRequest.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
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
                            // Only a msg equal to the success text, ignoring case, opens the
                            // chooser; any other msg shows a toast. If msg, share_link or
                            // shareCount is missing, getString throws JSONException, which is
                            // printed, and neither a chooser nor a toast appears.
                            if (response.getString("msg").equalsIgnoreCase("Test shared successfully")) {
                                String sharelink = response.getString("share_link");
                                response.getString("shareCount");
                                // The link is sent as plain text through ACTION_SEND, inside a
                                // chooser with an empty title.
                                Intent i = new Intent();
                                i.setAction(Intent.ACTION_SEND);
                                i.putExtra(Intent.EXTRA_TEXT, sharelink);
                                i.putExtra(Intent.EXTRA_SUBJECT, "vivo_info");
                                i.setType("text/plain");
                                context.startActivity(Intent.createChooser(i, ""));
                            } else {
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
                        // A failure is only logged. The user sees no more than the dialog closing.
                        Log.e("Volley", "Error");
                    }
                }
        ) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                headers.put("X-Requested-With", "XMLHttpRequest");
                return headers;
            }
        };
        // The request is queued and the method returns at once. The dialog stays up until one of
        // the listeners runs.
        requestQueue.add(jsonObjectRequest);
    }


}
