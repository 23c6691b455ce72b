/*
 * Checks the content-list adapters by binding each row in a host activity and reading back text,
 * WebView HTML, images and started intents. The Backend rule runs a fresh replacement server for
 * every test, and signIn stores user 7's session with a course image before each one. Taps are
 * checked through the shadow activity's next started intent. Share links are checked through a
 * chooser intent that appears only after a background answer.
 */
package com.belvitra;

import static com.belvitra.Rows.row;
import static com.belvitra.Rows.shown;
import static com.belvitra.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.CacheDispatcher;
import com.belvitra.Addapter.AllsubjectTestAdapter;
import com.belvitra.Addapter.AudioAddapter;
import com.belvitra.Addapter.ButtonAdapter;
import com.belvitra.Addapter.DailyDigestListAdapter;
import com.belvitra.Addapter.DailydigestAdapter;
import com.belvitra.Addapter.InstructionsAdapter;
import com.belvitra.Addapter.JobAlertAdapter;
import com.belvitra.Addapter.LeadershipAdapter;
import com.belvitra.Addapter.LeadershipdetailAdapter;
import com.belvitra.Addapter.PreviousExamAdapter;
import com.belvitra.Addapter.RecyclerView_Adapter;
import com.belvitra.Addapter.ReferDigestAdapter;
import com.belvitra.Addapter.ReferLaterAdapter;
import com.belvitra.Addapter.ReferenceAddapter;
import com.belvitra.Addapter.SubjectWiseAdapter;
import com.belvitra.Addapter.SyllabusAdapter;
import com.belvitra.Addapter.TestResultAdapter;
import com.belvitra.Addapter.ToStartTestAddapter;
import com.belvitra.Addapter.TransactionAdapter;
import com.belvitra.Bean.AdditionalRefer;
import com.belvitra.Bean.AllSubjectPosts;
import com.belvitra.Bean.ButtonNames;
import com.belvitra.Bean.Leader;
import com.belvitra.Bean.Refer;
import com.belvitra.Bean.Subjects;
import com.belvitra.Bean.Testresult;
import com.belvitra.Bean.Transactions;
import com.belvitra.Bean.dailydigest;
import com.belvitra.Bean.jobAlerts;
import com.belvitra.Bean.syllabusdetails;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** The rows of the content lists: digests, job alerts, references, transactions, leaderboards, subjects. */
@RunWith(RobolectricTestRunner.class)
public class ContentListAdaptersTest {
    /**
     * Its address is part of the expected share links.
     */
    @Rule
    public final Api.Backend backend = new Api.Backend();
    private AppCompatActivity activity;

    @Before
    public void signIn() {
        Api.signIn("7", "tok-asha-7", "3").setCourse_image("course.png");
        activity = Rows.host();
    }

    /**
     * Takes the next started intent and removes it, so each tap is checked once; returns null if
     * nothing started.
     */
    private Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * extras holds name and value pairs. Each value is compared through String.valueOf, so a
     * boolean true matches "true" and an int 1 matches "1".
     */
    private void assertOpens(View tapped, Class<?> screen, String... extras) {
        tapped.performClick();
        Intent intent = next();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        for (int i = 0; i < extras.length; i += 2) {
            assertEquals(extras[i + 1], String.valueOf(intent.getExtras().get(extras[i])));
        }
    }

