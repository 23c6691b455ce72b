/*
 * Shows the same review rows as the plain-text adapter, but the question, option and passage
 * bodies are HTML loaded into WebViews. The TextViews carry only the "Q." and letter prefixes. A
 * recycled row is reset on each getView call, with labels set to black and option backgrounds to
 * white, before the row is marked again. Marking colours both the label text and the WebView
 * background of an option row. The selected int is mapped to a letter for the comparison and the
 * correct letter is mapped to a row index. A passage toggle reloads the passage HTML each time it
 * expands.
 */
package com.belvitra.Addapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitra.Bean.RelatedColorBean;
import com.belvitra.Bean.question;
import com.belvitra.R;

import java.util.List;

public class ReviewWebAdapter extends BaseAdapter {

    /**
     * getCount, getItem and getView all index this same list, which is the one passed in.
     */
    List<question> getquestions;
    /**
     * Looked up again in the current row on every getView call, so they refer to the last row
     * bound.
     */
    ImageView question_img, a_image_option, b_image_option, c_image_option, d_image_option, e_image_option;
    /**
     * Each child row holds its letter label at index 0 and its WebView at index 1, with rows in
     * order A to E. The marking steps depend on this layout.
     */
    LinearLayout preview_layout;
    private Context context;
    RelatedColorBean relatedColorBean;


    @Override
    public int getCount() {
        return getquestions.size();
    }

    public ReviewWebAdapter(List<question> getquestions, Context context) {
        this.getquestions = getquestions;
        this.context = context;
    }


    @Override
    public Object getItem(int position) {
        return getquestions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // A recycled row is used as given, so everything it shows is set again below.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.preview_webadapter, parent, false);
        }


        // Rebuilt on every bind. It gives the option count and the highlight colour.
        relatedColorBean = new RelatedColorBean(context);
        LinearLayout passage_layout = (LinearLayout) view.findViewById(R.id.passage_layout);
        // Hidden first so that a recycled row that showed a passage does not keep it for a plain
        // question.
        passage_layout.setVisibility(View.GONE);

        // Only the text "1", compared ignoring case, marks a passage question.
        if (getquestions.get(position).getIs_passage().equalsIgnoreCase("1")) {
            passage_layout.setVisibility(View.VISIBLE);
            Typeface fontAwesomeFont = Typeface.createFromAsset(context.getAssets(),
                    "fontawesome-webfont.ttf");
            TextView passege = (TextView) view.findViewById(R.id.passege);
            // The passage body is a WebView here, so the comprehension is rendered as HTML rather
            // than plain text.
            WebView passage_ques = (WebView) view.findViewById(R.id.passage_ques);
            TextView passege_hide = (TextView) view.findViewById(R.id.passege_hide);
            passege.setText(context.getResources().getString(R.string.passege_heading));
            passage_ques.loadDataWithBaseURL(null, getquestions.get(position).getComprehension(), "text/html", "UTF-8", null);

            final TextView expTv1 = (TextView) view.findViewById(R.id.btn);
            final LinearLayout exp_textlay = (LinearLayout) view.findViewById(R.id.exp_textlay);
            passege_hide.setText(context.getResources().getString(R.string.passege_hide));
            passege_hide.setVisibility(View.GONE);
            passege.setVisibility(View.VISIBLE);
            // Each bind starts collapsed: body hidden, heading shown, plus icon in white.
            exp_textlay.setVisibility(View.GONE);
            expTv1.setText(R.string.plus_icon);
            expTv1.setTypeface(fontAwesomeFont);
            expTv1.setTextColor(Color.WHITE);
            // The listener is new on each bind and passage_status starts false, so a recycled
            // row's toggle always begins in the collapsed state.
            expTv1.setOnClickListener(new View.OnClickListener() {
                boolean passage_status = false;

                @Override
                public void onClick(View v) {
                    // Expanding shows the body, swaps the heading for the hide label, turns the
                    // icon into a red minus and reloads the HTML. Collapsing only hides the views
                    // and leaves the loaded page as it is.
                    if (!passage_status) {
                        expTv1.setText(R.string.minus_icon);
                        expTv1.setTypeface(fontAwesomeFont);
                        expTv1.setTextColor(Color.RED);
                        exp_textlay.setVisibility(View.VISIBLE);
                        passege.setVisibility(View.GONE);
                        passege_hide.setVisibility(View.VISIBLE);
                        passage_ques.loadDataWithBaseURL(null, getquestions.get(position).getComprehension(), "text/html", "UTF-8", null);
                        passage_status = true;
                    } else {
                        expTv1.setText(R.string.plus_icon);
                        expTv1.setTypeface(fontAwesomeFont);
                        expTv1.setTextColor(Color.WHITE);
                        exp_textlay.setVisibility(View.GONE);
                        passege_hide.setVisibility(View.GONE);
                        passege.setVisibility(View.VISIBLE);
                        passage_status = false;
                    }
                }
            });

        } else {
            passage_layout.setVisibility(View.GONE);
        }


