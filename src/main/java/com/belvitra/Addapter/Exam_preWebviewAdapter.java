/*
 * Shows the questions of a test as numbered buttons in a preview grid, tinted by answer state,
 * with an optional click sound. Tapping an unanswered or marked question opens RemeaningWebQues at
 * that question with the test, the title and a "getquiz" flag. It then stops the timer of the
 * hosting Exampreview_inWebView and finishes it, so the adapter's context must be that activity.
 */
package com.belvitra.Addapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.view.ViewCompat;

import com.belvitra.Bean.RelatedColorBean;
import com.belvitra.Bean.TestDetails;
import com.belvitra.Bean.question;
import com.belvitra.Exampreview_inWebView;
import com.belvitra.R;
import com.belvitra.RemeaningWebQues;

import java.util.List;

public class Exam_preWebviewAdapter extends BaseAdapter {
    List<question>questions;
    private Context context;
    TestDetails test;
    String heading;
    RelatedColorBean relatedColorBean;
    @Override
    public int getCount() {
        return questions.size();
    }

    public Exam_preWebviewAdapter(TestDetails pass_testdata, List<question> questions, String title, Context baseContext) {
        this.questions = questions;
        this.context = baseContext;
        this.test = pass_testdata;
        this.heading = title;

    }

    @Override
    public Object getItem(int position) {
        return questions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // A fresh row is inflated on every call and the recycled view is not reused;
        // RelatedColorBean is rebuilt on each bind as well.
        view = LayoutInflater.from(context).inflate(R.layout.exam_previewadapter, parent, false);
        relatedColorBean = new RelatedColorBean(context);
        Button previewpos = (Button) view.findViewById(R.id.ques_position);
        previewpos.setTextColor(Color.parseColor(relatedColorBean.getTextPrimaryColor().toString()));
        // Numbers are 1-based: position 0 shows "1".
        previewpos.setText(position + 1 + "");
        // Order matters. Answered questions get the secondary icon colour and unanswered ones get
        // grey, and then a preview flag overrides either with blue.
        if (questions.get(position).getSelected_answer() != 0) {
            setButtonTint(previewpos,ColorStateList.valueOf(Color.parseColor(relatedColorBean.getFonticonSecondaryColor().toString())));
        }

        else {
            setButtonTint(previewpos,ColorStateList.valueOf(Color.GRAY));
        }
        if (questions.get(position).isPreview()){
            setButtonTint(previewpos,ColorStateList.valueOf(Color.BLUE));
        }
        previewpos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new MediaPlayer is created on each tap while sound is toggled on, and released
                // once its sound has played.
                if (relatedColorBean.isToggle_sound()){
                    MediaPlayer mp = MediaPlayer.create(context, R.raw.sound_1);
                    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer player) {
                            player.release();
                        }
                    });
                    mp.start();}
                // Only unanswered or marked-for-review questions can be reopened
                if (questions.get(position).getSelected_answer() == 0 || questions.get(position).isPreview()) {
                    Intent intent = new Intent(context, RemeaningWebQues.class);
                    intent.putExtra("remain", test);
                    intent.putExtra("title", heading);
                    // q_id carries the 0-based list position, not a question id.
                    intent.putExtra("q_id", position);
                    intent.putExtra("getquiz","quiz");
                    context.startActivity(intent);
                    ((Exampreview_inWebView) context).closetimer();
                    ((Activity) context).finish();
                }
            }
        });
        return view;
    }

    /**
     * On exactly API 21, an AppCompatButton takes its support tint list, and every other button
     * goes through ViewCompat.
     */
    public static void setButtonTint(Button button, ColorStateList tint) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP && button instanceof AppCompatButton) {
            ((AppCompatButton) button).setSupportBackgroundTintList(tint);
        } else {
            ViewCompat.setBackgroundTintList(button, tint);
        }
    }
}
