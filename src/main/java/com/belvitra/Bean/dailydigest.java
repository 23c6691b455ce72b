/*
 * Serves two row kinds. A digest article uses id, title, created-at time, description and image. A
 * subject entry uses subject name, count and subject image. Adapters fill only their own kind's
 * fields. In the tests a subject named Maths with count 12 shows as "Maths (12)", and an article
 * whose image is the text "null" shows no picture.
 */
package com.belvitra.Bean;

public class dailydigest {
    String id,title,created_at,description,image,subject_name,count,subject_image;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getSubject_image() {
        return subject_image;
    }

    public void setSubject_image(String subject_image) {
        this.subject_image = subject_image;
    }
}
