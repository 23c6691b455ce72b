/*
 * Holds one user's performance record for a test as a serializable bundle of strings: identifiers,
 * rank, marks, answer counts, timing, accuracy, timestamps and the weekly-test variants. Every
 * field is a String and every accessor just returns or replaces it. Whoever reads numeric values
 * such as marks_secured or accuracy must parse them, and fields never set stay null.
 */
package com.belvitra.Bean;

import java.io.Serializable;

public class Testresult implements Serializable{

    /**
     * Three totals live side by side, total_marks, test_total_marks and wtest_total_marks, each
     * with its own getter and setter, so setting one leaves the others untouched.
     */
    String userperf_id,
            test_id,
            user_id,
            rank,
            marks_secured,
            time_taken,
            no_of_correct,
            no_of_incorrect,
            no_of_unanswered,
            created_at,is_weekly,
            updated_at,
            test_name,
            total_marks,
            test_total_marks,
            weekly_testname,
            wtest_total_marks,
            accuracy;

    /**
     * The weekly fields are not derived from or linked to the regular ones; a caller decides which
     * set to read, with is_weekly held as plain text alongside them.
     */
    public String getIs_weekly() {
        return is_weekly;
    }

    public void setIs_weekly(String is_weekly) {
        this.is_weekly = is_weekly;
    }

    public String getWeekly_testname() {
        return weekly_testname;
    }

    public void setWeekly_testname(String weekly_testname) {
        this.weekly_testname = weekly_testname;
    }

    /**
     * accuracy is stored as text, not computed from no_of_correct and no_of_incorrect, so it can
     * disagree with them if set separately.
     */
    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public String getUserperf_id() {
        return userperf_id;
    }

    public void setUserperf_id(String userperf_id) {
        this.userperf_id = userperf_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getTest_id() {
        return test_id;
    }

    public void setTest_id(String test_id) {
        this.test_id = test_id;
    }

    /**
     * Marks and counts arrive as text; an empty or non-numeric value is stored the same way as a
     * valid one.
     */
    public String getMarks_secured() {
        return marks_secured;
    }

    public void setMarks_secured(String marks_secured) {
        this.marks_secured = marks_secured;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getTime_taken() {
        return time_taken;
    }

    public void setTime_taken(String time_taken) {
        this.time_taken = time_taken;
    }

    public String getNo_of_correct() {
        return no_of_correct;
    }

    public void setNo_of_correct(String no_of_correct) {
        this.no_of_correct = no_of_correct;
    }

    public String getNo_of_incorrect() {
        return no_of_incorrect;
    }

    public void setNo_of_incorrect(String no_of_incorrect) {
        this.no_of_incorrect = no_of_incorrect;
    }

    public String getNo_of_unanswered() {
        return no_of_unanswered;
    }

    public void setNo_of_unanswered(String no_of_unanswered) {
        this.no_of_unanswered = no_of_unanswered;
    }

    /**
     * Timestamps are plain strings with no format enforced here.
     */
    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getTest_name() {
        return test_name;
    }

    public void setTest_name(String test_name) {
        this.test_name = test_name;
    }

    public String getTotal_marks() {
        return total_marks;
    }

    public void setTotal_marks(String total_marks) {
        this.total_marks = total_marks;
    }

    public String getWtest_total_marks() {
        return wtest_total_marks;
    }

    public void setWtest_total_marks(String wtest_total_marks) {
        this.wtest_total_marks = wtest_total_marks;
    }

    public String getTest_total_marks() {
        return test_total_marks;
    }

    public void setTest_total_marks(String test_total_marks) {
        this.test_total_marks = test_total_marks;
    }
}
