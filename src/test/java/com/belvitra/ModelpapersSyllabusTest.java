/*
 * Drives the ModelpapersSyllabus screen under Robolectric against the backend rule and checks both
 * outcomes of its test-list load. With tests, rows show a name and either an availability date or
 * a fallback text, and tapping a row starts TestSyllabusDetails carrying that entry. Without
 * tests, the nodata view appears with the server's message. Each test signs in before building the
 * activity, then waits with Api.await because the adapter and the nodata visibility are only set
 * once the asynchronous load returns.
 */
package com.belvitra;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belvitra.Bean.syllabusdetails;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModelpapersSyllabusTest {
    @Rule
    public final Api.Backend backend = new Api.Backend();

    @Test
    public void listsTheCoursesTestsAndOpensTheTappedOne() throws Exception {
        Api.signIn("7", "tok-asha-7", "3");
        ModelpapersSyllabus activity = Robolectric.buildActivity(ModelpapersSyllabus.class).setup().get();
        ListView list = activity.findViewById(R.id.listview);
        // The adapter stays null until the response arrives, so the assertions below would race
        // the load without this wait.
        Api.await(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("Grand Test 1", ((TextView) first.findViewById(R.id.test_name)).getText().toString());
        assertEquals("Available From : 2026-12-20", ((TextView) first.findViewById(R.id.live_ondate)).getText().toString());
        View second = list.getAdapter().getView(1, null, list);
        // The second entry differs from the first in both label and value, which is how a row
        // without a scheduled date must render.
        assertEquals("Available on : Update Soon", ((TextView) second.findViewById(R.id.live_ondate)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.nodata).getVisibility());

        // The click is passed position 0 and id 0. Robolectric records the started intent instead
        // of launching it, so the shadow can hand it back.
        list.performItemClick(first, 0, 0);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(TestSyllabusDetails.class.getName(), opened.getComponent().getClassName());
        // The whole entry travels as one Serializable extra under "syllabus_details", so its
        // fields, including the raw HTML syllabus, are read back from that object.
        syllabusdetails entry = (syllabusdetails) opened.getSerializableExtra("syllabus_details");
        assertEquals("11", entry.getTest_id());
        assertEquals("4", entry.getNo_of_questions());
        assertEquals("<p>Quantitative aptitude and reasoning</p>", entry.getSyllabus());
    }

    @Test
    public void aCourseWithNoTestsShowsTheServersMessage() throws Exception {
        Api.signIn("8", "tok-ravi-8", "4");
        ModelpapersSyllabus activity = Robolectric.buildActivity(ModelpapersSyllabus.class).setup().get();
        // This waits on the visibility change rather than the adapter, because with no tests the
        // list is never filled.
        Api.await(() -> activity.findViewById(R.id.nodata).getVisibility() == View.VISIBLE);
        assertEquals("No tests are scheduled for this course yet", ((TextView) activity.findViewById(R.id.display)).getText().toString());
    }
}
