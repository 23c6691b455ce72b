/*
 * Shows job alerts as list rows and lets a signed-in user share one through the server. getView
 * fills each row with the alert's title, reformatted publish date, HTML description and optional
 * icon, and wires the row and its read-more link to the detail screen. The share icon calls
 * AlertShare, which shows a wait dialog, fetches a share link with a Volley GET, then hands the
 * link to the system share chooser. The RelatedColorBean made on the first inflation supplies the
 * button color and user token to every later row and to the share request.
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
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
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
import com.squareup.picasso.Picasso;
import com.belvitra.Bean.RelatedColorBean;
import com.belvitra.Bean.jobAlerts;
import com.belvitra.JobAlertDetails;
import com.belvitra.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JobAlertAdapter extends BaseAdapter {
    List<jobAlerts> getjobalerts;
    private Context context;
    private Typeface fontAwesomeFont;
    /**
     * Wait dialog used on API 21 and above; dialog1 is the ProgressDialog used below that level.
     * Both are created again on each share.
     */
    private Dialog dialog;
    private ProgressDialog dialog1;
    /**
     * Created on the first share and kept for later ones.
     */
    private RequestQueue requestQueue;
    /**
     * Set only when a row is first inflated, so getView must run before any share. Recycled rows
     * keep using the instance made then.
     */
    RelatedColorBean relatedColorBean;

    @Override
    public int getCount() {
        return getjobalerts.size();
    }

    public JobAlertAdapter(List<jobAlerts> getjobalerts, Context context) {

        this.getjobalerts = getjobalerts;
        this.context = context;

    }

    @Override
    public Object getItem(int position) {
        return getjobalerts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.jobalert_adapter, parent, false);
            relatedColorBean=new RelatedColorBean(context);
        }
        // The icon font is loaded from assets again on every bind. The share icon's glyph comes
        // from the share_icon string drawn in that font.
        fontAwesomeFont = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");

        TextView title = (TextView) convertView.findViewById(R.id.title);
        TextView published_date = (TextView) convertView.findViewById(R.id.published_date);
        WebView desc = (WebView) convertView.findViewById(R.id.desc);
        ImageView ima = (ImageView) convertView.findViewById(R.id.jobalert_icon);
        TextView read_more = (TextView) convertView.findViewById(R.id.read_more);
        TextView share_icon = (TextView) convertView.findViewById(R.id.alert_share);
        share_icon.setText(context.getResources().getString(R.string.share_icon));
        share_icon.setTypeface(fontAwesomeFont);
        // The color string must be one Color.parseColor accepts, such as a #RRGGBB value, or an
        // IllegalArgumentException ends the bind.
        share_icon.setTextColor(Color.parseColor(relatedColorBean.getButtonPrimaryColor().toString()));
        // A token of "default", in any case, marks a guest, who gets no share icon; any other
        // token shows it.
        if (!relatedColorBean.getUsertoken().equalsIgnoreCase("default")) {
            share_icon.setVisibility(View.VISIBLE);
        } else {
            share_icon.setVisibility(View.GONE);
        }
        read_more.setTextColor(context.getResources().getColor(R.color.colorAccent));


        // Each field is filled again on every call because a recycled row still holds the previous
        // alert's values.
        title.setText(getjobalerts.get(position).getTitle());
        // Null when the stamp cannot be parsed, which leaves the date text empty.
        String date = parseDateToddMMyyyy(getjobalerts.get(position).getPublished_date());
        published_date.setText(date);

        // The description is HTML and is rendered in a WebView per row. With no base URL it is
        // read as UTF-8 text as it stands, not as a URL.
        desc.loadDataWithBaseURL(null, getjobalerts.get(position).getDescription(), "text/html", "UTF-8", null);

        LinearLayout layout = (LinearLayout) convertView.findViewById(R.id.layout);
        final LinearLayout linearlayout = (LinearLayout) convertView.findViewById(R.id.imalogo);
        // The row and the read-more link both open JobAlertDetails with the alert id as the "id"
        // extra. The listeners are set again on each bind, so a recycled row opens the alert it
        // now shows, because position is captured at bind time.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent myintent = new Intent(context, JobAlertDetails.class);
                myintent.putExtra("id", getjobalerts.get(position).getId());
                context.startActivity(myintent);
            }
        });

        read_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent myintent = new Intent(context, JobAlertDetails.class);
                myintent.putExtra("id", getjobalerts.get(position).getId());
                context.startActivity(myintent);
            }
        });

        share_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                AlertShare(getjobalerts.get(position).getId());

            }
        });
        // An icon value of the text "null" hides the logo area. Any other value is appended to the
        // job alert image path and loaded by Picasso.
        if (getjobalerts.get(position).getIcon().equalsIgnoreCase("null")) {
            linearlayout.setVisibility(View.GONE);
        } else {
            linearlayout.setVisibility(View.VISIBLE);
            Picasso.with(context).load("https://examhub.example/public/storage/jobalertsimages/" + getjobalerts.get(position).getIcon()).into(ima);

        }
        return convertView;

    }

    /**
     * Turns a 24-hour server stamp into day, short month name, year and 12-hour time with AM/PM,
     * so a time of 14:05:00 ends in 2:05 PM. On a ParseException the stack trace is printed and
     * null is returned. Both formats use the device's default locale, so month and AM/PM names
     * follow it.
     */
    public String parseDateToddMMyyyy(String time) {
        String inputPattern = "yyyy-MM-dd HH:mm:ss";
        String outputPattern = "dd MMM yyyy h:mm a";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        String str = null;

        try {
            Date date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    private void AlertShare(String  alert_id) {

        // From API 21 up, a custom borderless dialog with a transparent background is used; older
        // versions get a spinner ProgressDialog. The same version test later picks which one to
        // show and dismiss.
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

        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        // The alert id goes into the path, and the user token goes into the query with type set to
        // jobalert.
        String url = "https://examhub.example/api/user/share/"+alert_id+"?type=jobalert&token=" + relatedColorBean.getUsertoken();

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
                // The dialog is dismissed first, so it closes even when the JSON below cannot be
                // read.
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
                    // Only this message, ignoring case, counts as success; any other msg shows a
                    // toast instead.
                    if (message.equalsIgnoreCase("Job alert shared successfully")) {
                        String share_link = response.getString("share_link");
                        // The share count is read but its value is not kept. getString still
                        // throws a JSONException if the field is absent, and that skips the share
                        // sheet.
                        response.getString("shareCount");

                        // The link is sent as plain text through the system chooser, so the user
                        // picks the app.
                        Intent share = new Intent();
                        share.setAction(Intent.ACTION_SEND);
                        share.putExtra(Intent.EXTRA_TEXT, share_link);
                        share.putExtra(Intent.EXTRA_SUBJECT, "vivo_info");
                        share.setType("text/plain");
                        context.startActivity(Intent.createChooser(share, ""));
                    } else {
                        Toast.makeText(context, "sorry,we are working on this feature", Toast.LENGTH_LONG).show();
                    }

                } catch (JSONException e) {
                    // A missing msg or share_link field ends here with only a stack trace, after
                    // the dialog is already gone.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or server error the dialog is closed and only a log line is
                // written; the user sees no message.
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

                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                headers.put("X-Requested-With", "XMLHttpRequest");
                return headers;
            }
        };
        requestQueue.add(jsonObjectRequest);
    }
    /**
     * On exactly API 21 an AppCompatButton is tinted through its support tint list. All other
     * versions and view types go through ViewCompat.
     */
    public static void setButtonTint(TextView button, ColorStateList tint) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP && button instanceof AppCompatButton) {
            ((AppCompatButton) button).setSupportBackgroundTintList(tint);
        } else {
            ViewCompat.setBackgroundTintList(button, tint);
        }
    }
}
