/*
 * Binds dailydigest items to rows that show a formatted publish date, a title, an HTML description
 * in a WebView, an optional image loaded with Picasso, and a share icon. Tapping the row layout or
 * read more opens DailydigestDetails with the item's id. Tapping share calls ArtcleShare, which
 * shows a progress dialog, sends a GET with type "article" through a Volley queue kept on the
 * adapter, and then opens a share chooser or shows a toast. The share icon appears only when the
 * user token from RelatedColorBean is not "default".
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
import com.belvitra.Bean.dailydigest;
import com.belvitra.DailydigestDetails;
import com.belvitra.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DailydigestAdapter extends BaseAdapter {
    List<dailydigest> getdigests;
    /**
     * Assigned only when getView inflates a new row, so binds of recycled rows use the instance
     * made at an earlier inflation.
     */
    private RelatedColorBean relatedColorBean;
    int no_of_questions;
    private Context context;
    private RequestQueue requestQueue;
    private Typeface fontAwesomeFont;
    /**
     * dialog is used on API 21 and above, and dialog1 below it. Both are replaced on each share
     * tap, and the callbacks dismiss whichever instance the field holds when they run.
     */
    private Dialog dialog;

    private ProgressDialog dialog1;

    @Override
    public int getCount() {
        return getdigests.size();
    }

    public DailydigestAdapter(List<dailydigest> digests, Context context) {
        this.getdigests = digests;
        this.context = context;
    }

    @Override
    public Object getItem(int position) {
        return getdigests.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are list positions, not digest ids.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // Inflates only when no recycled row is offered; everything after this block rebinds the
        // row either way.
        if (view == null) {
            LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = li.inflate(R.layout.dailydigest_adapter, parent, false);
            relatedColorBean = new RelatedColorBean(context);
        }
        // The icon font is read from assets again on every bind.
        fontAwesomeFont= Typeface.createFromAsset( context.getAssets(), "fontawesome-webfont.ttf");
        TextView published_date = view.findViewById(R.id.published_date);
        TextView title = view.findViewById(R.id.title);
        WebView desc = view.findViewById(R.id.desc);

        ImageView dd_img = (ImageView) view.findViewById(R.id.daily_digest_img);

        TextView share =(TextView) view.findViewById(R.id.artcle_share);
        share.setText(context.getResources().getString(R.string.share_icon));
        share.setTypeface(fontAwesomeFont);
        // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse.
        share.setTextColor(Color.parseColor(relatedColorBean.getButtonPrimaryColor().toString()));
        // Guests, marked by the token "default", get no share icon, and every other token shows
        // it.
        if (!relatedColorBean.getUsertoken().equalsIgnoreCase("default")) {
            share.setVisibility(View.VISIBLE);
        }else {
            share.setVisibility(View.GONE);
        }

        title.setText(getdigests.get(position).getTitle());
        TextView read_more = view.findViewById(R.id.read_more);
        read_more.setTextColor(context.getResources().getColor(R.color.colorAccent));
        // A created_at that does not match the input pattern makes parseDateToddMMyyyy return
        // null, and the date then shows empty.
        published_date.setText(parseDateToddMMyyyy(getdigests.get(position).getCreated_at()));
        // Only "\r\n" pairs are removed, and lone "\n" characters stay in the HTML. The HTML is
        // read as UTF-8 text as it stands, not as a URL.
        desc.loadDataWithBaseURL(null, getdigests.get(position).getDescription().replace("\r\n", ""), "text/html", "UTF-8", null);

        LinearLayout layout= (LinearLayout) view.findViewById(R.id.layout);
        // The whole row and read more both open DailydigestDetails with the same extras:
        // "already_refered" set to "notrefer" and the item id under "id".
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    Intent intent = new Intent(context, DailydigestDetails.class);
                    intent.putExtra("already_refered","notrefer");
                    intent.putExtra("id",getdigests.get(position).getId());
                    context.startActivity(intent);

            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is final, so the listener shares the digest that was bound at bind
                // time.
                ArtcleShare(getdigests.get(position).getId());
            }
        });

        read_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DailydigestDetails.class);
                intent.putExtra("already_refered","notrefer");
                intent.putExtra("id",getdigests.get(position).getId());
                context.startActivity(intent);

            }
        });
        // A missing image arrives as the text "null", compared case-insensitively. Any other value
        // is appended to the image storage path and loaded with Picasso, and the view is made
        // visible again in case a recycled row had hidden it.
        if (getdigests.get(position).getImage().equalsIgnoreCase("null")) {
            dd_img.setVisibility(View.GONE);
        } else {
            dd_img.setVisibility(View.VISIBLE);
            Picasso.with(context)
                    .load("https://quizportal.example/public/storage/dailydigestimages/" + getdigests.get(position).getImage())
                    .into(dd_img);
        }

        return view;
    }

    /**
     * Asks the server for a share link for the article id. The response then decides between
     * opening a share chooser and showing a toast.
     */
    private void ArtcleShare(String id) {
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

        // Same endpoint shape as for quizzes, but with a type of "article"; the id and token are
        // joined as plain text.
        String url = "https://quizportal.example/api/user/share/" + id+ "?type=article"+ "&token=" + relatedColorBean.getUsertoken();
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

        // A GET with no body. Volley delivers both callbacks on the main thread.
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
                            if(response.getString("msg").equalsIgnoreCase("Article shared successfully"))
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
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                headers.put("X-Requested-With", "XMLHttpRequest");
                return headers;
            }
        };

        // The request is queued after the dialog is up, so ArtcleShare returns before any response
        // arrives.
        requestQueue.add(jsonObjectRequest);

    }

    /**
     * Reformats a "yyyy-MM-dd HH:mm:ss" timestamp as "dd MMM yyyy h:mm a" in the default locale
     * and time zone, so a time of 14:05:00 becomes "2:05 PM" after the date. If parsing throws
     * ParseException, the exception is printed and null is returned.
     */
    public String parseDateToddMMyyyy(String time) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy h:mm a");

        Date date = null;
        String str = null;

        try {
            date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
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
