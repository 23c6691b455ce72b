/*
 * Tests the answer review adapters and the question grids by building their rows under Robolectric
 * and reading colours back from the views. The helpers open option N of radio_group_plus and take
 * its first child's background or text colour; WebViews are read through their last loaded HTML.
 * The result screen test loads answers from the replacement backend, and the other tests feed the
 * adapters question beans built here. The grid tests tap a cell, then check the next started
 * intent and whether the host ran its timer hook and is finishing.
 */
package com.belvitra;

import static com.belvitra.Rows.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belvitra.Addapter.Exam_preWebviewAdapter;
import com.belvitra.Addapter.Exam_previewAdapter;
import com.belvitra.Addapter.ReviewAdapter;
import com.belvitra.Addapter.ReviewWebAdapter;
import com.belvitra.Addapter.TestResultsAdapter;
import com.belvitra.Addapter.testreviewadapter;
import com.belvitra.Bean.RelatedColorBean;
import com.belvitra.Bean.TestDetails;
import com.belvitra.Bean.question;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.ApiServer;

/** Answer review rows and the question grids of a running test. */
@RunWith(RobolectricTestRunner.class)
public class AnswerReviewTest {
    /**
     * Expected colour of a correct option and of an answered grid cell; it is compared as a fixed
     * value, not read from resources.
     */
    private static final int SECONDARY = Color.parseColor("#4CAF50");

    /**
     * Each option is a LinearLayout whose first child carries a ColorDrawable background; the cast
     * throws, and so fails the test, if an adapter sets another kind of drawable.
     */
    private static int background(View row, int option) {
        LinearLayout options = row.findViewById(R.id.radio_group_plus);
        return ((ColorDrawable) ((LinearLayout) options.getChildAt(option)).getChildAt(0).getBackground()).getColor();
    }

    /**
     * Takes the same path as background, but reads the first child's text colour, which
     * ReviewAdapter and ReviewWebAdapter colour instead of the background.
     */
    private static int textColour(View row, int option) {
        LinearLayout options = row.findViewById(R.id.radio_group_plus);
        return ((TextView) ((LinearLayout) options.getChildAt(option)).getChildAt(0)).getCurrentTextColor();
    }

    private static String explanation(View row) {
        return shadowOf((WebView) row.findViewById(R.id.expalnation1)).getLastLoadDataWithBaseURL().data;
    }

    /**
     * Resolved from resources on every call, so the expected value follows the colour resource.
     */
    private static int unanswered() {
        return RuntimeEnvironment.getApplication().getColor(R.color.unanswerd);
    }

