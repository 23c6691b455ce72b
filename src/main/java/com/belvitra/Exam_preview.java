/*
 * Subclasses can override closetimer, which the grid adapter calls when a tapped cell reopens a
 * question.
 */
package com.belvitra;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A screen of the app that lies outside this source tree; it opens empty so that its question
 * grid's adapter has its host. No test timer runs here, so there is none to close.
 */
public class Exam_preview extends AppCompatActivity {
    public void closetimer() {
    }
}
