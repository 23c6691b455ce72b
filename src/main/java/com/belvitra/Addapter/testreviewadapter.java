/*
 * Builds the rows of a question review list, one per question, each showing the question, its
 * options and its explanation as HTML in WebViews, with the chosen and correct options coloured.
 * getView reuses or inflates the row layout and looks up the question at that position. It then
 * resets visibility and colours before filling the row, so a recycled row keeps nothing from the
 * question it showed before. Single-answer questions (type "1") are coloured through the children
 * of the option container by index, and multi-answer questions (type "3") through the five option
 * labels by letter. Colours and the option count come from a RelatedColorBean built once in the
 * constructor, and passage questions get an expand toggle that loads the passage HTML when it is
 * opened.
 */
package com.belvitra.Addapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.http.SslError;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitra.Bean.RelatedColorBean;
import com.belvitra.Bean.question;
import com.belvitra.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class testreviewadapter extends BaseAdapter {
    /**
     * Reassigned on every getView call, so it ends up pointing at the question-number label of the
     * row bound last.
     */
    TextView quest_no;
    private Context context;
    /**
     * Like quest_no, this holds the explanation WebView of the row bound most recently, not of any
     * one row.
     */
    WebView web_exp;
    /**
     * The list passed in is kept as is, not copied; getCount, getItem and getView read it by
     * position, so it must not be null and positions run from 0 to size - 1.
     */
    List<question> getquestions;
    /**
     * Supplies the toolbar colour for the explanation heading, the configured number of options
     * and the colour used to mark a correct option.
     */
    RelatedColorBean relatedColorBean;

    @Override
    public int getCount() {
        // Row count equals list size; an empty list shows no rows.
        return getquestions.size();
    }


    public testreviewadapter(List<question> getquestions, Context context) {
        this.getquestions = getquestions;
        this.context = context;
        // Built once from the same context and shared by every row.
        relatedColorBean = new RelatedColorBean(context);
    }

    @Override
    public Object getItem(int i) {
        return getquestions.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id names the same question only while the list
        // order stays the same.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // Inflates preview_webadapter only when the list has no recycled row to hand over; the
        // list attaches the row itself, hence false for attachToRoot.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.preview_webadapter, viewGroup, false);
        }
        final question currentQuestion = getquestions.get(position);

        // Hidden first, so a recycled row that showed a passage loses it unless this question has
        // one too.
        LinearLayout pasage_layout = convertView.findViewById(R.id.passage_layout);
        pasage_layout.setVisibility(View.GONE);
        // Is_passage is a string flag; only "1" counts as a passage question.
        if (currentQuestion.getIs_passage().equalsIgnoreCase("1")) {
            pasage_layout.setVisibility(View.VISIBLE);
            // The font is loaded from assets on every bind of a passage row; it supplies the plus
            // and minus glyphs of the toggle.
            Typeface fontAwesomeFont = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
            final TextView passege = convertView.findViewById(R.id.passege);
            final WebView passage_ques = convertView.findViewById(R.id.passage_ques);
            final TextView passege_hide = convertView.findViewById(R.id.passege_hide);
            passege.setText(context.getResources().getString(R.string.passege_heading));
            final TextView expTv1 = convertView.findViewById(R.id.btn);
            final LinearLayout exp_textlay = convertView.findViewById(R.id.exp_textlay);
            passege_hide.setText(context.getResources().getString(R.string.passege_hide));
            // Starts collapsed: the heading is shown, the hide label and passage body are hidden,
            // and the toggle shows a white plus.
            passege_hide.setVisibility(View.GONE);
            passege.setVisibility(View.VISIBLE);
            exp_textlay.setVisibility(View.GONE);
            expTv1.setText(R.string.plus_icon);
            expTv1.setTypeface(fontAwesomeFont);
            expTv1.setTextColor(Color.WHITE);
            // A new listener is set on every bind, so its expanded flag starts at false and
            // matches the collapsed state set just above, even on a recycled row.
            expTv1.setOnClickListener(new View.OnClickListener() {
                // whether the passage panel is currently expanded
                boolean passage_status = false;

                @Override
                public void onClick(View v) {
                    // Expanding swaps in the red minus icon, shows the passage body and hide
                    // label, and then configures the WebView and loads the comprehension HTML; the
                    // setup runs again on every expand.
                    if (passage_status == false) {
                        expTv1.setText(R.string.minus_icon);
                        expTv1.setTypeface(fontAwesomeFont);
                        expTv1.setTextColor(Color.RED);
                        exp_textlay.setVisibility(View.VISIBLE);
                        passege.setVisibility(View.GONE);
                        passege_hide.setVisibility(View.VISIBLE);
                        passage_ques.getSettings().setDomStorageEnabled(true);
                        passage_ques.getSettings().setAllowFileAccessFromFileURLs(false);
                        passage_ques.getSettings().setAllowUniversalAccessFromFileURLs(false);
                        passage_ques.clearCache(true);
                        passage_ques.getSettings().setLoadsImagesAutomatically(true);
                        passage_ques.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                        passage_ques.getSettings().setBuiltInZoomControls(false);
                        passage_ques.setWebViewClient(new MyClientWebView());
                        // setMixedContentMode exists only from API 21, so older devices skip it.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            passage_ques.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                        }
                        // The load is posted to the WebView's message queue, so it runs after this
                        // click handler returns.
                        passage_ques.post(new Runnable() {
                            @Override
                            public void run() {
                                // CR-LF pairs are removed before loading, and with a null base
                                // URL, relative links in the HTML have no base to resolve against.
                                passage_ques.loadDataWithBaseURL(null, currentQuestion.getComprehension().replace("\r\n", ""), "text/html", "UTF-8", null);
                            }
                        });
                        passage_status = true;
                    } else {
                        // Collapsing restores the starting look but leaves the loaded page in the
                        // hidden WebView.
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
            pasage_layout.setVisibility(View.GONE);
        }


        // For type "1" questions, this is the index in the option container of the correct option;
        // 0 stands for A.
        int optionvariable1 = 0;
        LinearLayout layout = convertView.findViewById(R.id.radio_group_plus);
        web_exp = convertView.findViewById(R.id.expalnation1);
        TextView f_explanation = convertView.findViewById(R.id.f_explanation);
        f_explanation.setText("Explanation");
        // The colour string from RelatedColorBean must be in a form Color.parseColor accepts, or
        // it throws.
        f_explanation.setTextColor(Color.parseColor(relatedColorBean.getToolbarBgColor()));

        final TextView referquestion = convertView.findViewById(R.id.referquestion);

        // Type "3" colouring reaches these labels by id, while type "1" reaches labels through the
        // children of radio_group_plus.
        final TextView optA = convertView.findViewById(R.id.a);
        final TextView optB = convertView.findViewById(R.id.b);
        final TextView optC = convertView.findViewById(R.id.c);
        final TextView optD = convertView.findViewById(R.id.d);
        final TextView optE = convertView.findViewById(R.id.e);
        final WebView web_q = convertView.findViewById(R.id.qw);
        final WebView aw = convertView.findViewById(R.id.aw);
        final WebView bw = convertView.findViewById(R.id.bw);
        final WebView cw = convertView.findViewById(R.id.cw);
        final WebView dw = convertView.findViewById(R.id.dw);
        final WebView ew = convertView.findViewById(R.id.ew);
        TextView question_no = (TextView) convertView.findViewById(R.id.quest_no);
        quest_no = (TextView) convertView.findViewById(R.id.quest_no);
        // Numbers are 1-based: position 0 shows "Q1".
        question_no.setText("Q" + (position + 1));


        // Option E is hidden when the configured option count is not "5", but the check on option
        // E's own text further down sets its final visibility.
        if (!relatedColorBean.getNumofoptions().equalsIgnoreCase("5")) {
            optE.setVisibility(View.GONE);
            ew.setVisibility(View.GONE);
        }
        // Every label and option WebView is reset to black text on a transparent background before
        // any colouring, because a recycled row still holds the colours of its previous question.
        optA.setTextColor(Color.BLACK);
        optB.setTextColor(Color.BLACK);
        optC.setTextColor(Color.BLACK);
        optD.setTextColor(Color.BLACK);
        optE.setTextColor(Color.BLACK);

        optA.setBackgroundColor(Color.TRANSPARENT);
        optB.setBackgroundColor(Color.TRANSPARENT);
        optC.setBackgroundColor(Color.TRANSPARENT);
        optD.setBackgroundColor(Color.TRANSPARENT);
        optE.setBackgroundColor(Color.TRANSPARENT);
        aw.setBackgroundColor(Color.TRANSPARENT);
        bw.setBackgroundColor(Color.TRANSPARENT);
        cw.setBackgroundColor(Color.TRANSPARENT);
        dw.setBackgroundColor(Color.TRANSPARENT);
        ew.setBackgroundColor(Color.TRANSPARENT);

        // Same setup as the passage WebView: DOM storage on, file URL access off, cache cleared,
        // images loaded, no zoom controls and the shared client class.
        web_q.getSettings().setDomStorageEnabled(true);
        web_q.getSettings().setAllowFileAccessFromFileURLs(false);
        web_q.getSettings().setAllowUniversalAccessFromFileURLs(false);
        web_q.clearCache(true);
        web_q.getSettings().setLoadsImagesAutomatically(true);
        web_q.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        web_q.getSettings().setBuiltInZoomControls(false);
        web_q.setWebViewClient(new MyClientWebView());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            web_q.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Posted like the passage load, so the question HTML is loaded after getView returns.
        web_q.post(new Runnable() {
            @Override
            public void run() {
                web_q.loadDataWithBaseURL(null, currentQuestion.getQuestion().replace("\r\n", ""), "text/html", "UTF-8", null);
            }
        });


        // Only option A has its CR-LF pairs turned into spaces; options B to E are loaded as they
        // are.
        aw.loadDataWithBaseURL(null, currentQuestion.getOptionA().replace("\r\n", " "), "text/html", "UTF-8", null);
        bw.loadDataWithBaseURL(null, currentQuestion.getOptionB(), "text/html", "UTF-8", null);
        cw.loadDataWithBaseURL(null, currentQuestion.getOptionC(), "text/html", "UTF-8", null);
        dw.loadDataWithBaseURL(null, currentQuestion.getOptionD(), "text/html", "UTF-8", null);
        // Empty option E text hides its label and view; any text shows both, whatever the
        // configured option count.
        if (currentQuestion.getOptionE().isEmpty()) {
            optE.setVisibility(View.GONE);
            ew.setVisibility(View.GONE);
        } else {
            optE.setVisibility(View.VISIBLE);
            ew.loadDataWithBaseURL(null, currentQuestion.getOptionE(), "text/html", "UTF-8", null);
            ew.setVisibility(View.VISIBLE);
        }
        String exp = currentQuestion.getExplanation();
        // The explanation is hidden when it is empty or the literal text "null", yet it is loaded
        // into the WebView in either case.
        if (exp.equalsIgnoreCase("") || currentQuestion.getExplanation().equalsIgnoreCase("null")) {
            f_explanation.setVisibility(View.GONE);
            web_exp.setVisibility(View.GONE);
        } else {
            f_explanation.setVisibility(View.VISIBLE);
            web_exp.setVisibility(View.VISIBLE);
        }
        web_exp.loadDataWithBaseURL(null, currentQuestion.getExplanation(), "text/html", "UTF-8", null);

        // Type "1" is single answer: Selected_answer holds 0 for none or 1 to 5 for A to E, and
        // Answer holds the key letter.
        if (currentQuestion.getQuestion_type().equalsIgnoreCase("1")) {
            String optionselected = "";
            if (currentQuestion.getSelected_answer() == 1) {
                optionselected = "A";
            } else if (currentQuestion.getSelected_answer() == 2) {
                optionselected = "B";
            } else if (currentQuestion.getSelected_answer() == 3) {
                optionselected = "C";
            } else if (currentQuestion.getSelected_answer() == 4) {
                optionselected = "D";
            } else if (currentQuestion.getSelected_answer() == 5) {
                optionselected = "E";
            } else if (currentQuestion.getSelected_answer() == 0) {
                optionselected = "UnAnswered";
            }
            // Turns the 1-based choice into a child index of the option container: 2 (B) gives 1.
            // Each child is a LinearLayout whose first child is the option label.
            int ssa = currentQuestion.getSelected_answer() - 1;

            // If the chosen letter matches the key, only that label is coloured, in the secondary
            // icon colour.
            if (currentQuestion.getAnswer().equalsIgnoreCase(optionselected)) {
                // Precondition: the container must have a child at ssa, so the choice must point
                // to an option that is laid out.
                LinearLayout view1 = (LinearLayout) layout.getChildAt(ssa);
                TextView qop = (TextView) view1.getChildAt(0);
                qop.setTextColor(Color.WHITE);
                qop.setBackgroundColor(Color.parseColor(relatedColorBean.getFonticonSecondaryColor().toString()));
            } else {
                // Wrong or no answer. A given answer turns the picked label red. For example,
                // choice 2 with key "D" makes child 1 red, and child 3 gets the key colour below.
                if (currentQuestion.getSelected_answer() != 0) {
                    LinearLayout view1 = (LinearLayout) layout.getChildAt(ssa);
                    TextView qop1 = (TextView) view1.getChildAt(0);
                    qop1.setTextColor(Color.WHITE);
                    qop1.setBackgroundColor(Color.RED);

                }
                // Maps the key letter to a child index, A=0 up to E=4; any other key falls back to
                // 0.
                if (currentQuestion.getAnswer().equalsIgnoreCase("A")) {
                    optionvariable1 = 0;
                } else if (currentQuestion.getAnswer().equalsIgnoreCase("B")) {
                    optionvariable1 = 1;
                } else if (currentQuestion.getAnswer().equalsIgnoreCase("C")) {
                    optionvariable1 = 2;
                } else if (currentQuestion.getAnswer().equalsIgnoreCase("D")) {
                    optionvariable1 = 3;
                } else if (currentQuestion.getAnswer().equalsIgnoreCase("E")) {
                    optionvariable1 = 4;
                } else {
                    optionvariable1 = 0;
                }
                LinearLayout view1 = (LinearLayout) layout.getChildAt(optionvariable1);
                TextView qop2 = (TextView) view1.getChildAt(0);
                // An answered question marks the key in the secondary colour; an unanswered one
                // marks it in the unanswerd colour.
                if (currentQuestion.getSelected_answer() != 0) {
                    qop2.setTextColor(Color.WHITE);
                    qop2.setBackgroundColor(Color.parseColor(relatedColorBean.getFonticonSecondaryColor().toString()));

                } else {
                    qop2.setTextColor(Color.WHITE);
                    qop2.setBackgroundColor(context.getResources().getColor(R.color.unanswerd));
                }

            }


        } else if (currentQuestion.getQuestion_type().equalsIgnoreCase("3")) {
            // Type "3" is multiple answer: Multians holds the stored selection and Answer a comma
            // list of key letters, lowered and trimmed as a whole but not trimmed letter by letter
            // or sorted.
            String multians = getquestions.get(position).getMultians();
            String getans = getquestions.get(position).getAnswer();
            String[] correctLetters = getans.toLowerCase().trim().split(",");
            List<String> correctAns = new ArrayList<String>(Arrays.asList(correctLetters));

            if (multians != null) {
                // A stored selection such as "[A, C]" becomes "a,c", then ["a","c"], lower case
                // like the key; all whitespace is dropped.
                String userselectedans = multians.replace("[", "").replace("]", "").replaceAll("\\s+", "").trim().toLowerCase();
                String[] selectedLetters = null;
                // A selection without a comma becomes a single element; a stored "[]" gives [""],
                // which matches no letter.
                if (userselectedans.contains(",")) {
                    selectedLetters = userselectedans.split(",");
                } else {
                    selectedLetters = new String[]{userselectedans};
                }

                // Only the selections are sorted; the key keeps its stored order, and the
                // equal-size branch below compares the two lists position by position.
                Arrays.sort(selectedLetters);
                List<String> selectedAns = new ArrayList<String>(Arrays.asList(selectedLetters));
                // Example of equal sizes: key "a,c" and selection "[C, A]" sorts to [a, c], so
                // both pairs match and A and C turn green. On a mismatched pair, the picked label
                // turns red and then the key letter at that position turns green, so a later pair
                // can repaint a label.
                if (selectedAns.size() == correctAns.size()) {
                    for (int i = 0; i < correctAns.size(); i++) {
                        if (selectedAns.get(i).equalsIgnoreCase(correctAns.get(i))) {
                            if (selectedAns.get(i).equalsIgnoreCase("A")) {
                                optA.setBackgroundColor(Color.GREEN);
                            } else if (selectedAns.get(i).equalsIgnoreCase("B")) {
                                optB.setBackgroundColor(Color.GREEN);
                            } else if (selectedAns.get(i).equalsIgnoreCase("C")) {
                                optC.setBackgroundColor(Color.GREEN);
                            } else if (selectedAns.get(i).equalsIgnoreCase("D")) {
                                optD.setBackgroundColor(Color.GREEN);
                            } else if (selectedAns.get(i).equalsIgnoreCase("E")) {
                                optE.setBackgroundColor(Color.GREEN);
                            }
                        } else {
                            if (selectedAns.get(i).equalsIgnoreCase("A")) {
                                optA.setBackgroundColor(Color.RED);
                            } else if (selectedAns.get(i).equalsIgnoreCase("B")) {
                                optB.setBackgroundColor(Color.RED);
                            } else if (selectedAns.get(i).equalsIgnoreCase("C")) {
                                optC.setBackgroundColor(Color.RED);
                            } else if (selectedAns.get(i).equalsIgnoreCase("D")) {
                                optD.setBackgroundColor(Color.RED);
                            } else if (selectedAns.get(i).equalsIgnoreCase("E")) {
                                optE.setBackgroundColor(Color.RED);
                            }
                            if (correctAns.get(i).equalsIgnoreCase("A")) {
                                optA.setBackgroundColor(Color.GREEN);
                            } else if (correctAns.get(i).equalsIgnoreCase("B")) {
                                optB.setBackgroundColor(Color.GREEN);
                            } else if (correctAns.get(i).equalsIgnoreCase("C")) {
                                optC.setBackgroundColor(Color.GREEN);
                            } else if (correctAns.get(i).equalsIgnoreCase("D")) {
                                optD.setBackgroundColor(Color.GREEN);
                            } else if (correctAns.get(i).equalsIgnoreCase("E")) {
                                optE.setBackgroundColor(Color.GREEN);
                            }
                        }

                    }
                } else {
                    // Different sizes: each selection turns green if it appears anywhere in the
                    // key and red if not.
                    for (int i = 0; i < selectedAns.size(); i++) {
                        boolean containsvalue = false;
                        for (int j = 0; j < correctAns.size(); j++) {
                            if (selectedAns.get(i).equalsIgnoreCase(correctAns.get(j))) {
                                containsvalue = true;
                            }
                        }
                        if (containsvalue == true) {
                            if (selectedAns.get(i).equalsIgnoreCase("A")) {
                                optA.setBackgroundColor(Color.GREEN);
                            } else if (selectedAns.get(i).equalsIgnoreCase("B")) {
                                optB.setBackgroundColor(Color.GREEN);
                            } else if (selectedAns.get(i).equalsIgnoreCase("C")) {
                                optC.setBackgroundColor(Color.GREEN);
                            } else if (selectedAns.get(i).equalsIgnoreCase("D")) {
                                optD.setBackgroundColor(Color.GREEN);
                            } else if (selectedAns.get(i).equalsIgnoreCase("E")) {
                                optE.setBackgroundColor(Color.GREEN);
                            }

                        } else {
                            if (selectedAns.get(i).equalsIgnoreCase("A")) {
                                optA.setBackgroundColor(Color.RED);
                            } else if (selectedAns.get(i).equalsIgnoreCase("B")) {
                                optB.setBackgroundColor(Color.RED);
                            } else if (selectedAns.get(i).equalsIgnoreCase("C")) {
                                optC.setBackgroundColor(Color.RED);
                            } else if (selectedAns.get(i).equalsIgnoreCase("D")) {
                                optD.setBackgroundColor(Color.RED);
                            } else if (selectedAns.get(i).equalsIgnoreCase("E")) {
                                optE.setBackgroundColor(Color.RED);
                            }

                        }

                    }
                    // Example: key "a,b,c" with selection "[A, D]" gives A green and D red, then B
                    // and C in the unanswerd colour.
                    for (int i = 0; i < correctAns.size(); i++) {

                        // Both lists are lower case, so contains() finds each picked key letter.
                        // A key letter not found among the selections gets the unanswerd colour.
                        if (!selectedAns.contains(correctAns.get(i))) {
                            if (correctAns.get(i).equalsIgnoreCase("A")) {
                                optA.setBackgroundColor(context.getResources().getColor(R.color.unanswerd));
                            } else if (correctAns.get(i).equalsIgnoreCase("B")) {
                                optB.setBackgroundColor(context.getResources().getColor(R.color.unanswerd));
                            } else if (correctAns.get(i).equalsIgnoreCase("C")) {
                                optC.setBackgroundColor(context.getResources().getColor(R.color.unanswerd));
                            } else if (correctAns.get(i).equalsIgnoreCase("D")) {
                                optD.setBackgroundColor(context.getResources().getColor(R.color.unanswerd));
                            } else if (correctAns.get(i).equalsIgnoreCase("E")) {
                                optE.setBackgroundColor(context.getResources().getColor(R.color.unanswerd));
                            }
                        }
                    }
                }
            } else {
                // With no stored selection, every key letter is shown in the unanswerd colour and
                // nothing is marked red or green.
                for (int i = 0; i < correctAns.size(); i++) {
                    if (correctAns.get(i).equalsIgnoreCase("A")) {
                        optA.setBackgroundColor(context.getResources().getColor(R.color.unanswerd));
                    } else if (correctAns.get(i).equalsIgnoreCase("B")) {
                        optB.setBackgroundColor(context.getResources().getColor(R.color.unanswerd));
                    } else if (correctAns.get(i).equalsIgnoreCase("C")) {
                        optC.setBackgroundColor(context.getResources().getColor(R.color.unanswerd));
                    } else if (correctAns.get(i).equalsIgnoreCase("D")) {
                        optD.setBackgroundColor(context.getResources().getColor(R.color.unanswerd));
                    } else if (correctAns.get(i).equalsIgnoreCase("E")) {
                        optE.setBackgroundColor(context.getResources().getColor(R.color.unanswerd));
                    }

                }
            }
        }

        // Returns the reused or inflated row, now filled for this position.
        return convertView;
    }

    /**
     * WebViewClient used by the question and passage WebViews; it overrides only the SSL error
     * callback and passes it to the default implementation.
     */
    private class MyClientWebView extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // The default handling cancels the load, so a page that hits a certificate error is
            // not shown.
            super.onReceivedSslError(view, handler, error);
        }
    }
}
