/*
 * Robolectric tests of the adapters behind the test and quiz lists, checking which of a row's
 * views show under a guest or a signed-in session. Each case stores a session with session(),
 * builds beans in memory with posts() or quizzes(), hosts the adapter through Rows and reads
 * single rows. Some checks rely on showing a row writing back to its bean. The share checks
 * compare against the address of the server held by the backend rule.
 */
package com.belvitra;

import static com.belvitra.Rows.row;
import static com.belvitra.Rows.shown;
import static com.belvitra.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.belvitra.Addapter.DaillyTestAdapter;
import com.belvitra.Addapter.DailyQuizAdapter;
import com.belvitra.Addapter.MockTestAdapter;
import com.belvitra.Addapter.PostsAdapter;
import com.belvitra.Addapter.SubjectDailyquizAdapter;
import com.belvitra.Bean.DailyQuiz;
import com.belvitra.Bean.Posts;
import com.belvitra.Bean.RelatedColorBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

/** The rows of the test and quiz lists: unlock rules, review link, images and share. */
@RunWith(RobolectricTestRunner.class)
public class TestListAdaptersTest {
    @Rule
    public final Api.Backend backend = new Api.Backend();

    /**
     * Takes pairs of reward status and attempt count, one post per pair, so the array must have
     * even length or reading i + 1 throws. For posts(0, 0, 0, 0, 1, 2), i runs 0, 2, 4: three
     * posts named Test 0 to Test 2 with questions 20, 22, 24 and durations 30, 32, 34. Only the
     * first has id 11, an image and lock status 0; the others get ids 992 and 994 and lock status
     * 1, and the last has reward status 1 and 2 attempts.
     */
    private static List<Posts> posts(int... rewardStatusAndAttempts) {
        List<Posts> posts = new ArrayList<>();
        for (int i = 0; i < rewardStatusAndAttempts.length; i += 2) {
            Posts post = new Posts();
            post.setTest_id(i == 0 ? "11" : "99" + i);
            post.setTest_name("Test " + i / 2);
            post.setNo_questions("2" + i);
            post.setDuration("3" + i);
            // The later posts get the literal text "null", not a null reference; their rows are
            // expected to keep the layout's plain image.
            post.setImage(i == 0 ? "ssc.png" : "null");
            post.setLock_status(i == 0 ? "0" : "1");
            post.setAd_reward_status(rewardStatusAndAttempts[i]);
            post.setAttempts(rewardStatusAndAttempts[i + 1]);
            posts.add(post);
        }
        return posts;
    }

    /**
     * Signs in as user 7 and then overrides the unlock counts and the reward ad flag on the
     * returned bean, so those three values are whatever each case passes. The guest cases use the
     * token "default", the same token a logged-out session holds in TestResultProcessTest.
     */
    private static RelatedColorBean session(String token, String guestUnlock, String loginUnlock, String rewardAds) {
        RelatedColorBean bean = Api.signIn("7", token, "3");
        bean.setGuest_no_of_tests_to_unlock(guestUnlock);
        bean.setLogin_no_of_tests_to_unlock(loginUnlock);
        bean.setReward_ad_enable(rewardAds);
        return bean;
    }

    /**
     * Lock and take-test are expected never to show together: an open row hides the lock and shows
     * take-test, and a locked one does the reverse.
     */
    private static void assertOpen(View row, boolean open, int lock, int take) {
        assertEquals(!open, shown(row, lock));
        assertEquals(open, shown(row, take));
    }

