/*
 * Holds one test's settings and its list of question objects as a serializable value object with
 * no logic: each getter returns its field as stored and each setter overwrites it. The fields are
 * package-private, so classes in this package can read and write them without the accessors. No
 * serialVersionUID is declared, so Java derives one from the class shape, and adding or removing
 * fields changes it.
 */
package com.belvitra.Bean;

import java.io.Serializable;
import java.util.List;

public class Test implements Serializable {
    /**
     * Text fields start as null until set; Duration is read and written by getDuration and
     * setDuration despite its capital letter.
     */
    String test_name,test_id,Duration;
    List<question> questiondetails;
    boolean is_repaetative_enabled;
    boolean Is_negative_enabled;
    boolean negative_marks_for_wrong_anwser;
    boolean negative_marks_for_unanswered_question;
    /**
     * Both int times default to 0 when never set, and this class fixes no unit for them.
     */
    int test_time;
    int test_question_time;

    public int getTest_question_time() {
        return test_question_time;
    }

    public void setTest_question_time(int test_question_time) {
        this.test_question_time = test_question_time;
    }

    public int getTest_time() {
        return test_time;
    }

    public void setTest_time(int test_time) {
        this.test_time = test_time;
    }

    public List<question> getQuestiondetails() {
        return questiondetails;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getQuestiondetails.
     */
    public void setQuestiondetails(List<question> questiondetails) {
        this.questiondetails = questiondetails;
    }

    public boolean is_repaetative_enabled() {
        return is_repaetative_enabled;
    }

    public void setIs_repaetative_enabled(boolean is_repaetative_enabled) {
        this.is_repaetative_enabled = is_repaetative_enabled;
    }

    public boolean is_negative_enabled() {
        return Is_negative_enabled;
    }

    public void setIs_negative_enabled(boolean is_negative_enabled) {
        Is_negative_enabled = is_negative_enabled;
    }

    public boolean isNegative_marks_for_wrong_anwser() {
        return negative_marks_for_wrong_anwser;
    }

    public void setNegative_marks_for_wrong_anwser(boolean negative_marks_for_wrong_anwser) {
        this.negative_marks_for_wrong_anwser = negative_marks_for_wrong_anwser;
    }

    public boolean isNegative_marks_for_unanswered_question() {
        return negative_marks_for_unanswered_question;
    }

    public void setNegative_marks_for_unanswered_question(boolean negative_marks_for_unanswered_question) {
        this.negative_marks_for_unanswered_question = negative_marks_for_unanswered_question;
    }

    public String getTest_id() {
        return test_id;
    }

    public void setTest_id(String test_id) {
        this.test_id = test_id;
    }

    public String getTest_name() {
        return test_name;
    }

    public void setTest_name(String test_name) {
        this.test_name = test_name;
    }

    public String getDuration() {
        return Duration;
    }

    public void setDuration(String duration) {
        Duration = duration;
    }
}
