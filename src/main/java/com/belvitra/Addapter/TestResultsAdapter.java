/*
 * Binds each question of a finished test to a review row showing the question, its options, an
 * optional explanation and, for passage questions, a collapsible passage, all rendered as HTML in
 * WebViews. getView reads one question bean, resets the colours a recycled row may still carry,
 * loads the HTML, and then marks answers by question type. Type "1" colours the chosen and correct
 * rows inside radio_group_plus, while type "3" colours the letter labels a to e from comma lists.
 * RelatedColorBean, built once per adapter, supplies the theme colours and the option count, and
 * every WebView uses the same inner MyClientWebView.
 */
package com.belvitra.Addapter;

import android.content.Context;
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

import im.delight.android.webview.AdvancedWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps the question list exactly as passed, so getCount and getItem always reflect its current
 * contents.
 */
public class TestResultsAdapter extends BaseAdapter{
    List<question> getquestions;
    private Context context;
    /**
     * Shared by all rows; getView overwrites it on every call, so it only points at the number
     * label of the row bound last.
     */
    TextView quest_no;
    RelatedColorBean relatedColorBean;

    public TestResultsAdapter(List<question> getquestions, Context context) {
        this.getquestions = getquestions;
        this.context = context;
        // Built once with the context; getView reads the toolbar colour, the secondary icon colour
        // and the number of options from it for every row.
        relatedColorBean = new RelatedColorBean(context);
    }

    @Override
    public int getCount() {
        return getquestions.size();
    }

    @Override
    public Object getItem(int position) {
        return getquestions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they do not follow an item if the list is reordered.
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row keeps whatever visibility and colours the previous question left, which
        // is why every part below is set explicitly on each bind.
        View view = convertView;
        if (view == null) {
            // Inflating with the parent but without attaching gives the row the parent's layout
            // parameters; the list view adds it itself.
            LayoutInflater inflater = (LayoutInflater)     context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.preview_webadapter, parent, false);
        }
        // Captured as final so the posted loaders and the click listener below can read it after
        // getView returns.
        final question selectedq = getquestions.get(position);
/*---------------------- start passage_layout -----------------------------*/

        TextView passege_hide;
        LinearLayout exp_textlay;
        final WebView passage_ques1;

