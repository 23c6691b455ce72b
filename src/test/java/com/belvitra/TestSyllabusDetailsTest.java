/*
 * Robolectric tests of TestSyllabusDetails, started with a syllabusdetails extra. They check the
 * name, duration, question count and availability text it shows, and the syllabus HTML loaded into
 * a WebView. storeTheme() puts theme colours into the stored settings before each launch.
 */
package com.belvitra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.belvitra.Bean.RelatedColorBean;
import com.belvitra.Bean.syllabusdetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TestSyllabusDetailsTest {

    static void storeTheme() {
        RelatedColorBean bean = new RelatedColorBean(RuntimeEnvironment.getApplication());
        bean.setStatusBarColor("#303F9F");
        bean.setToolbarBgColor("#3F51B5");
        bean.setTextPrimaryColor("#FFFFFF");
        bean.setButtonPrimaryColor("#009688");
        bean.setFonticonSecondaryColor("#4CAF50");
    }

    private TestSyllabusDetails open(String syllabus, String isEnabled) {
        storeTheme();
        syllabusdetails details = new syllabusdetails();
        details.setTest_name("Grand Test 1");
        details.setDuration("90");
        details.setNo_of_questions("100");
        details.setSyllabus(syllabus);
        details.setIs_enabled(isEnabled);
        details.setLive_on("2026-12-20");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestSyllabusDetails.class);
        intent.putExtra("syllabus_details", details);
        return Robolectric.buildActivity(TestSyllabusDetails.class, intent).setup().get();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheTestItWasSent() {
        // The trailing CR LF is expected to be stripped before the HTML reaches the WebView, and
        // is_enabled 0 is expected to hide the update text.
        TestSyllabusDetails activity = open("<p>Algebra</p>\r\n", "0");
        assertEquals("Grand Test 1", text(activity, R.id.grandtest_name));
        assertEquals("Time : 90 Minutes", text(activity, R.id.duration));
        assertEquals("No of Questions : 100", text(activity, R.id.no_ofquestions));
        assertEquals("Available From  : 2026-12-20", text(activity, R.id.live_ondate));
        assertEquals(View.GONE, activity.findViewById(R.id.update_text).getVisibility());
        // Robolectric's WebView shadow records the last loadDataWithBaseURL call; its data is the
        // HTML that was passed.
        assertEquals("<p>Algebra</p>", shadowOf((WebView) activity.findViewById(R.id.getsyllabus)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void aMissingSyllabusAndADisabledTestSayStayTunedAndUpdateSoon() {
        // Both the text "null" and an empty string are expected to count as no syllabus.
        for (String none : new String[]{"null", ""}) {
            TestSyllabusDetails activity = open(none, "1");
            assertEquals("Stay tuned. We will update you soon", text(activity, R.id.update_text));
            assertEquals(View.VISIBLE, activity.findViewById(R.id.update_text).getVisibility());
            assertEquals("Available on : Update Soon", text(activity, R.id.live_ondate));
            // A null record means loadDataWithBaseURL was never called.
            assertNull(shadowOf((WebView) activity.findViewById(R.id.getsyllabus)).getLastLoadDataWithBaseURL());
        }
    }
}
