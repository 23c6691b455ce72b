/*
 * Shows mock tests as list rows with name, question count, duration and cover image. Each row is
 * marked locked or reviewable from the user's token, the test's lock status and its attempt count.
 * The RelatedColorBean made on the first inflation gives the icon color and the token for every
 * row and for Test_share. Test_share follows the same flow as job alert sharing: a wait dialog, a
 * Volley GET for a share link, then the system share chooser, or a toast when the server does not
 * report success.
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
import com.android.volley.Request;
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

public class MockTestAdapter extends BaseAdapter {
    List<Posts> getpost;
    private ArrayList<Posts> postlist;
    Context context;
    Typeface fontAwesomeFont;
    private Dialog dialog;
    private ProgressDialog dialog1;
    /**
     * Replaced with a new queue on every Test_share call.
     */
    private RequestQueue requestQueue;
    RelatedColorBean relatedColorBean;

    @Override
    public int getCount() {
        return getpost.size();
    }

    public MockTestAdapter(List<Posts> getpost, Context context) {
        this.getpost = getpost;
        this.postlist = new ArrayList<>();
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
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.mocktest_adapter, parent, false);
             // Made once, on first inflation; later binds and Test_share depend on it having been
             // set.
             relatedColorBean=new RelatedColorBean(context);

        }
        // Every field is set on each bind, so a recycled row shows only this test's values.
        TextView id = (TextView) convertView.findViewById(R.id.list_names);
        TextView number = (TextView) convertView.findViewById(R.id.quests);
        TextView duration = (TextView) convertView.findViewById(R.id.duration);
        LinearLayout revietest = (LinearLayout) convertView.findViewById(R.id.revietest);
        number.setText(getpost.get(position).getNo_questions());
        duration.setText(getpost.get(position).getDuration());

        // The font is loaded from assets on each bind and draws the lock_icon string as a glyph.
        fontAwesomeFont = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");

        TextView lock_icon = (TextView) convertView.findViewById(R.id.test_share);
        lock_icon.setText(context.getResources().getString(R.string.lock_icon));
        lock_icon.setTypeface(fontAwesomeFont);
        lock_icon.setTextColor(Color.parseColor(relatedColorBean.getButtonPrimaryColor().toString()));
        // The review link is hidden first and shown again only when the test is open and the user
        // has at least one attempt at it.
        revietest.setVisibility(View.GONE);
        // Guests, whose token is "default", always see the lock. For signed-in users, a lock
        // status of "0" shows the lock; any other status hides it and lets the review link appear
        // when attempts are above zero. For example, status "1" with 2 attempts shows the review
        // link and no lock.
        if (!relatedColorBean.getUsertoken().equalsIgnoreCase("default")) {
            if(getpost.get(position).getLock_status().equalsIgnoreCase("0")) {
                lock_icon.setVisibility(View.VISIBLE);
            }else{
                lock_icon.setVisibility(View.GONE);
                int attempts = getpost.get(position).getAttempts();
                if (attempts > 0) {
                    revietest.setVisibility(View.VISIBLE);
                }
            }
        } else {
            lock_icon.setVisibility(View.VISIBLE);
        }

        id.setText(getpost.get(position).getTest_name());

        ImageView ima = (ImageView) convertView.findViewById(R.id.image_list);
        // An empty image name, or the text "null", shows the layout's plain image.
        if (getpost.get(position).getImage().equalsIgnoreCase("") || getpost.get(position).getImage().equalsIgnoreCase("null")) {
            // Cancelling first stops an earlier load into this recycled ImageView from replacing
            // the plain image when it finishes.
            Picasso.with(context).cancelRequest(ima);
            ima.setImageResource(R.drawable.solidimage);
        } else {
            // The image name is appended to the course image path, and skipMemoryCache makes
            // Picasso skip its memory cache lookup for this load.
            Picasso.with(context).load("https://examhub.example/public/storage/courses/" + getpost.get(position).getImage()).skipMemoryCache().into(ima);

        }

        return convertView;

    }

    private void Test_share(String test_id) {

        // The dialog type follows the API level, and the same test later decides which dialog is
        // shown and dismissed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                // Show the ProgressBar
                dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.custom_progress_dialog);
                // Set a Blank colored Background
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

        requestQueue = Volley.newRequestQueue(context);
        // The test id goes in the path, with type=test and the user token in the query.
        String url = "https://examhub.example/api/user/share/"+test_id+"?type=test&token=" + relatedColorBean.getUsertoken();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            dialog1.show();
        }

        final JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The dialog closes before the JSON is read, so it is gone even if parsing fails.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    dialog1.dismiss();
                }
                String message = null;
                try {
                    message = response.getString("msg");
                    // Only this message, ignoring case, starts sharing. A missing share_link or
                    // shareCount field throws a JSONException, which is printed and skips the
                    // chooser.
                    if (message.equalsIgnoreCase("Test shared successfully")) {
                        String share_link = response.getString("share_link");
                        response.getString("shareCount");

                        Intent share = new Intent();
                        share.setAction(Intent.ACTION_SEND);
                        share.putExtra(Intent.EXTRA_TEXT, share_link);
                        share.putExtra(Intent.EXTRA_SUBJECT, "vivo_info");
                        share.setType("text/plain");
                        context.startActivity(Intent.createChooser(share, ""));
                    } else {
                        // Any other msg shows this toast.
                        Toast.makeText(context, "sorry,we are working on this feature", Toast.LENGTH_LONG).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On a request error the dialog closes and only a log line records it.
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
            // The request sends a JSON content type and marks itself as an XMLHttpRequest.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                headers.put("X-Requested-With", "XMLHttpRequest");
                return headers;
            }
        };
        requestQueue.add(jsonObjectRequest);
    }
}
