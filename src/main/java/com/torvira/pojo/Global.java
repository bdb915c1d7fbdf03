/*
 * Holds one notice for a date group. Dashboard fills it with optString, so a missing field is ""
 * rather than null.
 */
package com.torvira.pojo;

/**
 * One notification: its title, its text (name) and its time.
 */
public class Global {

    String title;
    String name;
    /**
     * Kept as the raw string from the reply; it is not parsed here.
     */
    String sc_time;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSc_time() {
        return sc_time;
    }

    public void setSc_time(String sc_time) {
        this.sc_time = sc_time;
    }
}
