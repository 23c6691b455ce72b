/*
 * Holds one scheduled test as text: id, name, question count, duration, syllabus, an enabled flag
 * and the day it goes live. It implements Serializable, so a whole instance can travel as an
 * intent extra; every field is a String and serializes. No serialVersionUID is declared, so the
 * computed one changes when the fields change.
 */
package com.belvitra.Bean;

import java.io.Serializable;

public class syllabusdetails implements Serializable {
    String test_id,test_name,no_of_questions,duration,syllabus,is_enabled,live_on;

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

    public String getSyllabus() {
        return syllabus;
    }

    public void setSyllabus(String syllabus) {
        this.syllabus = syllabus;
    }

    public String getIs_enabled() {
        return is_enabled;
    }

    public void setIs_enabled(String is_enabled) {
        this.is_enabled = is_enabled;
    }

    public String getLive_on() {
        return live_on;
    }

    public void setLive_on(String live_on) {
        this.live_on = live_on;
    }
}
