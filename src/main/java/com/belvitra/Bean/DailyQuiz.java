/*
 * Holds one daily quiz: its id, name, question count and duration as text, plus an integer ad
 * reward status that stays 0 until it is set. The accessors only copy values in and out, so
 * nothing here parses the counts or checks the status's range.
 */
package com.belvitra.Bean;

public class DailyQuiz {
    String quiz_id,quiz_name,no_of_questions,duration;
    int ad_reward_status;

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

    public int getAd_reward_status() {
        return ad_reward_status;
    }

    public void setAd_reward_status(int ad_reward_status) {
        this.ad_reward_status = ad_reward_status;
    }
}
