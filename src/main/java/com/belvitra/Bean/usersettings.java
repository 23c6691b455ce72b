/*
 * Stores a user's test preferences, tied to a user id and a course id and held entirely as
 * strings: timing mode, repetition, sound, default duration, default question count and time per
 * question. Accessors only copy values in and out, so a caller must parse the counts and flags and
 * handle null for any field not set.
 */
package com.belvitra.Bean;

import java.io.Serializable;

public class usersettings implements Serializable{

   /**
    * Flags such as sound_enabled and time_based are text, and default_duartion,
    * default_no_of_questions and time_per_questions are numbers held as text; no unit or format is
    * enforced.
    */
   String time_based,
   repititive,
   sound_enabled,
   default_duartion,
   user_id,
   default_no_of_questions,
   time_per_questions,
   course_id;

    public String getDefault_duartion() {
        return default_duartion;
    }

    public void setDefault_duartion(String default_duartion) {
        this.default_duartion = default_duartion;
    }

    public String getSound_enabled() {
        return sound_enabled;
    }

    public void setSound_enabled(String sound_enabled) {
        this.sound_enabled = sound_enabled;
    }

    public String getRepititive() {
        return repititive;
    }

    public void setRepititive(String repititive) {
        this.repititive = repititive;
    }

    public String getTime_based() {
        return time_based;
    }

    public void setTime_based(String time_based) {
        this.time_based = time_based;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getDefault_no_of_questions() {
        return default_no_of_questions;
    }

    public void setDefault_no_of_questions(String default_no_of_questions) {
        this.default_no_of_questions = default_no_of_questions;
    }

    public String getTime_per_questions() {
        return time_per_questions;
    }

    public void setTime_per_questions(String time_per_questions) {
        this.time_per_questions = time_per_questions;
    }
}
