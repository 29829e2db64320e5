package com.branefen.stjob.Responsemodel;

/**
 * Holds five public, changeable strings that the constructor sets in the order onClick, title,
 * details, image, createdAt. It is built by hand, not by Gson.
 */
public final class ContentDetails {
    public String onClick;
    public String title;
    public String details;
    public String image;
    public String createdAt;

    public ContentDetails(String onClick, String title, String details, String image, String createdAt) {
        this.onClick = onClick;
        this.title = title;
        this.details = details;
        this.image = image;
        this.createdAt = createdAt;
    }
}
