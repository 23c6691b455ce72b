/*
 * Carries a test's descriptive data in one serializable object: flags and counts as text, a time
 * consumed and a test time as numbers, and its question list. Accessors only copy values in and
 * out, and nothing is parsed or checked. A caller reading is_mock or no_of_questions must convert
 * the string itself and handle null, which any unset field holds.
 */
package com.belvitra.Bean;

import java.io.Serializable;
import java.util.List;

public class TestDetails implements Serializable{

    /**
     * Flags and counts such as is_negative, neg_mark_wrong_ans and numof_options are kept as
     * strings exactly as given, so the class rejects no malformed value.
     */
    String test_id,
    test_name,

    course_id,
    authority_id,
    instructions,
    no_of_questions,
    duration,
    is_mock,
    is_repetitive,
    is_negative,
    neg_mark_wrong_ans,
    neg_mark_unanswered,
    numof_options,
    test_type;
    /**
     * A long, unlike the int test_time, so it defaults to 0 and can hold values beyond the int
     * range.
     */
    long timeconsumed;

    public String getNumof_options() {
        return numof_options;
    }

    public void setNumof_options(String numof_options) {
        this.numof_options = numof_options;
    }

    public String getTest_type() {
        return test_type;
    }

    public void setTest_type(String test_type) {
        this.test_type = test_type;
    }

    public long getTimeconsumed() {
        return timeconsumed;
    }

    /**
     * No check on sign or range; any long, including a negative one, is kept.
     */
    public void setTimeconsumed(long timeconsumed) {
        this.timeconsumed = timeconsumed;
    }

    /**
     * Declared between accessors but an ordinary field like the rest; the setter stores the list
     * reference, not a copy, and serializing this object also serializes the list and its question
     * elements.
     */
    List<question> questiondetails;
    /**
     * Defaults to 0 when not set.
     */
    int test_time;

    public int getTest_time() {
        return test_time;
    }

    public void setTest_time(int test_time) {
        this.test_time = test_time;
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

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getAuthority_id() {
        return authority_id;
    }

    public void setAuthority_id(String authority_id) {
        this.authority_id = authority_id;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public String getNo_of_questions() {
        return no_of_questions;
    }

    public void setNo_of_questions(String no_of_questions) {
        this.no_of_questions = no_of_questions;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getIs_mock() {
        return is_mock;
    }

    public void setIs_mock(String is_mock) {
        this.is_mock = is_mock;
    }

    public String getIs_repetitive() {
        return is_repetitive;
    }

    public void setIs_repetitive(String is_repetitive) {
        this.is_repetitive = is_repetitive;
    }

    public String getIs_negative() {
        return is_negative;
    }

    public void setIs_negative(String is_negative) {
        this.is_negative = is_negative;
    }

    public String getNeg_mark_wrong_ans() {
        return neg_mark_wrong_ans;
    }

    public void setNeg_mark_wrong_ans(String neg_mark_wrong_ans) {
        this.neg_mark_wrong_ans = neg_mark_wrong_ans;
    }

    public String getNeg_mark_unanswered() {
        return neg_mark_unanswered;
    }

    public void setNeg_mark_unanswered(String neg_mark_unanswered) {
        this.neg_mark_unanswered = neg_mark_unanswered;
    }

    public List<question> getQuestiondetails() {
        return questiondetails;
    }

    public void setQuestiondetails(List<question> questiondetails) {
        this.questiondetails = questiondetails;
    }
}
