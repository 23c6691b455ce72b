/*
 * Robolectric tests of TestResultProcess, started with either a userperf_id or a test_id extra.
 * They check the figures and title it shows, one review row per question, and how it reacts when
 * the stored token is refused. Each case signs in through Api.signIn first and then waits with
 * Api.await, because the list's adapter and any dialog arrive only later.
 */
package com.belvitra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belvitra.Bean.RelatedColorBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TestResultProcessTest {
    @Rule
    public final Api.Backend backend = new Api.Backend();

    private static TestResultProcess open(String extra, String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestResultProcess.class).putExtra(extra, id);
        return Robolectric.buildActivity(TestResultProcess.class, intent).setup().get();
    }

    private static String text(TestResultProcess activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * After logout the stored session is expected to have an empty user id and the token
     * "default". The next started activity is expected to be LoginActivity with exactly NEW_TASK
     * and CLEAR_TASK and no other flags.
     */
    static void assertLoggedOut(android.app.Activity activity) {
        RelatedColorBean bean = new RelatedColorBean(activity);
        assertEquals("", bean.getUser_id());
        assertEquals("default", bean.getUsertoken());
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
    }

    @Test
    public void showsTheAttemptsFiguresAndOneReviewRowPerQuestion() throws Exception {
        Api.signIn("7", "tok-asha-7", "3");
        TestResultProcess activity = open("userperf_id", "501");
        ListView list = activity.findViewById(R.id.quest_list);
        // A set adapter is the sign that loading finished, so the figures are read only after it.
        Api.await(() -> list.getAdapter() != null);
        // The figures agree with each other. 2 correct at 2 marks each give 4.0 of 8.0 for 4
        // questions, and 2 correct of 3 attempted give 66.67 percent accuracy, rounded to two
        // places.
        assertEquals("4.0", text(activity, R.id.score));
        assertEquals("3", text(activity, R.id.attempt));
        assertEquals("2 m : 5", text(activity, R.id.time));
        assertEquals("66.67", text(activity, R.id.acc));
        assertEquals("2", text(activity, R.id.correct));
        assertEquals("1", text(activity, R.id.incorrect));
        assertEquals("/ 8.0", text(activity, R.id.total_marks));
        assertEquals("/ 4", text(activity, R.id.total_questions));
        assertEquals("Review - Grand Test 1", activity.getTitle().toString());
        assertEquals(4, list.getAdapter().getCount());
        // Clicking the first question row is expected to start an activity carrying the same
        // userperf_id, 501.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals("501", shadowOf(activity).getNextStartedActivity().getStringExtra("userperf_id"));
    }

    private static TestResultProcess loaded(String extra, String id) throws InterruptedException {
        TestResultProcess activity = open(extra, id);
        Api.await(() -> ((ListView) activity.findViewById(R.id.quest_list)).getAdapter() != null);
        return activity;
    }

    @Test
    public void reviewTypeOneAsksByTestIdAndTimesShowMinutesWithTheirHours() throws Exception {
        RelatedColorBean bean = Api.signIn("7", "tok-asha-7", "3");
        // With review type 1 the activity is opened by test_id. With review type 0 and a type_test
        // of Weekly it is opened by userperf_id, and both are expected to give the same title.
        bean.setReview_type("1");
        TestResultProcess activity = loaded("test_id", "21");
        assertEquals("Review - Weekly Reasoning 1", activity.getTitle().toString());
        assertEquals("45", text(activity, R.id.time));

        bean.setReview_type("0");
        bean.setType_test("Weekly");
        assertEquals("Review - Weekly Reasoning 1", loaded("userperf_id", "502").getTitle().toString());

        // Signing in again replaces the stored user and token, so attempt 503 is read as user 8.
        Api.signIn("8", "tok-ravi-8", "4").setType_test(" ");
        assertEquals("61 m : 5", text(loaded("userperf_id", "503"), R.id.time));
    }

    @Test
    public void anExpiredSessionLogsOutAtOnceOrAfterTheDialog() throws Exception {
        Api.signIn("7", "tok-expired", "3");
        TestResultProcess refused = open("userperf_id", "501");
        // A refused token is expected to finish the activity and log out at once, with no dialog.
        Api.await(refused::isFinishing);
        assertLoggedOut(refused);

        Api.signIn("7", "tok-asha-7", "3");
        TestResultProcess missing = open("userperf_id", "999");
        // An unknown id with a good token should only close the activity's dialog: no alert, the
        // token kept and the activity left open.
        Api.await(() -> !missing.dialog.isShowing());
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("tok-asha-7", new RelatedColorBean(missing).getUsertoken());
        assertFalse(missing.isFinishing());

        Api.signIn("10", "tok-lapsed-10", "3");
        TestResultProcess lapsed = open("userperf_id", "501");
        Api.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Your session has been expired. Please login again",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The lapsed token stays stored while the alert is up; only the positive button logs out.
        assertEquals("tok-lapsed-10", new RelatedColorBean(lapsed).getUsertoken());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs any work the click queued on the main thread before the
        // logout is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertLoggedOut(lapsed);
    }
}
