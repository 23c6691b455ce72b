/*
 * Holds one subject record as plain strings, with a getter and setter per field and no validation.
 * Every field starts null, so a getter returns null until its setter runs, and callers must parse
 * the counts and duration from text. Implementing Serializable lets instances be written with Java
 * serialization, which includes every field because none is transient.
 */
package com.belvitra.Bean;

import java.io.Serializable;

public class Subjects implements Serializable {

    /**
     * The fields are package-private, so other classes in com.belvitra.Bean can read or set them
     * directly without going through the accessors.
     */
    String subject_id;
    String subject_name,job_post_id,job_post_name;
    String  duration, no_of_questions, questioncount, subjectcount,displayname,sub_image;

    public String getSub_image() {
        return sub_image;
    }

    public void setSub_image(String sub_image) {
        this.sub_image = sub_image;
    }

    public String getJob_post_id() {
        return job_post_id;
    }

    public void setJob_post_id(String job_post_id) {
        this.job_post_id = job_post_id;
    }

    public String getJob_post_name() {
        return job_post_name;
    }

    public void setJob_post_name(String job_post_name) {
        this.job_post_name = job_post_name;
    }

    public String getSubjectcount() {
        return subjectcount;
    }

    public void setSubjectcount(String subjectcount) {
        this.subjectcount = subjectcount;
    }

    public String getQuestioncount() {
        return questioncount;
    }

    public void setQuestioncount(String questioncount) {
        this.questioncount = questioncount;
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

    public String getDisplayname() {
        return displayname;
    }

    public void setDisplayname(String displayname) {
        this.displayname = displayname;
    }






}