        preview_layout = (LinearLayout) view.findViewById(R.id.radio_group_plus);
        TextView question = (TextView) view.findViewById(R.id.referquestion);
        TextView a = (TextView) view.findViewById(R.id.a);
        TextView b = (TextView) view.findViewById(R.id.b);
        TextView c = (TextView) view.findViewById(R.id.c);
        TextView d = (TextView) view.findViewById(R.id.d);
        TextView e = (TextView) view.findViewById(R.id.e);
        WebView qw = (WebView) view.findViewById(R.id.qw);
        WebView aw = (WebView) view.findViewById(R.id.aw);
        WebView bw = (WebView) view.findViewById(R.id.bw);
        WebView cw = (WebView) view.findViewById(R.id.cw);
        WebView dw = (WebView) view.findViewById(R.id.dw);
        WebView ew = (WebView) view.findViewById(R.id.ew);
        TextView quest_no = (TextView) view.findViewById(R.id.quest_no);

        // Label E and its WebView are hidden unless the configured option count is exactly "5".
        // The option-E check below sets the visibility of both again from the question's own data.
        if (!relatedColorBean.getNumofoptions().equalsIgnoreCase("5")) {
            e.setVisibility(View.GONE);
            ew.setVisibility(View.GONE);
        }

        // Reset labels to black and option WebViews to white, or highlight colours from the previous
        // question would stay on a recycled row.
        a.setTextColor(Color.BLACK);
        b.setTextColor(Color.BLACK);
        c.setTextColor(Color.BLACK);
        d.setTextColor(Color.BLACK);
        e.setTextColor(Color.BLACK);
        aw.setBackgroundColor(Color.WHITE);
        bw.setBackgroundColor(Color.WHITE);
        cw.setBackgroundColor(Color.WHITE);
        dw.setBackgroundColor(Color.WHITE);
        ew.setBackgroundColor(Color.WHITE);
        // The label shows just the prefix. The question body goes into qw.
        question.setText("Q. ");
        // Each body is loaded as UTF-8 HTML with CRLF pairs removed. Option A turns each pair into
        // a space, and the other fields drop it. With no base URL the HTML is read as it stands,
        // not as a URL.
        qw.loadDataWithBaseURL(null, getquestions.get(position).getQuestion().replace("\r\n", ""), "text/html", "UTF-8", null);

        a.setText("A. ");
        aw.loadDataWithBaseURL(null, getquestions.get(position).getOptionA().replace("\r\n", " "), "text/html", "UTF-8", null);
        b.setText("B. ");
        bw.loadDataWithBaseURL(null, getquestions.get(position).getOptionB().replace("\r\n", ""), "text/html", "UTF-8", null);
        c.setText("C. ");
        cw.loadDataWithBaseURL(null, getquestions.get(position).getOptionC().replace("\r\n", ""), "text/html", "UTF-8", null);
        d.setText("D. ");
        dw.loadDataWithBaseURL(null, getquestions.get(position).getOptionD().replace("\r\n", ""), "text/html", "UTF-8", null);
        // Row index of the correct answer. It stays 0 for answer "A".
        int i = 0;
        // isEmpty is true only for a zero-length string. A value of a single space still shows
        // both label E and its WebView.
        if (getquestions.get(position).getOptionE().isEmpty()) {
            e.setVisibility(View.GONE);
            ew.setVisibility(View.GONE);
        } else {
            e.setVisibility(View.VISIBLE);
            ew.setVisibility(View.VISIBLE);
            e.setText("E. ");
            ew.loadDataWithBaseURL(null, getquestions.get(position).getOptionE().replace("\r\n", ""), "text/html", "UTF-8", null);
        }

