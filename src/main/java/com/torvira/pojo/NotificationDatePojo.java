/*
 * Holds one date string and the list of Global entries grouped under it; the list setter keeps the
 * caller's list itself, with no copy or check.
 */
package com.torvira.pojo;

import java.util.ArrayList;

public class NotificationDatePojo {

    String date;
    ArrayList<Global> notisublistpojo;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public ArrayList<Global> getNotisublistpojo() {
        return notisublistpojo;
    }

    public void setNotisublistpojo(ArrayList<Global> notisublistpojo) {
        this.notisublistpojo = notisublistpojo;
    }
}
