/*
 * Checks NotifiActivity, the screen a tapped notification opens. It shows a non-cancelable confirm
 * dialog and finishes on every path. On confirm, a stored token of "default" routes by the
 * "subtitle" extra, while any other token forwards all extras to NotificationsActivity; on cancel
 * nothing opens. answer() stores the token, builds the notification intent, checks the dialog and
 * presses a button. opened() takes the next started activity recorded on the application shadow.
 */
package com.belvitra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belvitra.Bean.RelatedColorBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NotifiActivityTest {
    /**
     * These are the keys a notification intent carries. Each value is "<key> of the notification",
     * except subtitle, which chooses the route.
     */
    private static final String[] FIELDS = {"id", "url", "title", "subtitle", "body", "description", "pubDate", "icon", "sourcetitle", "author", "duration"};

    /** Opens NotifiActivity with the intent a tapped notification sends and answers its dialog. */
    private static NotifiActivity answer(String token, String subtitle, int button) {
        // The token must be stored before the activity is built, because the button's outcome
        // depends on it.
        new RelatedColorBean(RuntimeEnvironment.getApplication()).setUsertoken(token);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotifiActivity.class);
        for (String field : FIELDS) {
            intent.putExtra(field, field.equals("subtitle") ? subtitle : field + " of the notification");
        }
        NotifiActivity activity = Robolectric.buildActivity(NotifiActivity.class, intent).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("You have a Notification \n Do u want to continue?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(button).performClick();
        // Idling the main looper runs the click's posted work, including any startActivity and
        // finish, before the caller inspects the result.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity;
    }

    private static Intent opened() {
        // getNextStartedActivity removes the intent it returns. Each route therefore sees only its
        // own launch, and a path that starts nothing yields null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aGuestIsSentToTheScreenTheSubtitleNames() {
        // Each row holds a subtitle, the expected screen, the act_test and is_grand values
        // expected in RelatedColorBean, and the expected string extras as flat key-value pairs.
        // For example, "Model" opens MockTest with act_test "test", is_grand "1" and the single
        // extra is_revision "0".
        Object[][] routes = {
                {"Previous", PreviousPapersPost.class, "test", "0", new String[0]},
                {"Weekly", DailyTest.class, "test", "0", new String[0]},
                {"Quiz", QuizzesActivity.class, "practice", "0", new String[]{"getstr", "quiz"}},
                {"Model", MockTest.class, "test", "1", new String[]{"is_revision", "0"}},
                {"Revision", RevisionTests.class, "test", "1", new String[]{"is_revision", "1"}},
                {"Questionbank", AllSubject.class, "practice", "0", new String[]{"getstr", "QuestionBank", "question_bank_sets", "1"}}};
        for (Object[] route : routes) {
            NotifiActivity activity = answer("default", (String) route[0], DialogInterface.BUTTON_POSITIVE);
            Intent intent = opened();
            assertEquals(((Class<?>) route[1]).getName(), intent.getComponent().getClassName());
            RelatedColorBean bean = new RelatedColorBean(activity);
            assertEquals(route[2], bean.getAct_test());
            assertEquals(route[3], bean.getIs_grand());
            String[] extras = (String[]) route[4];
            // The extra count must equal the number of pairs, so a route that adds an unlisted
            // extra fails. Previous and Weekly have no pairs, so their intents must carry no
            // extras or none at all.
            assertEquals(extras.length / 2, intent.getExtras() == null ? 0 : intent.getExtras().size());
            for (int i = 0; i < extras.length; i += 2) {
                assertEquals(extras[i + 1], intent.getStringExtra(extras[i]));
            }
            assertTrue(activity.isFinishing());
        }

        // A subtitle outside the table still finishes the screen but starts nothing.
        NotifiActivity unmatched = answer("default", "Something else", DialogInterface.BUTTON_POSITIVE);
        assertNull(opened());
        assertTrue(unmatched.isFinishing());
    }

    @Test
    public void aSignedInUserGetsTheNotificationsScreenWithEveryExtra() {
        NotifiActivity activity = answer("tok-asha-7", "Quiz", DialogInterface.BUTTON_POSITIVE);
        Intent intent = opened();
        assertEquals(NotificationsActivity.class.getName(), intent.getComponent().getClassName());
        for (String field : FIELDS) {
            assertEquals(field.equals("subtitle") ? "Quiz" : field + " of the notification", intent.getStringExtra(field));
        }
        // Besides the copied fields, the forward adds redirect "Activity" and question_bank_sets
        // "1". It is also flagged as a new task.
        assertEquals("Activity", intent.getStringExtra("redirect"));
        assertEquals("1", intent.getStringExtra("question_bank_sets"));
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelFinishesAndOpensNothing() {
        // Cancel starts nothing, even though a guest with the "Quiz" subtitle would otherwise be
        // routed.
        NotifiActivity activity = answer("default", "Quiz", DialogInterface.BUTTON_NEGATIVE);
        assertNull(opened());
        assertTrue(activity.isFinishing());
    }
}