        final LinearLayout passage_layout = (LinearLayout) view.findViewById(R.id.passage_layout);
        // Hidden first so a recycled row from a passage question does not keep showing its
        // passage; only is_passage equal to "1", in any case, shows it.
        passage_layout.setVisibility(View.GONE);
        if (selectedq.getIs_passage().equalsIgnoreCase("1")) {
            passage_layout.setVisibility(View.VISIBLE);

            // The icon typeface is read from assets on every bind of a passage row.
            final Typeface fontAwesomeFont = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
            final TextView passege = (TextView) view.findViewById(R.id.passege);
            passage_ques1 = (AdvancedWebView) view.findViewById(R.id.passage_ques);
            passege_hide = (TextView) view.findViewById(R.id.passege_hide);
            passege.setText(context.getResources().getString(R.string.passege_heading));
            final TextView expTv1= (TextView) view.findViewById(R.id.btn);
            exp_textlay = (LinearLayout) view.findViewById(R.id.exp_textlay);
            passege_hide.setText(context.getResources().getString(R.string.passege_hide));
            // Every bind starts the passage collapsed, with the heading shown and the hide label
            // and body hidden, which matches the listener's flag starting at false.
            passege_hide.setVisibility(View.GONE);
            passege.setVisibility(View.VISIBLE);
            exp_textlay.setVisibility(View.GONE);

            // The plus and minus strings are drawn in the Font Awesome face, so the typeface is
            // set again together with each text change.
            expTv1.setText(R.string.plus_icon);
            expTv1.setTypeface(fontAwesomeFont);
            expTv1.setTextColor(Color.WHITE);

            // A new listener replaces the old one on every bind, so the expanded state lives only
            // in this listener and resets whenever the row is rebound.
            expTv1.setOnClickListener( new View.OnClickListener() {
                /*------------------------- Expand Passage Text Click -----------*/

                boolean passage_status = false;

                @Override
                public void onClick(View view) {

                    // Expanding swaps in a red minus icon, shows the body and the hide label, and
                    // reloads the passage HTML each time; collapsing only hides views and leaves
                    // the loaded page in place.
                    if(!passage_status){
                        expTv1.setText(R.string.minus_icon);
                        expTv1.setTypeface(fontAwesomeFont);
                        expTv1.setTextColor(Color.RED);
                        exp_textlay.setVisibility(View.VISIBLE);
                        passege.setVisibility(View.GONE);
                        passege_hide.setVisibility(View.VISIBLE);

                        // The passage view gets the same setup as the question and explanation
                        // views: DOM storage on, file-URL access off, cache cleared, images
                        // loaded, no zoom controls.
                        passage_ques1.getSettings().setDomStorageEnabled(true);
                        passage_ques1.getSettings().setAllowFileAccessFromFileURLs(false);
                        passage_ques1.getSettings().setAllowUniversalAccessFromFileURLs(false);
                        passage_ques1.clearCache(true);
                        passage_ques1.getSettings().setLoadsImagesAutomatically(true);
                        passage_ques1.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
                        passage_ques1.getSettings().setBuiltInZoomControls(false);
                        passage_ques1.setWebViewClient(new MyClientWebView());
                        // Mixed content mode exists only from API 21, hence the version check;
                        // older versions skip it.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                            passage_ques1.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                        // Posting defers the load to the view's message queue, after the current
                        // click handling; a null base URL makes relative links resolve against
                        // about:blank.
                        passage_ques1.post(new Runnable() {
                            @Override
                            public void run() {
                                // CR-LF pairs are removed outright, not replaced, so words
                                // separated only by a line break run together.
                                passage_ques1.loadDataWithBaseURL(null, selectedq.getComprehension().replace("\r\n", ""), "text/html", "UTF-8", null);
                            }
                        });

                        passage_status = true;
                    }else{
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


        /* ----------------------------------End Passage Webview------------------------------*/


        LinearLayout radio_group_plus = (LinearLayout) view.findViewById(R.id.radio_group_plus);
        final WebView web_exp = (WebView) view.findViewById(R.id.expalnation1);
        TextView f_explanation = (TextView)view.findViewById(R.id.f_explanation);
        f_explanation.setText("Explanation");
        // parseColor throws IllegalArgumentException if the bean's colour string is not in a form
        // Color understands.
        f_explanation.setTextColor(Color.parseColor(relatedColorBean.getToolbarBgColor()));
        quest_no= (TextView) view.findViewById(R.id.quest_no);
        // Numbering is 1-based from the list position: position 0 shows Q1, position 4 shows Q5.
        quest_no.setText("Q"+(position+1));


        TextView referquestion= (TextView) view.findViewById(R.id.referquestion);
        TextView a=(TextView)view.findViewById(R.id.a);
        TextView b=(TextView)view.findViewById(R.id.b);
        TextView c=(TextView)view.findViewById(R.id.c);
        TextView d=(TextView)view.findViewById(R.id.d);
        TextView e=(TextView)view.findViewById(R.id.e);
               WebView web_q = (WebView) view.findViewById(R.id.qw);
        final WebView a1=(WebView)view.findViewById(R.id.aw);
        final WebView b1=(WebView)view.findViewById(R.id.bw);
        final WebView c1=(WebView)view.findViewById(R.id.cw);
        final WebView d1=(WebView)view.findViewById(R.id.dw);
        final WebView e1=(WebView)view.findViewById(R.id.ew);

        // Option E is hidden unless the bean reports five options; the option E check further down
        // runs later and can show it again when the question has E text.
        if(!relatedColorBean.getNumofoptions().equalsIgnoreCase("5")){
            e.setVisibility(View.GONE);
            e1.setVisibility(View.GONE);
        }
        // Reset text and background on every label and option view so green or red marks from a
        // recycled row's earlier question do not carry over.
        a.setTextColor(Color.BLACK);
        b.setTextColor(Color.BLACK);
        c.setTextColor(Color.BLACK);
        d.setTextColor(Color.BLACK);
        e.setTextColor(Color.BLACK);
       a.setBackgroundColor(Color.TRANSPARENT);
       b.setBackgroundColor(Color.TRANSPARENT);
       c.setBackgroundColor(Color.TRANSPARENT);
       d.setBackgroundColor(Color.TRANSPARENT);
       e.setBackgroundColor(Color.TRANSPARENT);
            a1.setBackgroundColor(Color.TRANSPARENT);
            b1.setBackgroundColor(Color.TRANSPARENT);
            c1.setBackgroundColor(Color.TRANSPARENT);
            d1.setBackgroundColor(Color.TRANSPARENT);
            e1.setBackgroundColor(Color.TRANSPARENT);

        referquestion.setText("Q. ");
        web_q.getSettings().setDomStorageEnabled(true);
        web_q.getSettings().setAllowFileAccessFromFileURLs(false);
        web_q.getSettings().setAllowUniversalAccessFromFileURLs(false);
        web_q.clearCache(true);
        web_q.getSettings().setLoadsImagesAutomatically(true);
        web_q.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        web_q.getSettings().setBuiltInZoomControls(false);
        web_q.setWebViewClient(new MyClientWebView());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            web_q.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Loaded through post like the passage, with CR-LF pairs removed from the question HTML.
        web_q.post(new Runnable() {
            @Override
            public void run() {
                web_q.loadDataWithBaseURL(null, selectedq.getQuestion().replace("\r\n", ""), "text/html", "UTF-8", null);
            }
        });

        // Option A has CR-LF replaced by a space, while options B to D load unchanged; these four
        // load at once rather than through post.
        a1.loadDataWithBaseURL(null, selectedq.getOptionA().replace("\r\n", " "), "text/html", "UTF-8", null);
        b1.loadDataWithBaseURL(null, selectedq.getOptionB(), "text/html", "UTF-8", null);
        c1.loadDataWithBaseURL(null, selectedq.getOptionC(), "text/html", "UTF-8", null);
        d1.loadDataWithBaseURL(null, selectedq.getOptionD(), "text/html", "UTF-8", null);


        // Empty option E text hides both its label and its view whatever the option count says;
        // any text shows both.
        if (selectedq.getOptionE().isEmpty()) {
            e.setVisibility(View.GONE);
            e1.setVisibility(View.GONE);
        } else {
            e.setVisibility(View.VISIBLE);
            e1.loadDataWithBaseURL(null, selectedq.getOptionE(), "text/html", "UTF-8", null);
            e1.setVisibility(View.VISIBLE);
        }


        // An explanation that is empty or the literal string "null", in any case, hides the
        // heading and view; the HTML below is still loaded either way.
        if (selectedq.getExplanation().equalsIgnoreCase("") || selectedq.getExplanation().equalsIgnoreCase("null")) {
            f_explanation.setVisibility(View.GONE);
            web_exp.setVisibility(View.GONE);
        }else{
            f_explanation.setVisibility(View.VISIBLE);
            web_exp.setVisibility(View.VISIBLE);
        }

        web_exp.getSettings().setDomStorageEnabled(true);
        web_exp.getSettings().setAllowFileAccessFromFileURLs(false);
        web_exp.getSettings().setAllowUniversalAccessFromFileURLs(false);
        web_exp.clearCache(true);
        web_exp.getSettings().setLoadsImagesAutomatically(true);
        web_exp.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        web_exp.getSettings().setBuiltInZoomControls(false);
        web_exp.setWebViewClient(new MyClientWebView());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            web_exp.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Loaded after the same settings as the question view, with CR-LF pairs removed.
        web_exp.post(new Runnable() {
            @Override
            public void run() {
                web_exp.loadDataWithBaseURL(null, selectedq.getExplanation().replace("\r\n", ""), "text/html", "UTF-8", null);
            }
        });






        // Type "1" is single choice: letters map to child indexes of radio_group_plus (A=0 to
        // E=4), and the first child of each LinearLayout there is the TextView that gets coloured.
        if (selectedq.getQuestion_type().equalsIgnoreCase("1")) {

            int optselected;
            int correvt = 0;
            String optionselected = "";
            // A trimmed, case-insensitive match turns the stored choice into 1 to 5; anything
            // else, such as an empty or unknown value, becomes 0 with the marker "UnAnswered".
            if (selectedq.getOption_selected().trim().equalsIgnoreCase("A")) {
                optselected = 1;
                optionselected = "A";
            } else if (selectedq.getOption_selected().trim().equalsIgnoreCase("B")) {
                optselected = 2;
                optionselected = "B";
            } else if (selectedq.getOption_selected().trim().equalsIgnoreCase("C")) {
                optselected = 3;
                optionselected = "C";
            } else if (selectedq.getOption_selected().trim().equalsIgnoreCase("D")) {
                optselected = 4;
                optionselected = "D";
            } else if (selectedq.getOption_selected().trim().equalsIgnoreCase("E")) {
                optselected = 5;
                optionselected = "E";
            } else {
                optselected = 0;
                optionselected = "UnAnswered";
            }


            // Shift to a 0-based child index; 0 stays 0, and the unanswered case uses that index
            // only if the answer itself equals "UnAnswered".
            if (optselected != 0) {
                optselected = optselected - 1;
            }

            // Correct choice: only that option's label is marked, white on the secondary theme
            // colour. Example: chosen "b " trims to B, giving index 1; answer "B" matches, so
            // child 1 is coloured.
            if (selectedq.getAnswer().equalsIgnoreCase(optionselected)) {

                LinearLayout layout2 = (LinearLayout) radio_group_plus.getChildAt(optselected);
                TextView ss = (TextView) layout2.getChildAt(0);
                ss.setTextColor(Color.WHITE);

                ss.setBackgroundColor(Color.parseColor(relatedColorBean.getFonticonSecondaryColor().toString()));

            } else {
                // Wrong or missing choice: find the answer's index; an answer outside A to E
                // leaves it at 0, so child 0 is marked as correct.
                if (selectedq.getAnswer().equalsIgnoreCase("A")) {
                    correvt = 0;
                } else if (selectedq.getAnswer().equalsIgnoreCase("B")) {
                    correvt = 1;
                } else if (selectedq.getAnswer().equalsIgnoreCase("C")) {
                    correvt = 2;
                } else if (selectedq.getAnswer().equalsIgnoreCase("D")) {
                    correvt = 3;
                } else if (selectedq.getAnswer().equalsIgnoreCase("E")) {
                    correvt = 4;
                }
                LinearLayout layout = (LinearLayout) radio_group_plus.getChildAt(correvt);
                TextView ss1 = (TextView) layout.getChildAt(0);

                // Example: chosen C (index 2) and answer B (index 1) give child 2 the incorrect
                // colour and child 1 the secondary colour. When unanswered, only the correct child
                // is marked, in the unanswered colour.
                if (!optionselected.equalsIgnoreCase("UnAnswered")) {

                    LinearLayout layout2 = (LinearLayout) radio_group_plus.getChildAt(optselected);
                    TextView ss = (TextView) layout2.getChildAt(0);
                    ss.setTextColor(Color.WHITE);
                    ss.setBackgroundColor(context.getResources().getColor(R.color.incorrect));

                    ss1.setTextColor(Color.WHITE);
                    ss1.setBackgroundColor(Color.parseColor(relatedColorBean.getFonticonSecondaryColor().toString()));
                } else {
                    ss1.setTextColor(Color.WHITE);
                    ss1.setBackgroundColor(context.getResources().getColor(R.color.unanswerd));
                }
            }

        } else if (selectedq.getQuestion_type().equalsIgnoreCase("3")) {

            // Type "3" is multiple choice: the answer and the selection are lower-cased comma
            // lists of letters, and the coloured views are the labels a to e rather than
            // radio_group_plus.
            String multians = getquestions.get(position).getMultians();
            String correvtAns = getquestions.get(position).getAnswer();
            correvtAns = correvtAns.toLowerCase().trim();
            // Only the whole answer string is trimmed before the split, and its letters keep their
            // stored order.
            String[] correctLetters = correvtAns.split(",");
            List<String> correctAns = new ArrayList<String>(Arrays.asList(correctLetters));

            // A null selection counts as unanswered and goes to the last branch, which gives every
            // answer letter the unanswered colour.
            if (multians != null) {
                // Brackets and all whitespace are stripped, so a selection stored as "[b, a]"
                // becomes "b,a".
                multians = multians.replace("[", "");
                multians = multians.replace("]", "");
                multians = multians.replaceAll("\\s+", "");
                multians = multians.trim().toLowerCase();
                String[] selectedLetters = null;
                if (multians.contains(",")) {
                    selectedLetters = multians.split(",");
                } else {
                    selectedLetters = new String[]{multians};
                }
                // Only the selection is sorted, so the equal-size comparison below pairs sorted
                // selected letters with answer letters in stored order.
                Arrays.sort(selectedLetters);
                List<String> selectedAns = new ArrayList<String>(Arrays.asList(selectedLetters));
                // With equal sizes, letters are compared index by index. Example: selected "[b,
                // a]" sorts to a,b and the answer is "a,c". At index 0, a equals a, so a turns
                // green; at index 1, b differs from c, so b turns red and c green.
                if (selectedAns.size() == correctAns.size()) {
                    for (int opt = 0; opt < correctAns.size(); opt++) {

                        if (selectedAns.get(opt).equalsIgnoreCase(correctAns.get(opt))) {
                            if (selectedAns.get(opt).equalsIgnoreCase("A")) {
                                a.setBackgroundColor(Color.GREEN);

                            } else if (selectedAns.get(opt).equalsIgnoreCase("B")) {
                                b.setBackgroundColor(Color.GREEN);

                            } else if (selectedAns.get(opt).equalsIgnoreCase("C")) {
                                c.setBackgroundColor(Color.GREEN);

                            } else if (selectedAns.get(opt).equalsIgnoreCase("D")) {
                                d.setBackgroundColor(Color.GREEN);

                            } else if (selectedAns.get(opt).equalsIgnoreCase("E")) {
                                e.setBackgroundColor(Color.GREEN);

                            }
                        } else {
                            if (selectedAns.get(opt).equalsIgnoreCase("A")) {
                                a.setBackgroundColor(Color.RED);

                            } else if (selectedAns.get(opt).equalsIgnoreCase("B")) {
                                b.setBackgroundColor(Color.RED);

                            } else if (selectedAns.get(opt).equalsIgnoreCase("C")) {
                                c.setBackgroundColor(Color.RED);

                            } else if (selectedAns.get(opt).equalsIgnoreCase("D")) {
                                d.setBackgroundColor(Color.RED);

                            } else if (selectedAns.get(opt).equalsIgnoreCase("E")) {
                                e.setBackgroundColor(Color.RED);

                            }

                            // Colours set at later indexes overwrite earlier ones on the same
                            // label, so a label's final colour is the one set by the last index
                            // that touched it.
                            if (correctAns.get(opt).equalsIgnoreCase("A")) {
                                a.setBackgroundColor(Color.GREEN);

                            } else if (correctAns.get(opt).equalsIgnoreCase("B")) {
                                b.setBackgroundColor(Color.GREEN);

                            } else if (correctAns.get(opt).equalsIgnoreCase("C")) {
                                c.setBackgroundColor(Color.GREEN);

                            } else if (correctAns.get(opt).equalsIgnoreCase("D")) {
                                d.setBackgroundColor(Color.GREEN);

                            } else if (correctAns.get(opt).equalsIgnoreCase("E")) {
                                e.setBackgroundColor(Color.GREEN);

                            }
                        }
                    }
                } else {
                    // With unequal sizes, each selected letter turns green if it appears anywhere
                    // in the answer and red if it does not.
                    for (int seloption = 0; seloption < selectedAns.size(); seloption++) {
                        boolean yesexsist = false;
                        for (int opt = 0; opt < correctAns.size(); opt++) {

                            if (selectedAns.get(seloption).equalsIgnoreCase(correctAns.get(opt))) {
                                yesexsist = true;
                            }
                        }

                        if (yesexsist == true) {
                            if (selectedAns.get(seloption).equalsIgnoreCase("A")) {
                                a.setBackgroundColor(Color.GREEN);

                            } else if (selectedAns.get(seloption).equalsIgnoreCase("B")) {
                                b.setBackgroundColor(Color.GREEN);

                            } else if (selectedAns.get(seloption).equalsIgnoreCase("C")) {
                                c.setBackgroundColor(Color.GREEN);

                            } else if (selectedAns.get(seloption).equalsIgnoreCase("D")) {
                                d.setBackgroundColor(Color.GREEN);

                            } else if (selectedAns.get(seloption).equalsIgnoreCase("E")) {
                                e.setBackgroundColor(Color.GREEN);

                            }
                        } else {
                            if (selectedAns.get(seloption).equalsIgnoreCase("A")) {
                                a.setBackgroundColor(Color.RED);

                            } else if (selectedAns.get(seloption).equalsIgnoreCase("B")) {
                                b.setBackgroundColor(Color.RED);

                            } else if (selectedAns.get(seloption).equalsIgnoreCase("C")) {
                                c.setBackgroundColor(Color.RED);

                            } else if (selectedAns.get(seloption).equalsIgnoreCase("D")) {
                                d.setBackgroundColor(Color.RED);

                            } else if (selectedAns.get(seloption).equalsIgnoreCase("E")) {
                                e.setBackgroundColor(Color.RED);

                            }
                        }
                    }
                    // Then each answer letter missing from the selection gets the unanswered
                    // colour. Example: selected a with answer a,c gives a green and c the
                    // unanswered colour; contains is case-sensitive, but both lists were
                    // lower-cased above.
                    for (int seloption = 0; seloption < correctAns.size(); seloption++) {
                        boolean yesexsist = false;
                        if (selectedAns.contains(correctAns.get(seloption))) {
                            yesexsist = true;
                        }
                        if (yesexsist == false) {
                            if (correctAns.get(seloption).equalsIgnoreCase("A")) {
                                a.setBackgroundColor(context.getResources().getColor(R.color.unanswerd));

                            } else if (correctAns.get(seloption).equalsIgnoreCase("B")) {
                                b.setBackgroundColor(context.getResources().getColor(R.color.unanswerd));

                            } else if (correctAns.get(seloption).equalsIgnoreCase("C")) {
                                c.setBackgroundColor(context.getResources().getColor(R.color.unanswerd));

                            } else if (correctAns.get(seloption).equalsIgnoreCase("D")) {
                                d.setBackgroundColor(context.getResources().getColor(R.color.unanswerd));

                            } else if (correctAns.get(seloption).equalsIgnoreCase("E")) {
                                e.setBackgroundColor(context.getResources().getColor(R.color.unanswerd));

                            }
                        }
                    }
                }

            } else {
                for (int opt = 0; opt < correctAns.size(); opt++) {
                    if (correctAns.get(opt).equalsIgnoreCase("A")) {
                        a.setBackgroundColor(context.getResources().getColor(R.color.unanswerd));

                    } else if (correctAns.get(opt).equalsIgnoreCase("B")) {
                        b.setBackgroundColor(context.getResources().getColor(R.color.unanswerd));

                    } else if (correctAns.get(opt).equalsIgnoreCase("C")) {
                        c.setBackgroundColor(context.getResources().getColor(R.color.unanswerd));

                    } else if (correctAns.get(opt).equalsIgnoreCase("D")) {
                        d.setBackgroundColor(context.getResources().getColor(R.color.unanswerd));

                    } else if (correctAns.get(opt).equalsIgnoreCase("E")) {
                        e.setBackgroundColor(context.getResources().getColor(R.color.unanswerd));

                    }
                }
            }
        }
        // Question types other than "1" and "3" get no answer marking, only the reset colours.
        return view;
    }
    /**
     * One new instance is set on each WebView; it overrides only the SSL error callback and passes
     * it to the base class.
     */
    private class MyClientWebView extends WebViewClient {
        @Override
        public void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error) {
            // The default handling cancels a page with a certificate error.
            super.onReceivedSslError(view, handler, error);
        }
    }

}
