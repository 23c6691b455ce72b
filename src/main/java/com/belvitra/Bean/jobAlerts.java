/*
 * Holds one job alert as text: id, title, published date, description and icon. The tests send the
 * id as the id extra when the alert is opened and put it in the share link. An icon of "null"
 * hides the logo.
 */
package com.belvitra.Bean;

public class jobAlerts {
    String id,title,published_date,description,icon;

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

    public String getPublished_date() {
        return published_date;
    }

    public void setPublished_date(String published_date) {
        this.published_date = published_date;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
