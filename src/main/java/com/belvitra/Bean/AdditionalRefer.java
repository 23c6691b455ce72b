/*
 * Holds one reference item as six text fields: title, source, creation time, description, duration
 * and image. Plain accessors copy values in and out with no checks. The tests show the reference
 * and audio rows joining source and creation time on two lines, and the audio row showing the
 * duration as given.
 */
package com.belvitra.Bean;

public class AdditionalRefer {
    String title,source,created_at,description,duration,image;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
