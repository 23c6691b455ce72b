/*
 * Drives the real screens end to end. It starts the backend, signs in, builds the schedule, waits
 * for its adapter and prints each row's name and live date. It then clicks row 0, builds
 * TestSyllabusDetails from the started intent, and prints its fields and the syllabus HTML. The
 * output goes to standard out, and only an exception or a timeout fails the run.
 */
package com.belvitra;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.ApiServer;

/**
 * Starts the app under Robolectric against the replacement backend, signed in as user 7 of
 * stubs/api-data.json: opens the course's schedule, prints its rows, taps the first and prints the
 * details screen. Not part of the default test run; the README gives its command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void run() throws Exception {
        ApiServer server = Api.start();
        System.out.println("Backend replacement at " + server.address());
        Api.signIn("7", "tok-asha-7", "3");
        ModelpapersSyllabus schedule = Robolectric.buildActivity(ModelpapersSyllabus.class).setup().get();
        ListView list = schedule.findViewById(R.id.listview);
        // The schedule fills its list after the server answers, so the adapter stays null until
        // then.
        Api.await(() -> list.getAdapter() != null);
        System.out.println(schedule.getTitle());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            System.out.println("  " + text(row, R.id.test_name) + " | " + text(row, R.id.live_ondate));
        }
        // performItemClick runs the list's item click listener, which starts the details screen.
        // That intent is taken from the shadow and used to build the screen, so the screen gets
        // exactly the extras the tap sent.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent tapped = shadowOf(schedule).getNextStartedActivity();
        TestSyllabusDetails details = Robolectric.buildActivity(TestSyllabusDetails.class, tapped).setup().get();
        System.out.println(details.getTitle());
        View screen = details.getWindow().getDecorView();
        // Prints the test name, duration, question count and live date as the details screen shows
        // them.
        for (int id : new int[]{R.id.grandtest_name, R.id.duration, R.id.no_ofquestions, R.id.live_ondate}) {
            System.out.println("  " + text(screen, id));
        }
        System.out.println("  syllabus: " + shadowOf((android.webkit.WebView) details.findViewById(R.id.getsyllabus)).getLastLoadDataWithBaseURL().data);
        server.stop();
    }

    /**
     * Throws a ClassCastException if the view with that id is not a TextView.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
