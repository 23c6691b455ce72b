package com.belvitra;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A screen of the app that lies outside this source tree; it opens empty so that its callers'
 * intents resolve.
 */
public class RevisionTests extends AppCompatActivity {
}
