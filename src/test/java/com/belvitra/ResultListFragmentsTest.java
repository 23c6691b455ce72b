/*
 * Hosts the TestResults and Monthwise fragments in a bare FragmentActivity, as their own host
 * screen would, and checks their results lists against the backend rule. TestResults shows date,
 * exam and marks per row and opens TestResultProcess with the row's userperf_id. Monthwise opens
 * TestResultGraph with the row's figures and stores the test type in RelatedColorBean. The session
 * test runs several sign-ins in sequence, covering an empty list, a fragment removed before its
 * reply, a lapsed token that prompts a dialog, and an expired token that logs out.
 */
package com.belvitra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belvitra.Bean.RelatedColorBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** TestResults and Monthwise, hosted by a plain FragmentActivity as their own host screen would. */
@RunWith(RobolectricTestRunner.class)
public class ResultListFragmentsTest {
    @Rule
    public final Api.Backend backend = new Api.Backend();

    private static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its view and its load start before
        // host returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    private static ListView loadedList(FragmentActivity activity) throws InterruptedException {
        ListView list = activity.findViewById(R.id.list);
        // The adapter is set only when the reply arrives, so callers must not read rows before
        // this wait.
        Api.await(() -> list.getAdapter() != null);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void testResultsListsTheUsersResultsAndOpensTheTappedOnesReview() throws Exception {
        Api.signIn("7", "tok-asha-7", "3");
        FragmentActivity activity = host(new TestResults());
        ListView list = loadedList(activity);
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        // The date is shown in day-month-year form with a 12-hour time. Marks join the obtained
        // score with one decimal to the total, as in "4.0/8".
        assertEquals("01-Dec-2026 2:07 PM", text(row, R.id.date));
        assertEquals("Grand Test 1", text(row, R.id.exam));
        assertEquals("4.0/8", text(row, R.id.marks));
        assertEquals("Weekly Reasoning 1", text(list.getAdapter().getView(1, null, list), R.id.exam));

        list.performItemClick(row, 0, 0);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(TestResultProcess.class.getName(), opened.getComponent().getClassName());
        assertEquals("501", opened.getStringExtra("userperf_id"));
    }

    @Test
    public void noResultsToastAndSessionErrorsAskOrLogOutWhileOnScreen() throws Exception {
        Api.signIn("9", "tok-mina-9", "3");
        FragmentActivity empty = host(new TestResults());
        Api.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No test results found", ShadowToast.getTextOfLatestToast());
        // An empty result sets no adapter at all; only the toast reports it.
        assertNull(((ListView) empty.findViewById(R.id.list)).getAdapter());

        Api.signIn("7", "tok-expired", "3");
        TestResults left = new TestResults();
        FragmentActivity stays = host(left);
        // The fragment is removed before its reply lands. A session error arriving after that is
        // only logged under "Volley", leaving the stored token in place and the host still
        // running.
        stays.getSupportFragmentManager().beginTransaction().remove(left).commitNow();
        Api.await(() -> ShadowLog.getLogsForTag("Volley").stream().anyMatch(log -> "Error".equals(log.msg)));
        assertEquals("tok-expired", new RelatedColorBean(stays).getUsertoken());
        assertFalse(stays.isFinishing());

        Api.signIn("10", "tok-lapsed-10", "3");
        host(new TestResults());
        // A lapsed token with the fragment still on screen raises a showing AlertDialog rather
        // than logging out.
        Api.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());

        Api.signIn("7", "tok-expired", "3");
        FragmentActivity refused = host(new Monthwise());
        // With the expired token and Monthwise on screen, the host finishes. The logged-out state
        // is then checked by the helper shared with TestResultProcessTest.
        Api.await(refused::isFinishing);
        TestResultProcessTest.assertLoggedOut(refused);
    }

    @Test
    public void monthwiseOpensTheGraphWithTheWeeklyOrRegularFigures() throws Exception {
        Api.signIn("7", "tok-asha-7", "3");
        FragmentActivity activity = host(new Monthwise());
        ListView list = loadedList(activity);
        RelatedColorBean bean = new RelatedColorBean(activity);

        // Row 1 is the weekly entry. Its intent carries the heading, total marks "2.0", test_id
        // "21", is_weekly "1" and the whole Testresult as a Serializable, whose userperf_id is
        // "502". The click also stores type "Weekly".
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
        Intent weekly = shadowOf(activity).getNextStartedActivity();
        assertEquals(TestResultGraph.class.getName(), weekly.getComponent().getClassName());
        assertEquals("Weekly Reasoning 1", weekly.getStringExtra("heading"));
        assertEquals("2.0", weekly.getStringExtra("totalmarks"));
        assertEquals("21", weekly.getStringExtra("test_id"));
        assertEquals("1", weekly.getStringExtra("is_weekly"));
        assertEquals("502", ((com.belvitra.Bean.Testresult) weekly.getSerializableExtra("test_details")).getUserperf_id());
        assertEquals("Weekly", bean.getType_test());

        // A regular row omits is_weekly entirely. The same bean then reads the type stored by this
        // click, a single space, replacing "Weekly".
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent regular = shadowOf(activity).getNextStartedActivity();
        assertEquals("Grand Test 1", regular.getStringExtra("heading"));
        assertEquals("8.0", regular.getStringExtra("totalmarks"));
        assertEquals("11", regular.getStringExtra("test_id"));
        assertNull(regular.getStringExtra("is_weekly"));
        assertEquals(" ", bean.getType_test());
    }
}
