/*
 * Carries a course id, a popup message and an enable flag as serializable strings. The flag is
 * text, not a boolean, so callers compare or parse it themselves, and unset fields are null.
 */
package com.belvitra.Bean;

import java.io.Serializable;

public class homepopup implements Serializable{

    String course_id,popup_message,popup_is_enable;

    public String getPopup_is_enable() {
        return popup_is_enable;
    }

    public void setPopup_is_enable(String popup_is_enable) {
        this.popup_is_enable = popup_is_enable;
    }

    public String getPopup_message() {
        return popup_message;
    }

    public void setPopup_message(String popup_message) {
        this.popup_message = popup_message;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }
}
