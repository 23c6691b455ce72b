/*
 * Shows a leaderboard in which each row gets a rank from its list position, the leader's full
 * name, secured marks over a total passed in once for the whole board, and a profile photo. Photos
 * load through Picasso from the users image path, and a bundled profile image is shown when none
 * is set.
 */
package com.belvitra.Addapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.belvitra.Bean.Leader;
import com.belvitra.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LeadershipdetailAdapter extends BaseAdapter {
    List<Leader> getleaders;
    private ArrayList<Leader> leaderlist;
    private Context context;
    int no_of_questions;
    /**
     * The total marks text is the same for every row and is printed as given.
     */
    String ttl_marks;

    @Override
    public int getCount() {
        return getleaders.size();
    }

    public LeadershipdetailAdapter(List<Leader> getleaders, Context context, String ttl_marks) {

        this.getleaders = getleaders;
        this.leaderlist = new ArrayList<>();
        this.context = context;
        this.ttl_marks = ttl_marks;
    }

    @Override
    public Object getItem(int position) {
        return getleaders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.leaderboard_adapter, parent, false);
        }
        ImageView imageView = (ImageView) convertView.findViewById(R.id.list_image);
        TextView name = (TextView) convertView.findViewById(R.id.name_title);
        TextView marks = (TextView) convertView.findViewById(R.id.sec_marks);
        TextView rank = (TextView) convertView.findViewById(R.id.rank);
        // Rank is position plus one, so the list must already be sorted best first. The
        // empty-string prefix makes the rank text rather than a resource id for setText.
        rank.setText("" + (position + 1));
        name.setText(getleaders.get(position).getFirst_name() + " " + getleaders.get(position).getLast_name());

        // For example, 45 secured with a total of 100 reads "45/100 Marks".
        marks.setText(getleaders.get(position).getMarks_secured() + "/" + ttl_marks + " Marks");

        // Any exception from choosing or loading the image is printed, and the row is still
        // returned.
        try {
            // Users without a photo get the default profile image
            if (getleaders.get(position).getPhoto() == null || getleaders.get(position).getPhoto().equalsIgnoreCase("")) {
                imageView.setImageResource(R.mipmap.profile);
            } else {
                Picasso.with(context).load("https://examhub.example/public/storage/users/" + getleaders.get(position).getPhoto()).into(imageView);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;

    }

    /**
     * Turns a 24-hour yyyy-MM-dd HH:mm:ss stamp into dd-MMM-yyyy with 12-hour time, returning null
     * when parsing fails.
     */
    public String parseDateToddMMyyyy(String time) {
        String inputPattern = "yyyy-MM-dd HH:mm:ss";
        String outputPattern = "dd-MMM-yyyy h:mm a";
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

}
