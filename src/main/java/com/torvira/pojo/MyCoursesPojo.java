/*
 * Plain holder for one document or certificate. A document uses title and document; a certificate
 * uses name and url; the other pair is left null.
 */
package com.torvira.pojo;

/**
 * A course document (title, document) or a certificate (name, url).
 */
public class MyCoursesPojo {

    String title;
    String document;
    String name;
    String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDocument() {
        return document;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
