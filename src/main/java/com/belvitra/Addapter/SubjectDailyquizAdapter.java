/*
 * Lists daily quizzes with one row per quiz, showing its name, question count, duration and a
 * course image from the assets. Each row shows either the take-test control or a lock icon. A row
 * is open when its position is below an unlock count read from RelatedColorBean, and guests
 * (usertoken "default") and logged-in users have separate counts. For a logged-in user, a quiz
 * whose ad reward status is nonzero is open past the count, and reward ads set to "0" open every
 * row. getView also writes reward status 1 back into the list item of each open logged-in row. A
 * private helper builds a no-connection dialog in one of two forms depending on the Android
 * version.
 */
package com.belvitra.Addapter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.RequestQueue;
import com.belvitra.Bean.DailyQuiz;
import com.belvitra.Bean.RelatedColorBean;
import com.belvitra.R;

import java.io.InputStream;
import java.util.List;

public class SubjectDailyquizAdapter extends BaseAdapter {
    RequestQueue requestQueue;
    private Dialog dialog;
    private ProgressDialog dialog2;
    Dialog dialog1;
    /**
     * getView reads items from this list as passed in and may set an item's ad reward status to 1.
     */
    List<DailyQuiz> getpost;
    private Context context;
    RelatedColorBean relatedColorBean;
    /**
     * Loaded again from the assets on every getView call.
     */
    private Typeface fontAwesomeFont;

    @Override
    public int getCount() {
        return getpost.size();
    }