    /**
     * The share intent is queued only after a background answer, so the test waits with peek,
     * which leaves it for next(). The started intent is a chooser that carries the send intent in
     * EXTRA_INTENT, and the link is that intent's EXTRA_TEXT.
     */
    private String shareLink(View share) throws InterruptedException {
        share.performClick();
        Api.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent send = next().getParcelableExtra(Intent.EXTRA_INTENT);
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    private static String loaded(View row, int webView) {
        return shadowOf((WebView) row.findViewById(webView)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void dailyDigestRowsOpenTheArticleAndShareIt() throws Exception {
        dailydigest article = new dailydigest();
        article.setId("41");
        article.setTitle("Budget 2026");
        article.setCreated_at("2026-12-05 09:30:00");
        // The description ends in CR LF, which is gone from the HTML the row loads.
        article.setDescription("<p>Highlights</p>\r\n");
        article.setImage("budget.png");
        dailydigest noImage = new dailydigest();
        noImage.setId("42");
        noImage.setTitle("Rates");
        noImage.setCreated_at("2026-12-06 18:00:00");
        noImage.setDescription("");
        // The text "null" means no image, so the second row hides its picture.
        noImage.setImage("null");
        ListView list = Rows.show(activity, new DailydigestAdapter(Arrays.asList(article, noImage), activity));
        View row = row(list, 0);
        assertEquals("Budget 2026", text(row, R.id.title));
        // A stored date-time shows as a two-digit day, short month, year and 12-hour time with no
        // leading zero on the hour. The saved-article adapter below puts dashes between the date
        // parts.
        assertEquals("05 Dec 2026 9:30 AM", text(row, R.id.published_date));
        assertEquals("<p>Highlights</p>", loaded(row, R.id.desc));
        TestListAdaptersTest.awaitImage((ImageView) row.findViewById(R.id.daily_digest_img));
        assertFalse(shown(row(list, 1), R.id.daily_digest_img));
        // Both the read-more button and the whole row open article 41 with already_refered set to
        // "notrefer"; the saved list sends "refer".
        assertOpens(row.findViewById(R.id.read_more), DailydigestDetails.class, "id", "41", "already_refered", "notrefer");
        assertOpens(row.findViewById(R.id.layout), DailydigestDetails.class, "id", "41", "already_refered", "notrefer");
        // The link is built from the server address, the article id and the signed-in user id as
        // ref.
        assertEquals(backend.server.address() + "/share/article/41?ref=7", shareLink(row.findViewById(R.id.artcle_share)));

        Refer saved = new Refer();
        saved.setArticleId("41");
        saved.setTitle("Budget 2026");
        saved.setCreated_at("2026-12-05 09:30:00");
        saved.setDescription("<p>Saved</p>");
        saved.setImage("budget.png");
        Refer plain = new Refer();
        plain.setCreated_at("2026-12-06 18:00:00");
        plain.setDescription("");
        plain.setImage("");
        ListView savedList = Rows.show(activity, new ReferDigestAdapter(Arrays.asList(saved, plain), activity));
        View savedRow = row(savedList, 0);
        assertEquals("05-Dec-2026 9:30 AM", text(savedRow, R.id.published_date));
        assertOpens(savedRow.findViewById(R.id.read_more), DailydigestDetails.class, "id", "41", "already_refered", "refer");
        TestListAdaptersTest.awaitImage((ImageView) savedRow.findViewById(R.id.daily_digest_img));
        // Position 1, whose image is empty, is bound into the view that already loaded a picture,
        // so a leftover image on a recycled row is checked.
        TestListAdaptersTest.assertPlainImage(savedList.getAdapter().getView(1, savedRow, savedList), R.id.daily_digest_img);
    }

    @Test
    public void jobAlertRowsOpenTheAlertShareItAndShowARecycledRowsLogoAgain() throws Exception {
        jobAlerts alert = new jobAlerts();
        alert.setId("51");
        alert.setTitle("Railway recruitment");
        alert.setPublished_date("2026-12-10 14:07:00");
        alert.setDescription("<p>Apply by Jan</p>");
        // An icon of "null" hides the logo block; the second alert has a real icon.
        alert.setIcon("null");
        jobAlerts withIcon = new jobAlerts();
        withIcon.setId("52");
        withIcon.setTitle("Bank clerks");
        withIcon.setPublished_date("2026-12-11 10:00:00");
        withIcon.setDescription("");
        withIcon.setIcon("rail.png");
        ListView list = Rows.show(activity, new JobAlertAdapter(Arrays.asList(alert, withIcon), activity));
        View row = row(list, 0);
        assertEquals("Railway recruitment", text(row, R.id.title));
        assertEquals("10 Dec 2026 2:07 PM", text(row, R.id.published_date));
        assertEquals("<p>Apply by Jan</p>", loaded(row, R.id.desc));
        assertFalse(shown(row, R.id.imalogo));
        // Alert 52 is bound into row 0's view, which had hidden the logo, so the logo block must
        // be shown again.
        View recycled = list.getAdapter().getView(1, row, list);
        assertTrue(shown(recycled, R.id.imalogo));
        TestListAdaptersTest.awaitImage((ImageView) recycled.findViewById(R.id.jobalert_icon));
        // Row 0 is fetched again because its earlier view now shows alert 52.
        row = row(list, 0);
        assertOpens(row.findViewById(R.id.read_more), JobAlertDetails.class, "id", "51");
        assertEquals(backend.server.address() + "/share/jobalert/51?ref=7", shareLink(row.findViewById(R.id.alert_share)));
    }

    @Test
    public void digestSubjectReferenceAndAudioRows() throws Exception {
        dailydigest subject = new dailydigest();
        subject.setSubject_name("Maths");
        subject.setCount("12");
        subject.setSubject_image("maths.png");
        dailydigest polity = new dailydigest();
        polity.setSubject_image("");
        ListView subjects = Rows.show(activity, new DailyDigestListAdapter(Arrays.asList(subject, polity), activity));
        View subjectRow = row(subjects, 0);
        // The subject name is followed by its count in brackets.
        assertEquals("Maths (12)", text(subjectRow, R.id.subject_name));
        TestListAdaptersTest.awaitImage((ImageView) subjectRow.findViewById(R.id.list_image));
        // The second subject's empty image is bound into the first row's view, so that row's
        // loaded picture must not remain.
        TestListAdaptersTest.assertPlainImage(subjects.getAdapter().getView(1, subjectRow, subjects), R.id.list_image);

        Refer question = new Refer();
        question.setQuestion_id("Q 104");
        question.setAdded_on("2026-12-05");
        View referRow = row(Rows.show(activity, new ReferLaterAdapter(Arrays.asList(question), activity)), 0);
        assertEquals("Q 104", text(referRow, R.id.question_id));
        // A date-only value shows as day, short month and year, separated by spaces.
        assertEquals("05 Dec 2026", text(referRow, R.id.added_date));

        AdditionalRefer reference = new AdditionalRefer();
        reference.setTitle("Polity notes");
        reference.setSource("NCERT");
        reference.setCreated_at("2026-12-05 09:30:00");
        reference.setDescription("Chapter 3");
        reference.setDuration("12:40");
        reference.setImage("course.png");
        View referenceRow = row(Rows.show(activity, new ReferenceAddapter(Arrays.asList(reference), activity)), 0);
        assertEquals("Polity notes", text(referenceRow, R.id.title));
        // Source and created time are joined by " /" and a line break; the audio row below does
        // the same.
        assertEquals("NCERT /\n05-Dec-2026 9:30 AM", text(referenceRow, R.id.source));
        assertEquals("Chapter 3", text(referenceRow, R.id.description));
        View audioRow = row(Rows.show(activity, new AudioAddapter(Arrays.asList(reference), activity)), 0);
        assertEquals("NCERT /\n05-Dec-2026 9:30 AM", text(audioRow, R.id.source));
        assertEquals("12:40", text(audioRow, R.id.vid_duration));
        assertEquals(32, ((BitmapDrawable) ((ImageView) audioRow.findViewById(R.id.imgview)).getDrawable()).getBitmap().getHeight());
    }

    @Test
    public void transactionRowsTellCreditsFromPayments() {
        Transactions credit = new Transactions();
        credit.setTransaction_type("Credit");
        credit.setAmount("100");
        credit.setRemarks("Referral bonus");
        credit.setCreated_at("2026-12-05");
        Transactions debit = new Transactions();
        debit.setTransaction_type("Debit");
        debit.setAmount("40");
        debit.setRemarks("Mock test pack");
        debit.setCreated_at("2026-12-07");
        ListView list = Rows.show(activity, new TransactionAdapter(Arrays.asList(credit, debit), activity));
        View added = row(list, 0);
        // "Credit" becomes Added with a plus sign and the added colour behind the row; "Debit"
        // becomes Paid with a minus sign and the paid colour.
        assertEquals("Added", text(added, R.id.title));
        assertEquals("+", text(added, R.id.text));
        assertEquals("100", text(added, R.id.amount));
        assertEquals("Referral bonus", text(added, R.id.remarks));
        assertEquals("05 Dec 2026", text(added, R.id.date));
        assertEquals(activity.getColor(R.color.added), ((ColorDrawable) added.findViewById(R.id.linear_bag).getBackground()).getColor());
        View paid = row(list, 1);
        assertEquals("Paid", text(paid, R.id.title));
        assertEquals("-", text(paid, R.id.text));
        assertEquals(activity.getColor(R.color.paid), ((ColorDrawable) paid.findViewById(R.id.linear_bag).getBackground()).getColor());
    }

    @Test
    public void eachJobPostRowShowsItsOwnCountsFromTheServer() throws Exception {
        ArrayList<AllSubjectPosts> posts = new ArrayList<>();
        for (String id : new String[]{"61", "62"}) {
            AllSubjectPosts post = new AllSubjectPosts();
            post.setJob_post_id(id);
            post.setJob_post_name("Post " + id);
            posts.add(post);
        }
        // Volley cache threads are counted before the adapter exists. One new thread after two
        // rows are bound means both rows share a single request queue.
        long queues = cacheDispatchers();
        ListView list = Rows.show(activity, new AllsubjectTestAdapter(posts, activity));
        View clerk = row(list, 0);
        View officer = row(list, 1);
        assertEquals(1, cacheDispatchers() - queues);
        assertEquals("Post 61", text(clerk, R.id.all_test));
        // Each row asks the server for its own post id, so the rows fill in any order. Post 61
        // gets 75 questions and 90 minutes, and post 62 gets 150 and 120.
        Api.await(() -> text(clerk, R.id.quests).length() > 0 && text(officer, R.id.quests).length() > 0);
        assertEquals("75 Questions", text(clerk, R.id.quests));
        assertEquals("90 Minutes", text(clerk, R.id.duration));
        assertEquals("150 Questions", text(officer, R.id.quests));
        assertEquals("120 Minutes", text(officer, R.id.duration));
    }

    /** Each Volley request queue runs one cache thread. */
    private static long cacheDispatchers() {
        // Counts live threads across the whole JVM, so queues left by earlier tests are included;
        // only the difference is compared.
        return Thread.getAllStackTraces().keySet().stream().filter(thread -> thread instanceof CacheDispatcher).count();
    }

    /**
     * 6 marks against a grand-test total of "8.0" and a weekly total of "20.0"; isWeekly chooses
     * which name and total a row shows.
     */
    private static Testresult result(String isWeekly) {
        Testresult result = new Testresult();
        result.setNo_of_correct("3");
        result.setNo_of_incorrect("1");
        result.setNo_of_unanswered("0");
        result.setCreated_at("2026-12-05 09:30:00");
        result.setMarks_secured("6");
        result.setIs_weekly(isWeekly);
        result.setTest_name("Grand Test 1");
        result.setTest_total_marks("8.0");
        result.setWeekly_testname("Weekly Reasoning 1");
        result.setWtest_total_marks("20.0");
        return result;
    }

    @Test
    public void resultAndLeaderboardRows() throws Exception {
        // LeadershipAdapter shows the weekly name and total for is_weekly "0": marks "6" and total
        // "20.0" give "6.0/20".
        View weekly = row(Rows.show(activity, new LeadershipAdapter(Arrays.asList(result("0")), activity)), 0);
        assertEquals("05-Dec-2026 9:30 AM", text(weekly, R.id.date));
        assertEquals("Weekly Reasoning 1", text(weekly, R.id.exam));
        assertEquals("6.0/20", text(weekly, R.id.marks));
        // TestResultAdapter reads the flag the other way: "1" gives the weekly "6.0/20", and "0"
        // gives the grand test name and "6.0/8".
        ListView results = Rows.show(activity, new TestResultAdapter(Arrays.asList(result("1"), result("0")), activity));
        assertEquals("6.0/20", text(row(results, 0), R.id.marks));
        assertEquals("Grand Test 1", text(row(results, 1), R.id.exam));
        assertEquals("6.0/8", text(row(results, 1), R.id.marks));

        Leader first = new Leader();
        first.setFirst_name("Asha");
        first.setLast_name("K");
        first.setMarks_secured("18");
        first.setPhoto("asha.png");
        Leader second = new Leader();
        second.setFirst_name("Ravi");
        second.setLast_name("M");
        second.setMarks_secured("12");
        // Rank counts from 1 by position, marks are shown over the total given to the adapter, and
        // an entry with no photo gets the profile image.
        ListView board = Rows.show(activity, new LeadershipdetailAdapter(Arrays.asList(first, second), activity, "20"));
        View top = row(board, 0);
        assertEquals("1", text(top, R.id.rank));
        assertEquals("Asha K", text(top, R.id.name_title));
        assertEquals("18/20 Marks", text(top, R.id.sec_marks));
        TestListAdaptersTest.awaitImage((ImageView) top.findViewById(R.id.list_image));
        View next = row(board, 1);
        assertEquals("2", text(next, R.id.rank));
        assertEquals(R.mipmap.profile, shadowOf(((ImageView) next.findViewById(R.id.list_image)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void subjectInstructionExamSyllabusButtonAndStartRows() throws Exception {
        Subjects maths = new Subjects();
        maths.setSubject_name("Maths");
        maths.setSub_image("maths.png");
        maths.setNo_of_questions("25");
        Subjects english = new Subjects();
        english.setSub_image("");
        ListView subjects = Rows.show(activity, new SubjectWiseAdapter(Arrays.asList(maths, english), activity));
        View subject = row(subjects, 0);
        assertEquals("Maths", text(subject, R.id.subject_names));
        TestListAdaptersTest.awaitImage((ImageView) subject.findViewById(R.id.list_image));
        // The subject with an empty image is bound into the first row's view, so the earlier
        // picture must not remain.
        TestListAdaptersTest.assertPlainImage(subjects.getAdapter().getView(1, subject, subjects), R.id.list_image);
        View instruction = row(Rows.show(activity, new InstructionsAdapter(Arrays.asList(maths), activity)), 0);
        assertEquals("Maths", text(instruction, R.id.subname));
        assertEquals("25", text(instruction, R.id.questions));

        ButtonNames none = new ButtonNames();
        none.setAuthority_name("UPSC");
        none.setTest_count("0");
        ButtonNames some = new ButtonNames();
        some.setAuthority_name("SSC");
        some.setTest_count("3");
        ListView exams = Rows.show(activity, new PreviousExamAdapter(Arrays.asList(none, some), activity));
        // A test count of "0" greys the exam name; a count of 3 shows it in black with "Total
        // Test(s) : 3".
        assertEquals(Color.GRAY, ((TextView) row(exams, 0).findViewById(R.id.button_names)).getCurrentTextColor());
        assertEquals(Color.BLACK, ((TextView) row(exams, 1).findViewById(R.id.button_names)).getCurrentTextColor());
        assertEquals("Total Test(s) : 3", text(row(exams, 1), R.id.test_num));

        syllabusdetails test = new syllabusdetails();
        test.setTest_name("Grand Test 1");
        test.setIs_enabled("0");
        test.setLive_on("2026-12-20");
        // A test that is not enabled still opens the details screen from its view-details button.
        assertOpens(row(Rows.show(activity, new SyllabusAdapter(Arrays.asList(test), activity)), 0).findViewById(R.id.view_details), TestSyllabusDetails.class);

        // With a 1080 by 1920 size, the first position gets RelativeLayout params 480 wide and 108
        // high, and the second gets LinearLayout params 540 wide.
        ListView buttons = Rows.show(activity, new ButtonAdapter(activity, Arrays.asList(none, some), 1080, 1920));
        Button even = (Button) row(buttons, 0);
        assertEquals("UPSC", even.getText().toString());
        assertTrue(even.getLayoutParams() instanceof RelativeLayout.LayoutParams);
        assertEquals(480, even.getLayoutParams().width);
        assertEquals(108, even.getLayoutParams().height);
        assertTrue(row(buttons, 1).getLayoutParams() instanceof LinearLayout.LayoutParams);
        assertEquals(540, row(buttons, 1).getLayoutParams().width);

        // ToStartTestAddapter is hosted by a ToStartTest screen; tapping a name's text shows a
        // toast with that name.
        ToStartTest host = Robolectric.buildActivity(ToStartTest.class).setup().get();
        ListView names = new ListView(host);
        names.setAdapter(new ToStartTestAddapter(host, new String[]{"Reasoning", "English"}));
        View name = row(names, 1);
        name.findViewById(R.id.text).performClick();
        assertEquals("You Clicked English", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSubjectTapOpensInstructionsOnlyWithAConnection() {
        Subjects maths = new Subjects();
        maths.setSubject_id("1");
        maths.setSubject_name("Maths");
        maths.setSub_image("null");
        RecyclerView recycler = new RecyclerView(activity);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        RecyclerView_Adapter adapter = new RecyclerView_Adapter(activity, new ArrayList<>(Arrays.asList(maths)));
        recycler.setAdapter(adapter);
        activity.setContentView(recycler);
        // Running the main looper performs the layout pass, so the first child and its height
        // exist.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = recycler.getChildViewHolder(recycler.getChildAt(0));
        // The row is exactly as tall as its image view.
        assertEquals(holder.itemView.findViewById(R.id.imageview).getHeight(), holder.itemView.getHeight());
        assertEquals("Maths", ((RecyclerViewHolder) holder).title.getText().toString());
        ((RecyclerViewHolder) holder).imageview.setImageDrawable(new ColorDrawable(Color.RED));
        adapter.onBindViewHolder((RecyclerViewHolder) holder, 0);
        TestListAdaptersTest.assertPlainImage(holder.itemView, R.id.imageview);
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);

        // With a connected Wi-Fi network, the tap opens instructions with the subject id, test 1,
        // both source extras set to AllSubject, practise true and the subject name as heading. It
        // also stores "practice" as the act test.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertOpens(holder.itemView, Instructions_page.class, "sub_id", "1", "test", "1", "rrb_test", "AllSubject",
                "getstr", "AllSubject", "practise", "true", "heading", "Maths");
        assertEquals("practice", new com.belvitra.Bean.RelatedColorBean(activity).getAct_test());

        // With no active network the tap starts nothing and shows only the no-connection toast.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        holder.itemView.performClick();
        assertNull(next());
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
    }
}