        // Cleared on every bind.
        quest_no.setText("");

        // Maps selected_answer 1 to 5 onto "A" to "E" and 0 onto "UnAnswered". For example, 5
        // becomes "E" and is compared with getAnswer ignoring case.
        String selectanser = "";
        if (getquestions.get(position).getSelected_answer() == 1) {
            selectanser = "A";
        } else if (getquestions.get(position).getSelected_answer() == 2) {
            selectanser = "B";
        } else if (getquestions.get(position).getSelected_answer() == 3) {
            selectanser = "C";
        } else if (getquestions.get(position).getSelected_answer() == 4) {
            selectanser = "D";

        } else if (getquestions.get(position).getSelected_answer() == 5) {
            selectanser = "E";

        } else if (getquestions.get(position).getSelected_answer() == 0) {
            selectanser = "UnAnswered";
        }
        // Zero-based row of the chosen option. For example, selected 1 gives row 0. It is -1 when
        // nothing was chosen, and the else branch uses it only when an answer was selected.
        int selected_option = getquestions.get(position).getSelected_answer() - 1;
        // On a correct pick the chosen row's label and WebView background both take the secondary
        // colour. For example, selected 2 with answer "B" colours row 1.
        if (getquestions.get(position).getAnswer().equalsIgnoreCase(selectanser)) {
            LinearLayout child = (LinearLayout) preview_layout.getChildAt(selected_option);
            TextView textview = (TextView) child.getChildAt(0);
            textview.setTextColor(Color.parseColor(relatedColorBean.getFonticonSecondaryColor().toString()));
            // The option's WebView is the row's second child.
            WebView web = (WebView) child.getChildAt(1);
            web.setBackgroundColor(Color.parseColor(relatedColorBean.getFonticonSecondaryColor().toString()));

        } else {
            // On a wrong pick the chosen row's label and WebView turn red before the correct row
            // is coloured. For example, selected 1 with answer "C" makes row 0 red and gives i =
            // 2.
            if (getquestions.get(position).getSelected_answer() != 0) {
                LinearLayout child = (LinearLayout) preview_layout.getChildAt(selected_option);
                TextView textview = (TextView) child.getChildAt(0);
                textview.setTextColor(Color.RED);
                WebView web = (WebView) child.getChildAt(1);
                web.setBackgroundColor(Color.RED);
            }

            // Highlight the correct option
            if (!getquestions.get(position).getAnswer().equalsIgnoreCase("A")) {
                // B to E map to rows 1 to 4. Any other letter keeps i at 0.
                if (getquestions.get(position).getAnswer().equalsIgnoreCase("B")) {
                    i = 1;
                } else if (getquestions.get(position).getAnswer().equalsIgnoreCase("C")) {
                    i = 2;
                } else if (getquestions.get(position).getAnswer().equalsIgnoreCase("D")) {
                    i = 3;
                } else if (getquestions.get(position).getAnswer().equalsIgnoreCase("E")) {
                    i = 4;
                } else {
                    i = 0;
                }
            }

            // Both children of the correct row are needed, because the label and the WebView
            // background are coloured together.
            LinearLayout child1 = (LinearLayout) preview_layout.getChildAt(i);
            final TextView textview1 = (TextView) child1.getChildAt(0);
            final WebView web1 = (WebView) child1.getChildAt(1);

            // An answered question shows the correct row in the secondary colour. An unanswered
            // one shows it in the unanswerd colour resource, so no red row appears.
            if (getquestions.get(position).getSelected_answer() != 0) {
                textview1.setTextColor(Color.parseColor(relatedColorBean.getFonticonSecondaryColor().toString()));
                web1.setBackgroundColor(Color.parseColor(relatedColorBean.getFonticonSecondaryColor().toString()));
            } else {
                textview1.setTextColor(context.getResources().getColor(R.color.unanswerd));
                web1.setBackgroundColor(context.getResources().getColor(R.color.unanswerd));
            }
        }


        return view;

    }

}