    public SubjectDailyquizAdapter(List<DailyQuiz> getpost, Context context) {
        this.getpost = getpost;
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
    public View getView(final int position, View view, ViewGroup parent) {
        if (view == null) {

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.previous_papers_adapter, parent, false);
        }
        // Rebuilt on each bind. It supplies the toolbar colour, the course image path, the user
        // token and the unlock settings.
        relatedColorBean = new RelatedColorBean(context);
        fontAwesomeFont = Typeface.createFromAsset(context.getAssets(),
                "fontawesome-webfont.ttf");
        TextView post_name = (TextView) view.findViewById(R.id.post_name);
        post_name.setTextColor(Color.parseColor(relatedColorBean.getToolbarBgColor().toString()));
        TextView share = (TextView) view.findViewById(R.id.share);
        TextView quests = (TextView) view.findViewById(R.id.quests);
        TextView duration = (TextView) view.findViewById(R.id.duration);
        // The numbers are appended as text. For example, 20 and 15 show as "20 Questions" and "15
        // Minutes".
        quests.setText(getpost.get(position).getNo_of_questions() + " Questions");
        duration.setText(getpost.get(position).getDuration() + " Minutes");
        post_name.setText(getpost.get(position).getQuiz_name());
        LinearLayout taketest = (LinearLayout) view.findViewById(R.id.taketest);
        ImageView list_image = (ImageView) view.findViewById(R.id.list_image);
        TextView ques_next = (TextView) view.findViewById(R.id.ques_next);
        TextView lock = (TextView) view.findViewById(R.id.lock);
        TextView play_icon = (TextView) view.findViewById(R.id.play_icon);
        ques_next.setTypeface(fontAwesomeFont);
        play_icon.setTextColor(Color.parseColor(relatedColorBean.getToolbarBgColor().toString()));
        play_icon.setTypeface(fontAwesomeFont);

       try (InputStream stream = context.getAssets().open(relatedColorBean.getCourse_image())) {
            // The course image is an asset path taken from the bean. If opening it fails, the
            // exception is ignored and the image view keeps its current drawable. The stream is
            // closed after reading.
            Drawable d = Drawable.createFromStream(stream, null);

            list_image.setImageDrawable(d);
        } catch (Exception e) {

        }

        // Guests are identified by the token "default", compared ignoring case. Any other token
        // takes the logged-in path.
        if (relatedColorBean.getUsertoken().equalsIgnoreCase("default")) {

            // The test position <= n - 1 is the same as position < n. With n = "3", rows 0 to 2
            // are open and row 3 onward is locked. The count must parse as an int, or parseInt
            // throws NumberFormatException.
            if (position <= (Integer.parseInt(relatedColorBean.getGuest_no_of_tests_to_unlock().toString()) - 1)) {
                taketest.setVisibility(View.VISIBLE);
                lock.setVisibility(View.GONE);
            } else {
                fontAwesomeFont = Typeface.createFromAsset(context.getAssets(),
                        "fontawesome-webfont.ttf");
                // The lock glyph uses the icon font at size 25 in the toolbar colour. The
                // take-test control is hidden in its place.
                lock.setText(context.getResources().getString(R.string.lock_icon));
                lock.setTypeface(fontAwesomeFont);
                lock.setTextSize(25);
                lock.setTextColor(Color.parseColor(relatedColorBean.getToolbarBgColor().toString()));
                taketest.setVisibility(View.GONE);
                lock.setVisibility(View.VISIBLE);

            }
        } else {
            // Logged-in users get the same position rule, using the login count.
            if (position <= (Integer.parseInt(relatedColorBean.getLogin_no_of_tests_to_unlock().toString()) - 1)) {
                taketest.setVisibility(View.VISIBLE);
                lock.setVisibility(View.GONE);
            } else {
                fontAwesomeFont = Typeface.createFromAsset(context.getAssets(),
                        "fontawesome-webfont.ttf");
                lock.setText(context.getResources().getString(R.string.lock_icon));
                lock.setTypeface(fontAwesomeFont);
                lock.setTextSize(25);
                lock.setTextColor(Color.parseColor(relatedColorBean.getToolbarBgColor().toString()));
                taketest.setVisibility(View.GONE);
                lock.setVisibility(View.VISIBLE);

            }

            // Status 0 within the count is set to 1 on the list item, so later binds take the else
            // branch. Status 0 past the count shows the lock, with take-test already hidden by the
            // step above. A nonzero status opens the row at any position.
            if (getpost.get(position).getAd_reward_status() == 0) {
                if (position <= (Integer.parseInt(relatedColorBean.getLogin_no_of_tests_to_unlock().toString()) - 1)) {
                    getpost.get(position).setAd_reward_status(1);
                    lock.setVisibility(View.GONE);
                } else {
                    lock.setVisibility(View.VISIBLE);
                }
            } else {
                lock.setVisibility(View.GONE);
                taketest.setVisibility(View.VISIBLE);
            }
            // This runs last for logged-in users, so reward ads set to "0" open every row over the
            // lock rules above. Guest rows never reach this check.
            if (relatedColorBean.getReward_ad_enable().equalsIgnoreCase("0")) {
                lock.setVisibility(View.GONE);
                taketest.setVisibility(View.VISIBLE);
            }
        }
        return view;
    }


    /**
     * Shows a notice asking the user to check their data or WiFi connection. The dialog form
     * depends on the API level.
     */
    private void nointernet() {
        // Below API 21 it uses an AppCompat AlertDialog with a message and an "ok" button. Any
        // exception while building or showing it is printed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage("Please check your data/WiFi  connection and try again later");

                builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                builder.create().show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            // From API 21 it uses a Dialog with the Material light no-action-bar theme and the
            // internetconnection layout.
            dialog1 = new Dialog(context, android.R.style.Theme_Material_Light_Dialog_NoActionBar);
            dialog1.setContentView(R.layout.internetconnection);

            // Touches outside the dialog do not close it. The positive button cancels it.
            dialog1.setCanceledOnTouchOutside(false);
            // Set dialog title
            TextView title = (TextView) dialog1.findViewById(R.id.title);
            title.setText(R.string.network_title);
            TextView text = (TextView) dialog1.findViewById(R.id.text);
            text.setText("Please check your data/WiFi \n connection and try again later");


            Button declineButton = (Button) dialog1.findViewById(R.id.positive_button);
            // if decline button is clicked, close the custom dialog
            declineButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Close dialog
                    dialog1.cancel();

                }
            });
            // dialog1 is a field, so the button listener can reach the dialog when cancelling it.
            dialog1.show();
        }
    }
}
