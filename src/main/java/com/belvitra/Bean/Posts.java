/*
 * Holds one test entry as a Serializable value: its id, name, image, question count, duration,
 * lock and enabled state, live time, manual flag, highest marks, app code, reward status and
 * attempt count. Accessors only read and write the fields; nothing is validated or derived.
 */
package com.belvitra.Bean;

import java.io.Serializable;

public class Posts implements Serializable {
    /**
     * highest_marks_secured and no_questions are Strings, so comparing or summing them requires
     * parsing first, and an unset one reads as null.
     */
    String test_id,test_name,no_questions,lock_status,is_enabled,live_on,image,duration,is_manual,highest_marks_secured,test_app_code;
    /**
     * These two are ints, unlike the rest, so an object never set defaults them to 0 rather than
     * null, and a 0 cannot be told apart from an unset value.
     */
    int ad_reward_status,attempts;


    public String getHighest_marks_secured() {
        return highest_marks_secured;
    }

    public void setHighest_marks_secured(String highest_marks_secured) {
        this.highest_marks_secured = highest_marks_secured;
    }

    public int getAttempts() {
        return attempts;
    }

    /**
     * No range check: a negative count is stored as given.
     */
    public void setAttempts(int attempts) {
        this.attempts = attempts;
    }

    public String getTest_app_code() {
        return test_app_code;
    }

    public void setTest_app_code(String test_app_code) {
        this.test_app_code = test_app_code;
    }

    public String getIs_manual() {
        return is_manual;
    }

    public void setIs_manual(String is_manual) {
        this.is_manual = is_manual;
    }

    public int getAd_reward_status() {
        return ad_reward_status;
    }

    public void setAd_reward_status(int ad_reward_status) {
        this.ad_reward_status = ad_reward_status;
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

    public String getNo_questions() {
        return no_questions;
    }

    public void setNo_questions(String no_questions) {
        this.no_questions = no_questions;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getLock_status() {
        return lock_status;
    }

    /**
     * lock_status is free text; which values count as locked is decided by the code that reads it.
     */
    public void setLock_status(String lock_status) {
        this.lock_status = lock_status;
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
