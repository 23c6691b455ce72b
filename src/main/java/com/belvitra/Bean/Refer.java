/*
 * Serves two kinds of saved item with one class. A saved question uses the question id and
 * added-on date. A saved article uses the article id, title, created-at time, description and
 * image. Each adapter reads only its own kind's fields, so the others stay null. In the tests the
 * article id becomes the id extra when a saved article is opened.
 */
package com.belvitra.Bean;

public class Refer {
    String question_id,added_on,title,created_at,description,articleId,image;

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public String getAdded_on() {
        return added_on;
    }

    public void setAdded_on(String added_on) {
        this.added_on = added_on;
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

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