    @Test
    public void postsAndDailyTestRowsUnlockByTheGuestOrLoginCount() {
        List<BiFunction<List<Posts>, AppCompatActivity, BaseAdapter>> adapters = new ArrayList<>();
        adapters.add(PostsAdapter::new);
        adapters.add(DaillyTestAdapter::new);
        for (BiFunction<List<Posts>, AppCompatActivity, BaseAdapter> adapter : adapters) {
            // As a guest with a guest count of 2, rows 0 and 1 open even though row 1 has lock
            // status 1, and row 2 is locked.
            session("default", "2", "1", "1");
            AppCompatActivity activity = Rows.host();
            ListView guest = Rows.show(activity, adapter.apply(posts(0, 0, 0, 0, 0, 0), activity));
            View first = row(guest, 0);
            assertEquals("Test 0", text(first, R.id.post_name));
            assertEquals("20", text(first, R.id.quests));
            assertEquals("30", text(first, R.id.duration));
            assertOpen(first, true, R.id.lock_icon, R.id.taketest);
            assertOpen(row(guest, 1), true, R.id.lock_icon, R.id.taketest);
            View locked = row(guest, 2);
            assertOpen(locked, false, R.id.lock_icon, R.id.taketest);
            assertEquals("Locked", text(locked, R.id.lock_icon));
            assertFalse(shown(locked, R.id.revietest));

            // Signed in, the login count of 1 applies instead: row 0 opens and its bean's reward
            // status is expected to turn from 0 to 1, while row 1 stays locked and keeps 0.
            session("tok-asha-7", "2", "1", "1");
            List<Posts> beans = posts(0, 0, 0, 0, 1, 2);
            // Reuses the same activity; setContentView replaces the guest list with this one.
            ListView signedIn = Rows.show(activity, adapter.apply(beans, activity));
            assertOpen(row(signedIn, 0), true, R.id.lock_icon, R.id.taketest);
            assertEquals(1, beans.get(0).getAd_reward_status());
            assertOpen(row(signedIn, 1), false, R.id.lock_icon, R.id.taketest);
            assertEquals(0, beans.get(1).getAd_reward_status());
            // Row 2 has 2 attempts, so it shows the review link in place of both the lock and
            // take-test.
            View attempted = row(signedIn, 2);
            assertFalse(shown(attempted, R.id.lock_icon));
            assertTrue(shown(attempted, R.id.revietest));
            assertFalse(shown(attempted, R.id.taketest));

            // With reward ads set to "0", row 1 is expected to open although the login count is
            // still 1.
            session("tok-asha-7", "2", "1", "0");
            assertOpen(row(Rows.show(activity, adapter.apply(posts(0, 0, 0, 0), activity)), 1), true, R.id.lock_icon, R.id.taketest);
        }
    }

