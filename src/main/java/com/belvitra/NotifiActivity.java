/*
 * Shown when a notification is opened: it reads eleven string extras and asks in a dialog whether
 * to continue. Choosing View routes by the stored token. With "default", the subtitle alone picks
 * a test or practice screen and sets the bean's act_test and is_grand flags. Any other token
 * forwards every extra to NotificationsActivity. Cancel, or an unmatched subtitle, just finishes.
 */
package com.belvitra;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.belvitra.Bean.RelatedColorBean;

public class NotifiActivity extends Activity {
    /**
     * Each value is null when its extra is absent, since getString returns null for a missing key.
     */
    String notifi_id, notifi_url, notifi_title, notifi_sub_title, notifi_body, notifi_description, notifi_pubDate, notifi_icon, notifi_author, notifi_duration, notifi_sourcetitle;
    RelatedColorBean relatedColorBean;
    AlertDialog.Builder alBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notification);
        relatedColorBean = new RelatedColorBean(this);
        // getExtras returns null when the intent carries no extras, and every one of these lines
        // would then throw NullPointerException.
        notifi_id = getIntent().getExtras().getString("id");
        notifi_url = getIntent().getExtras().getString("url");
        notifi_title = getIntent().getExtras().getString("title");
        notifi_sub_title = getIntent().getExtras().getString("subtitle");
        notifi_body = getIntent().getExtras().getString("body");
        notifi_description = getIntent().getExtras().getString("description");
        notifi_pubDate = getIntent().getExtras().getString("pubDate");
        notifi_icon = getIntent().getExtras().getString("icon");
        notifi_sourcetitle = getIntent().getExtras().getString("sourcetitle");
        notifi_author = getIntent().getExtras().getString("author");
        notifi_duration = getIntent().getExtras().getString("duration");
        alBuilder = new AlertDialog.Builder(NotifiActivity.this);
        // Not cancelable, so back and outside taps do nothing; only the two buttons close it.
        alBuilder.setMessage("You have a Notification \n Do u want to continue?").setCancelable(false);
        alBuilder.setPositiveButton("View",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        // With the token "default" the subtitle alone picks the screen, and a null
                        // subtitle throws NullPointerException. If no subtitle matches, no screen
                        // opens and this activity is finished.
                        if (relatedColorBean.getUsertoken().equalsIgnoreCase("default")) {
                            // Matching ignores case, so "previous" or "PREVIOUS" also opens the
                            // previous papers screen.
                            if (notifi_sub_title.equalsIgnoreCase("Previous")) {
                                Intent intent = new Intent(getApplicationContext(), PreviousPapersPost.class);
                                startActivity(intent);
                                // Flags per branch: Previous and Weekly store test and 0, Quiz and
                                // Questionbank store practice and 0, Model and Revision store test
                                // and 1.
                                relatedColorBean.setAct_test("test");
                                relatedColorBean.setIs_grand("0");
                                finish();
                            } else if (notifi_sub_title.equalsIgnoreCase("Weekly")) {
                                Intent intent = new Intent(getApplicationContext(), DailyTest.class);
                                startActivity(intent);
                                relatedColorBean.setAct_test("test");
                                relatedColorBean.setIs_grand("0");
                                finish();
                            } else if (notifi_sub_title.equalsIgnoreCase("Quiz")) {
                                Intent intent = new Intent(getApplicationContext(), QuizzesActivity.class);
                                intent.putExtra("getstr","quiz");
                                startActivity(intent);
                                relatedColorBean.setAct_test("practice");
                                relatedColorBean.setIs_grand("0");
                                finish();
                            } else if (notifi_sub_title.equalsIgnoreCase("Model")) {
                                Intent intent = new Intent(getApplicationContext(), MockTest.class);
                                // Model and Revision both set is_grand to 1; this extra, "0" here
                                // and "1" for Revision, tells their screens apart.
                                intent.putExtra("is_revision","0");
                                startActivity(intent);
                                relatedColorBean.setAct_test("test");
                                relatedColorBean.setIs_grand("1");
                                finish();
                            } else if (notifi_sub_title.equalsIgnoreCase("Revision")) {
                                Intent intent = new Intent(getApplicationContext(), RevisionTests.class);
                                intent.putExtra("is_revision","1");
                                startActivity(intent);
                                relatedColorBean.setAct_test("test");
                                relatedColorBean.setIs_grand("1");
                                finish();
                            } else if (notifi_sub_title.equalsIgnoreCase("Questionbank")) {
                                Intent intent = new Intent(getApplicationContext(), AllSubject.class);
                                // This extra and question_bank_sets "1" tell the shared subject
                                // screen it was opened for question bank sets.
                                intent.putExtra("getstr","QuestionBank");
                                intent.putExtra("question_bank_sets","1");
                                startActivity(intent);
                                relatedColorBean.setAct_test("practice");
                                relatedColorBean.setIs_grand("0");
                                finish();
                            } else {
                                finish();
                            }
                        } else {
                            // The subtitle is not checked on this path; it is forwarded as given,
                            // null included.
                            Intent intent = new Intent(getApplicationContext(), NotificationsActivity.class);
                            intent.putExtra("id", notifi_id);
                            intent.putExtra("url", notifi_url);
                            intent.putExtra("title", notifi_title);
                            intent.putExtra("subtitle", notifi_sub_title);
                            intent.putExtra("body", notifi_body);
                            intent.putExtra("description", notifi_description);
                            intent.putExtra("pubDate", notifi_pubDate);
                            intent.putExtra("icon", notifi_icon);
                            intent.putExtra("sourcetitle", notifi_sourcetitle);
                            intent.putExtra("author", notifi_author);
                            intent.putExtra("duration", notifi_duration);
                            // Tags the forwarded notification as coming through this activity
                            // rather than some other entry point.
                            intent.putExtra("redirect", "Activity");
                            intent.putExtra("question_bank_sets","1");
                            // NEW_TASK lets the screen start from the application context used
                            // here.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
        alBuilder.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Cancel finishes without opening anything or changing the bean.
                        finish();
                    }
                });

        alBuilder.show();
    }
}
