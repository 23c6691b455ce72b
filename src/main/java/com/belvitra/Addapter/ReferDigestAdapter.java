/*
 * Lists daily digest articles the user referred. Each row shows a title, a reformatted publish
 * time, an HTML description in a WebView and an image fetched by Picasso. Tapping the row body or
 * its read-more link opens DailydigestDetails for that article with an already_refered extra of
 * refer. parseDateToddMMyyyy turns the server timestamp into display form, and setButtonTint is a
 * standalone helper that tints a button's background.
 */
package com.belvitra.Addapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.view.ViewCompat;

import com.squareup.picasso.Picasso;
import com.belvitra.Bean.Refer;
import com.belvitra.DailydigestDetails;
import com.belvitra.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ReferDigestAdapter extends BaseAdapter {
    private Context context;
    /**
     * Kept as given and indexed directly by every adapter method.
     */
    List<Refer> getrefers;
    int no_of_questions;

    @Override
    public int getCount() {
        return getrefers.size();
    }

    public ReferDigestAdapter(List<Refer> getrefers, Context context) {
        this.getrefers = getrefers;
        this.context = context;
    }

    @Override
    public Object getItem(int position) {

        return getrefers.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.dailydigest_adapter, parent, false);
        }

        TextView publisheddate = (TextView) rowView.findViewById(R.id.published_date);
        TextView title = (TextView) rowView.findViewById(R.id.title);
        WebView desc = (WebView) rowView.findViewById(R.id.desc);
        ImageView dailydigest_img = (ImageView) rowView.findViewById(R.id.daily_digest_img);


        title.setText(getrefers.get(position).getTitle());
        TextView read_more = (TextView) rowView.findViewById(R.id.read_more);
        read_more.setTextColor(context.getResources().getColor(R.color.colorAccent));
        // A timestamp that doesn't fit the input pattern gives null here.
        publisheddate.setText(parseDateToddMMyyyy(getrefers.get(position).getCreated_at()));
        // The description is HTML. CRLF pairs are stripped before loading, and with no base URL
        // it is read as UTF-8 text as it stands, not as a URL.
        desc.loadDataWithBaseURL(null, getrefers.get(position).getDescription().replace("\r\n", ""), "text/html", "UTF-8", null);

        LinearLayout dailydigest = (LinearLayout) rowView.findViewById(R.id.layout);
        // The row and the read-more link start the same screen with the same extras. Each listener
        // looks up the article by this row's position only when tapped.
        dailydigest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, DailydigestDetails.class);
                i.putExtra("already_refered", "refer");
                i.putExtra("id", getrefers.get(position).getArticleId());
                context.startActivity(i);
            }
        });

        read_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, DailydigestDetails.class);
                i.putExtra("already_refered", "refer");
                i.putExtra("id", getrefers.get(position).getArticleId());
                context.startActivity(i);
            }
        });

        // Only an empty name skips loading here, showing the layout's plain image, and the memory
        // cache is used as normal.
        if (!getrefers.get(position).getImage().equalsIgnoreCase("")) {
            // Unlike the other lists, this load keeps Picasso's memory cache, so images seen
            // before can show again without a fetch.
            Picasso.with(context)
                    .load("https://testportal.example/public/storage/dailydigestimages/" + getrefers.get(position).getImage())
                    .into(dailydigest_img);
        } else {
            Picasso.with(context).cancelRequest(dailydigest_img);
            dailydigest_img.setImageResource(R.drawable.solidimage);
        }
        return rowView;


    }

    /**
     * Reads a 24-hour server timestamp and writes day, short month name, year and 12-hour time
     * with AM/PM, so a time part of 14:07:00 comes out as 2:07 PM. Both formatters use the
     * device's default locale, so month names and the AM/PM marker follow it. On a ParseException
     * the trace is printed and null is returned.
     */
    public String parseDateToddMMyyyy(String time) {
        String inputPattern = "yyyy-MM-dd HH:mm:ss";
        String outputPattern = "dd-MMM-yyyy h:mm a";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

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
     * The tint goes through the AppCompat support call only on API 21 exactly and only for an
     * AppCompatButton. Every other version or view type goes through ViewCompat.
     */
    public static void setButtonTint(TextView button, ColorStateList tint) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP && button instanceof AppCompatButton) {
            ((AppCompatButton) button).setSupportBackgroundTintList(tint);
        } else {
            ViewCompat.setBackgroundTintList(button, tint);
        }
    }

}