    /** Waits for the server's 16 x 16 placeholder to replace the layout's image. */
    static void awaitImage(ImageView image) throws InterruptedException {
        // The wait compares drawable identity, so any new Drawable ends it; the width check then
        // tells the loaded bitmap apart from some other resource.
        Drawable placeholder = image.getDrawable();
        Api.await(() -> image.getDrawable() != placeholder);
        assertEquals(16, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }

    /** Asserts that a row shows the layout's plain image, as one without an image of its own does. */
    static void assertPlainImage(View row, int image) {
        // Robolectric's shadow records the resource id a drawable was created from, which is how
        // the plain image is recognised.
        assertEquals(R.drawable.solidimage, shadowOf(((ImageView) row.findViewById(image)).getDrawable()).getCreatedFromResId());
    }

    private static String shareAndRead(AppCompatActivity activity, View share) throws InterruptedException {
        // Clearing toasts first keeps a toast left from an earlier click from ending the wait
        // below.
        ShadowToast.reset();
        share.performClick();
        // peek leaves the started intent in place, so the get below still returns it. If both a
        // toast and an activity appear, the activity wins.
        Api.await(() -> ShadowToast.getTextOfLatestToast() != null || shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        if (chooser == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT, and the shared link is
        // that intent's EXTRA_TEXT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void postsShareAsksTheServerAndTheCourseImageLoads() throws Exception {
        session("tok-asha-7", "2", "5", "1");
        AppCompatActivity activity = Rows.host();
        ListView list = Rows.show(activity, new PostsAdapter(posts(0, 0, 0, 0), activity));
        View first = row(list, 0);
        assertTrue(shown(first, R.id.test_share));
        awaitImage((ImageView) first.findViewById(R.id.list_image));
        // The first post has id 11, and the link is expected to carry ref=7, the signed-in user's
        // id.
        assertEquals(backend.server.address() + "/share/test/11?ref=7", shareAndRead(activity, first.findViewById(R.id.test_share)));
        // The second post's id is 992, for which the expected result is a toast instead of a
        // chooser.
        assertEquals("sorry,we are working on this feature", shareAndRead(activity, row(list, 1).findViewById(R.id.test_share)));
        // Passing the first row, whose image has loaded, as convertView for position 1 checks that
        // a recycled row is reset to the plain image rather than keeping the old bitmap.
        assertPlainImage(list.getAdapter().getView(1, first, list), R.id.list_image);
    }

    @Test
    public void mockTestRowsShowTheLockAndTheReviewLinkByStatusAndAttempts() throws Exception {
        // Counts and reward flag are empty. As a guest, even row 1, which has lock status 1, shows
        // the lock in test_share.
        session("default", "", "", "");
        AppCompatActivity activity = Rows.host();
        List<Posts> beans = posts(0, 0, 0, 0, 0, 3);
        assertTrue(shown(row(Rows.show(activity, new MockTestAdapter(beans, activity)), 1), R.id.test_share));

        session("tok-asha-7", "", "", "");
        // Same beans, now signed in. In these rows test_share is the lock and reads Locked; it
        // shows for lock status 0 and hides for 1.
        ListView list = Rows.show(activity, new MockTestAdapter(beans, activity));
        View lockedByStatus = row(list, 0);
        assertTrue(shown(lockedByStatus, R.id.test_share));
        assertEquals("Locked", text(lockedByStatus, R.id.test_share));
        assertEquals("Test 0", text(lockedByStatus, R.id.list_names));
        awaitImage((ImageView) lockedByStatus.findViewById(R.id.image_list));
        assertPlainImage(list.getAdapter().getView(1, lockedByStatus, list), R.id.image_list);
        View open = row(list, 1);
        assertFalse(shown(open, R.id.test_share));
        assertFalse(shown(open, R.id.revietest));
        // Row 2 has 3 attempts and shows the review link. Reusing its view for row 0 is expected
        // to hide the link again.
        View attempted = row(list, 2);
        assertTrue(shown(attempted, R.id.revietest));
        assertFalse(shown(list.getAdapter().getView(0, attempted, list), R.id.revietest));
    }

    /**
     * The first quiz has id 31 and the rest 77. Question counts are "1" followed by the index (10,
     * 11, 12), and only the third starts with reward status 1.
     */
    private static List<DailyQuiz> quizzes(int count) {
        List<DailyQuiz> quizzes = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            DailyQuiz quiz = new DailyQuiz();
            quiz.setQuiz_id(i == 0 ? "31" : "77");
            quiz.setQuiz_name("Quiz " + i);
            quiz.setNo_of_questions("1" + i);
            quiz.setDuration("5");
            quiz.setAd_reward_status(i == 2 ? 1 : 0);
            quizzes.add(quiz);
        }
        return quizzes;
    }

    @Test
    public void quizRowsUnlockByTheSameRulesAndShareAQuiz() throws Exception {
        // Runs once for DailyQuizAdapter (0) and once for SubjectDailyquizAdapter (1), which use
        // different view ids for the name and question count.
        for (int adapter = 0; adapter < 2; adapter++) {
            int name = adapter == 0 ? R.id.quiz_name : R.id.post_name;
            int questions = adapter == 0 ? R.id.no_ofquestions : R.id.quests;
            session("default", "1", "1", "1").setCourse_image("course.png");
            AppCompatActivity activity = Rows.host();
            List<DailyQuiz> beans = quizzes(3);
            BaseAdapter quizAdapter = adapter == 0 ? new DailyQuizAdapter(beans, activity) : new SubjectDailyquizAdapter(beans, activity);
            ListView guest = Rows.show(activity, quizAdapter);
            View first = row(guest, 0);
            assertEquals("Quiz 0", text(first, name));
            // The adapters are expected to append " Questions" and " Minutes" to the bean's raw
            // numbers.
            assertEquals("10 Questions", text(first, questions));
            assertEquals("5 Minutes", text(first, R.id.duration));
            assertOpen(first, true, R.id.lock, R.id.taketest);
            assertOpen(row(guest, 1), false, R.id.lock, R.id.taketest);

            session("tok-asha-7", "1", "1", "1");
            ListView signedIn = Rows.show(activity, adapter == 0 ? new DailyQuizAdapter(beans, activity) : new SubjectDailyquizAdapter(beans, activity));
            assertOpen(row(signedIn, 0), true, R.id.lock, R.id.taketest);
            assertEquals(1, beans.get(0).getAd_reward_status());
            assertOpen(row(signedIn, 1), false, R.id.lock, R.id.taketest);
            // Row 2 opens beyond the count of 1 because its bean already has reward status 1,
            // while row 1, still at 0, stays locked.
            assertOpen(row(signedIn, 2), true, R.id.lock, R.id.taketest);

            if (adapter == 0) {
                // first comes from the guest list but is clicked after the signed-in session is
                // stored, and the expected link carries that user's ref=7.
                assertEquals(backend.server.address() + "/share/quiz/31?ref=7", shareAndRead(activity, first.findViewById(R.id.quiz_share)));
            } else {
                // The row image is read at once with no wait and is expected to be a bitmap 32
                // pixels high.
                Drawable image = ((ImageView) first.findViewById(R.id.list_image)).getDrawable();
                assertEquals(32, ((BitmapDrawable) image).getBitmap().getHeight());
            }
        }
    }
}