    /** Opens and closes the passage of a passage row, shown on the screen, checking the panel each time. */
    private static void togglePassage(AppCompatActivity screen, View row, boolean webView, String passage) {
        // Adding the row to the activity gives it a window, as a list row on screen has, before
        // its visibility and clicks are checked.
        screen.addContentView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        assertTrue(Rows.shown(row, R.id.passage_layout));
        assertFalse(Rows.shown(row, R.id.exp_textlay));
        // The first click opens the panel: it shows the body and the hide control, and the button
        // text becomes the minus icon.
        row.findViewById(R.id.btn).performClick();
        assertTrue(Rows.shown(row, R.id.exp_textlay));
        assertTrue(Rows.shown(row, R.id.passege_hide));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.minus_icon), Rows.text(row, R.id.btn));
        View body = row.findViewById(R.id.passage_ques);
        if (webView) {
            // A WebView body gets its HTML through posted work, so the main looper is run before
            // the last load is read.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(passage, shadowOf((WebView) body).getLastLoadDataWithBaseURL().data);
        } else {
            assertEquals(passage, ((TextView) body).getText().toString());
        }
        // The second click closes the panel and brings back the passage control.
        row.findViewById(R.id.btn).performClick();
        assertFalse(Rows.shown(row, R.id.exp_textlay));
        assertTrue(Rows.shown(row, R.id.passege));
    }

    /**
     * The tall screen qualifier gives the list room for every result row, so its last child is the
     * last question.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    public void testResultProcessColoursEachRowAndTogglesThePassage() throws Exception {
        // Signed in as user 7 of course 3, the screen asks the backend for performance record 501,
        // and the answer arrives on another thread.
        ApiServer server = Api.start();
        Api.signIn("7", "tok-asha-7", "3");
        TestResultProcess activity = Robolectric.buildActivity(TestResultProcess.class,
                new Intent(RuntimeEnvironment.getApplication(), TestResultProcess.class).putExtra("userperf_id", "501")).setup().get();
        ListView list = activity.findViewById(R.id.quest_list);
        Api.await(() -> list.getChildCount() > 0);
        // The server stops once rows exist, and every check after that reads views that are
        // already bound.
        server.stop();
        assertEquals("<p>2 + 3 is 5</p>", explanation(list.getChildAt(0)));
        assertEquals("<p>2 and 4 divide by 2</p>", explanation(list.getChildAt(list.getChildCount() - 1)));
        assertEquals(SECONDARY, background(row(list, 0), 1));
        // A wrong pick colours the picked option, index 0, as incorrect and the right one, index
        // 2, as correct.
        View wrong = row(list, 1);
        assertEquals(activity.getColor(R.color.incorrect), background(wrong, 0));
        assertEquals(SECONDARY, background(wrong, 2));
        View skipped = row(list, 2);
        assertEquals(unanswered(), background(skipped, 3));
        togglePassage(activity, skipped, true, "<p>The river feeds the fields of the valley.</p>");
        // On a multi-answer row, options 0 and 2 turn plain green rather than the single-answer
        // correct colour.
        View multi = row(list, 3);
        assertEquals(Color.GREEN, background(multi, 0));
        assertEquals(Color.GREEN, background(multi, 2));
        // The selection is set to the text "null" while answer D, index 3, still gets the
        // unanswered colour, so that text counts as no pick.
        question unknown = question("1", "D", 0, null, null);
        unknown.setOption_selected("null");
        assertEquals(unanswered(), background(new TestResultsAdapter(Arrays.asList(unknown), activity).getView(0, null, list), 3));
    }

    /**
     * Builds a question with fixed HTML, options 1 to 4 and an empty fifth. selected counts from 1
     * and uses 0 for none: answer "B" with selected 2 is a right pick of option index 1. A null
     * passage sets is_passage to "0".
     */
    private static question question(String type, String answer, int selected, String multians, String passage) {
        question q = new question();
        q.setQuestion_type(type);
        q.setAnswer(answer);
        q.setSelected_answer(selected);
        q.setMultians(multians);
        q.setQuestion("<p>Q</p>");
        q.setOptionA("1");
        q.setOptionB("2");
        q.setOptionC("3");
        q.setOptionD("4");
        q.setOptionE("");
        q.setExplanation("<p>Because</p>");
        q.setIs_passage(passage == null ? "0" : "1");
        q.setComprehension(passage);
        return q;
    }

    /**
     * Five cases: a right pick (B, picked 2), a wrong pick (C, picked 1), a skipped passage
     * question (D), and two type-3 questions whose picks "[C, A]" cover part of "A,C,D" or all of
     * "A,C" in another order.
     */
    private static List<question> reviewed() {
        return Arrays.asList(question("1", "B", 2, null, null), question("1", "C", 1, null, null),
                question("1", "D", 0, null, "<p>A passage</p>"), question("3", "A,C,D", 0, "[C, A]", null),
                question("3", "A,C", 0, "[C, A]", null));
    }

    @Test
    public void testReviewAdapterColoursSingleAndMultiAnswerQuestions() {
        TestSyllabusDetailsTest.storeTheme();
        AppCompatActivity activity = Rows.host();
        ListView list = Rows.show(activity, new testreviewadapter(reviewed(), activity));
        assertEquals(SECONDARY, background(row(list, 0), 1));
        // Picking A when C is right turns index 0 red, and index 2 keeps the correct colour.
        assertEquals(Color.RED, background(row(list, 1), 0));
        assertEquals(SECONDARY, background(row(list, 1), 2));
        View skipped = row(list, 2);
        assertEquals(unanswered(), background(skipped, 3));
        togglePassage(activity, skipped, true, "<p>A passage</p>");
        // For a partial multi-answer, picks A and C turn green while the unpicked correct option
        // D, index 3, shows as unanswered.
        View somePicks = row(list, 3);
        assertEquals(Color.GREEN, background(somePicks, 0));
        assertEquals(Color.GREEN, background(somePicks, 2));
        assertEquals(unanswered(), background(somePicks, 3));
        // Picks listed in a different order from the answer still turn both options green, so the
        // order of multians does not matter.
        View allPicksOutOfOrder = row(list, 4);
        assertEquals(Color.GREEN, background(allPicksOutOfOrder, 0));
        assertEquals(Color.GREEN, background(allPicksOutOfOrder, 2));
    }

    @Test
    public void reviewAndReviewWebAdaptersColourByTheSameRules() {
        TestSyllabusDetailsTest.storeTheme();
        AppCompatActivity activity = Rows.host();
        // Both adapters colour the option text instead of the background, but follow the same
        // right, wrong and skipped rules as testreviewadapter.
        for (BaseAdapter adapter : new BaseAdapter[]{new ReviewAdapter(reviewed(), activity), new ReviewWebAdapter(reviewed(), activity)}) {
            ListView list = Rows.show(activity, adapter);
            assertEquals(SECONDARY, textColour(row(list, 0), 1));
            assertEquals(Color.RED, textColour(row(list, 1), 0));
            assertEquals(SECONDARY, textColour(row(list, 1), 2));
            View skipped = row(list, 2);
            assertEquals(unanswered(), textColour(skipped, 3));
            // Only the web adapter shows the passage in a WebView, so the helper is told which
            // kind of body to read.
            togglePassage(activity, skipped, adapter instanceof ReviewWebAdapter, "<p>A passage</p>");
        }
        List<question> questions = reviewed();
        // Giving question 1 a fifth option must make its row show the E option view.
        questions.get(1).setOptionE("5");
        ListView list = Rows.show(activity, new ReviewWebAdapter(questions, activity));
        // Row 0's view, bound without an E option, is passed as convertView for position 1, so E
        // must be shown on a recycled row and not only on a fresh one.
        assertTrue(Rows.shown(list.getAdapter().getView(1, row(list, 0), list), R.id.ew));
        // Position 0 is bound into row 1's view, which showed A red and C correct, so both of
        // those WebViews must be reset to white.
        View recycled = list.getAdapter().getView(0, row(list, 1), list);
        LinearLayout options = recycled.findViewById(R.id.radio_group_plus);
        assertEquals(Color.WHITE, shadowOf((WebView) ((LinearLayout) options.getChildAt(0)).getChildAt(1)).getBackgroundColor());
        assertEquals(Color.WHITE, shadowOf((WebView) ((LinearLayout) options.getChildAt(2)).getChildAt(1)).getBackgroundColor());
    }

    /** A question grid host that tells whether its timer was closed. */
    public static class TimedPreview extends Exam_preview {
        /**
         * Set only by the overridden hook; starts false.
         */
        boolean timerClosed;

        @Override
        public void closetimer() {
            timerClosed = true;
        }
    }

    /**
     * The same probe for the web question grid host.
     */
    public static class TimedWebPreview extends Exampreview_inWebView {
        boolean timerClosed;

        @Override
        public void closetimer() {
            timerClosed = true;
        }
    }

    /**
     * Three cells: answered (picked 1), unanswered (0), and answered but marked for preview. They
     * are held in an ArrayList, which, unlike Arrays.asList, allows adding and removing.
     */
    private static List<question> grid() {
        question answered = question("1", "A", 1, null, null);
        question marked = question("1", "A", 2, null, null);
        marked.setPreview(true);
        return new ArrayList<>(Arrays.asList(answered, question("1", "A", 0, null, null), marked));
    }

    /**
     * Builds the cell at position cell and checks that its number counts from 1 and its tint
     * matches the case: secondary if answered, gray if unanswered, blue if marked. It then clicks
     * the cell and returns the activity it started, or null if none.
     */
    private static Intent tap(AppCompatActivity host, BaseAdapter adapter, int cell) {
        GridView cells = new GridView(host);
        cells.setAdapter(adapter);
        Button button = adapter.getView(cell, null, cells).findViewById(R.id.ques_position);
        assertEquals(String.valueOf(cell + 1), button.getText().toString());
        int[] tints = {SECONDARY, Color.GRAY, Color.BLUE};
        assertEquals(tints[cell], button.getBackgroundTintList().getDefaultColor());
        button.performClick();
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void examPreviewGridReopensUnansweredOrMarkedQuestions() {
        TestSyllabusDetailsTest.storeTheme();
        TestDetails test = new TestDetails();
        TimedPreview host = Robolectric.buildActivity(TimedPreview.class).setup().get();
        Exam_previewAdapter adapter = new Exam_previewAdapter(test, grid(), "Grand Test 1", host);
        // Tapping an answered cell that is not marked starts nothing and leaves the host running.
        assertNull(tap(host, adapter, 0));
        assertFalse(host.isFinishing());
        // The marked cell reopens its question with q_id 2, the title and the test object; the
        // host also closes its timer and finishes.
        Intent reopened = tap(host, adapter, 2);
        assertEquals(RemeaningQuestions.class.getName(), reopened.getComponent().getClassName());
        assertEquals("Grand Test 1", reopened.getStringExtra("title"));
        assertEquals(2, reopened.getIntExtra("q_id", -1));
        assertTrue(reopened.getSerializableExtra("remain") instanceof TestDetails);
        assertTrue(host.timerClosed);
        assertTrue(host.isFinishing());
    }

    @Test
    public void webPreviewGridReopensAQuizQuestionWithASound() {
        TestSyllabusDetailsTest.storeTheme();
        // Sound is switched on in the stored settings, so the tap should play a sound.
        new RelatedColorBean(RuntimeEnvironment.getApplication()).setToggle_sound(true);
        // Every media player created is given a 200 ms clip with no preparation delay, so it can
        // start, and its shadow is recorded for the checks below.
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(200, 0);
        List<ShadowMediaPlayer> played = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            shadow.setMediaInfoProvider(source -> info);
            played.add(shadow);
        });
        TimedWebPreview host = Robolectric.buildActivity(TimedWebPreview.class).setup().get();
        // Cell 1, the unanswered question, reopens in the web screen with q_id 1, and the getquiz
        // extra marks it as a quiz.
        Intent reopened = tap(host, new Exam_preWebviewAdapter(new TestDetails(), grid(), "Quiz 1", host), 1);
        assertEquals(RemeaningWebQues.class.getName(), reopened.getComponent().getClassName());
        assertEquals(1, reopened.getIntExtra("q_id", -1));
        assertEquals("quiz", reopened.getStringExtra("getquiz"));
        assertEquals("Quiz 1", reopened.getStringExtra("title"));
        assertTrue(host.timerClosed);
        assertTrue(host.isFinishing());
        assertEquals(R.raw.sound_1, played.get(0).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, played.get(0).getState());
    }
}
