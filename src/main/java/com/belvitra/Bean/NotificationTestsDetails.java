/*
 * Carries the details of one test as plain text: the course, subject and quiz it sits under, its
 * own id and name, and a set of flags and settings such as enabling, live times, revision, payment
 * and question-bank status. Every field is a String with a matching getter and setter that stores
 * or returns it unchanged, so counts, durations and flags are not parsed here and an unset field
 * reads as null. The object is Serializable so a whole record can be passed or stored in one
 * piece.
 */
package com.belvitra.Bean;

import java.io.Serializable;

public class NotificationTestsDetails implements Serializable {
    /**
     * All twenty fields are package-private Strings, so classes in com.belvitra.Bean can read or
     * set them directly without the accessors; numeric-looking values such as no_of_questions,
     * duration and mark_correct_answer must be parsed by whoever uses them, and a null or empty
     * value has to be handled there.
     */
    String course_id,subject_id,subject_name,quiz_id,quiz_name,test_id,test_name,mark_correct_answer,no_of_questions,duration,is_enabled,dlive_on,is_manual
            ,live_on,ad_reward_status,revisiontests_enable_app,is_revision,single_test_enable,payment_status,is_question_bank;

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

    public String getIs_enabled() {
        return is_enabled;
    }

    public void setIs_enabled(String is_enabled) {
        this.is_enabled = is_enabled;
    }

    /**
     * dlive_on and live_on are separate fields with independent setters; nothing here keeps them
     * in step.
     */
    public String getDlive_on() {
        return dlive_on;
    }

    public void setDlive_on(String dlive_on) {
        this.dlive_on = dlive_on;
    }

    public String getIs_manual() {
        return is_manual;
    }

    public void setIs_manual(String is_manual) {
        this.is_manual = is_manual;
    }

    public String getLive_on() {
        return live_on;
    }

    public void setLive_on(String live_on) {
        this.live_on = live_on;
    }

    public String getAd_reward_status() {
        return ad_reward_status;
    }

    /**
     * ad_reward_status is text here, while Posts keeps a field of the same name as an int, so
     * copying between the two needs a conversion.
     */
    public void setAd_reward_status(String ad_reward_status) {
        this.ad_reward_status = ad_reward_status;
    }

    public String getRevisiontests_enable_app() {
        return revisiontests_enable_app;
    }

    public void setRevisiontests_enable_app(String revisiontests_enable_app) {
        this.revisiontests_enable_app = revisiontests_enable_app;
    }

    public String getIs_revision() {
        return is_revision;
    }

    public void setIs_revision(String is_revision) {
        this.is_revision = is_revision;
    }

    public String getSingle_test_enable() {
        return single_test_enable;
    }

    public void setSingle_test_enable(String single_test_enable) {
        this.single_test_enable = single_test_enable;
    }

    public String getPayment_status() {
        return payment_status;
    }

    public void setPayment_status(String payment_status) {
        this.payment_status = payment_status;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getIs_question_bank() {
        return is_question_bank;
    }

    public void setIs_question_bank(String is_question_bank) {
        this.is_question_bank = is_question_bank;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getQuiz_id() {
        return quiz_id;
    }

    public void setQuiz_id(String quiz_id) {
        this.quiz_id = quiz_id;
    }

    public String getQuiz_name() {
        return quiz_name;
    }

    public void setQuiz_name(String quiz_name) {
        this.quiz_name = quiz_name;
    }

    public String getMark_correct_answer() {
        return mark_correct_answer;
    }

    public void setMark_correct_answer(String mark_correct_answer) {
        this.mark_correct_answer = mark_correct_answer;
    }
}
