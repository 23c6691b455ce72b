/*
 * Shows the questions of a test as numbered buttons in a preview grid, tinted by answer state.
 * Tapping an unanswered or marked question opens RemeaningQuestions at that question with the test
 * and its title. It then calls closetimer on the hosting Exam_preview and finishes it, so the
 * adapter's context must be that activity.
 */
package com.belvitra.Addapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.belvitra.Bean.RelatedColorBean;
import com.belvitra.Bean.TestDetails;
import com.belvitra.Bean.question;
import com.belvitra.Exam_preview;
import com.belvitra.R;
import com.belvitra.RemeaningQuestions;

import java.util.List;

public class Exam_previewAdapter extends BaseAdapter {
    List<question> questions;
    private Context context;
    TestDetails test;
    String heading;

    @Override
    public int getCount() {
        return questions.size();
    }

    public Exam_previewAdapter(TestDetails pass_testdata, List<question> questions, String title, Context baseContext) {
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
        // A fresh row is inflated on every call and the recycled view is not reused.
        view = LayoutInflater.from(context).inflate(R.layout.exam_previewadapter, parent, false);
        RelatedColorBean relatedColorBean = new RelatedColorBean(context);
        Button previewpos = (Button) view.findViewById(R.id.ques_position);
        previewpos.setTextColor(Color.parseColor(relatedColorBean.getTextPrimaryColor().toString()));
        // Numbers are 1-based: position 0 shows "1".
        previewpos.setText(position + 1 + "");
        // Answered questions get the secondary icon colour and unanswered ones get grey, and then
        // a preview flag overrides either with blue. View.setBackgroundTintList is called directly
        // and exists only from API 21.
        if (questions.get(position).getSelected_answer() != 0) {
            previewpos.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(relatedColorBean.getFonticonSecondaryColor().toString())));
        }

        else {
            previewpos.setBackgroundTintList(ColorStateList.valueOf(Color.GRAY));
        }
        if (questions.get(position).isPreview()){
            previewpos.setBackgroundTintList(ColorStateList.valueOf(Color.BLUE));
        }
        previewpos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only unanswered or marked-for-review questions can be reopened
                if (questions.get(position).getSelected_answer() == 0 || questions.get(position).isPreview()) {
                    Intent intent = new Intent(context, RemeaningQuestions.class);
                    intent.putExtra("remain", test);
                    intent.putExtra("title", heading);
                    // q_id carries the 0-based list position, not a question id.
                    intent.putExtra("q_id", position);
                    context.startActivity(intent);
                    ((Exam_preview) context).closetimer();
                    ((Activity) context).finish();
                }
            }
        });
        return view;
    }
}
