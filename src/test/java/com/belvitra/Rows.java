/*
 * Test helpers that start a bare AppCompatActivity under Robolectric, make a new ListView holding
 * a given adapter the activity's whole content, and read rows back by asking the adapter itself
 * for them.
 */
package com.belvitra;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.robolectric.Robolectric;

/** Hosts an adapter on a ListView of a plain activity, as the app's list screens do. */
final class Rows {
    private Rows() {
    }

    static AppCompatActivity host() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    static ListView show(AppCompatActivity activity, BaseAdapter adapter) {
        ListView list = new ListView(activity);
        activity.setContentView(list);
        list.setAdapter(adapter);
        return list;
    }

    static View row(ListView list, int position) {
        // A null convertView asks for a freshly built row, so rows read here never come from the
        // ListView's own recycling.
        return list.getAdapter().getView(position, null, list);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static boolean shown(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
