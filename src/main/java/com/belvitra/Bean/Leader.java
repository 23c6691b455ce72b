/*
 * Holds one leaderboard entry: first and last name, marks secured and photo, all as text. In the
 * tests the names are joined with a space, and an entry with no photo shows the profile image.
 */
package com.belvitra.Bean;

public class Leader {
    String first_name,last_name,marks_secured,photo;

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getMarks_secured() {
        return marks_secured;
    }

    public void setMarks_secured(String marks_secured) {
        this.marks_secured = marks_secured;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
