/*
 * Carries one job post's id, name and authority id with its list of Subjects, as a Serializable
 * value whose getters and setters only read and write the fields.
 */
package com.belvitra.Bean;

import java.io.Serializable;
import java.util.List;

public class AllSubjectPosts implements Serializable {
    String job_post_id,job_post_name,authority_id;
    List<Subjects>allsubjects;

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

    public String getAuthority_id() {
        return authority_id;
    }

    public void setAuthority_id(String authority_id) {
        this.authority_id = authority_id;
    }

    public List<Subjects> getAllsubjects() {
        return allsubjects;
    }

    /**
     * Keeps the given list itself, so later edits show through getAllsubjects; serializing needs
     * each Subjects element Serializable too.
     */
    public void setAllsubjects(List<Subjects> allsubjects) {
        this.allsubjects = allsubjects;
    }
}
