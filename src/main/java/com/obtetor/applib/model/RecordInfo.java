/*
 * Holds a record's title, subtitle, code, count and an optional item list. Several accessors are
 * aliases: the two list setters and the two list getters share one field, the subtitle is returned
 * by three getters and the count by two.
 */
package com.obtetor.applib.model;

import java.util.List;

public class RecordInfo {

    private String title;
    private String subtitle;
    private String code;
    private List items;
    private int count;

    public RecordInfo() {

    }

    public RecordInfo(String title, String subtitle, String code, int count) {
        this.title = title;
        this.subtitle = subtitle;
        this.code = code;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setItems(List items) {
        this.items = items;
    }

    /**
     * Writes the same items field as setItems, so the most recent call wins.
     */
    public void setClasses(List items) {
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public List getItems() {
        return items;
    }

    public List getClassList() {
        return items;
    }

    /**
     * Returns subtitle, as getCourseId and getDisplaySubtitle also do.
     */
    public String getId() {
        return subtitle;
    }

    public String getCourseId() {
        return subtitle;
    }

    /**
     * Returns count, the fourth constructor argument, which is also what getCount returns.
     */
    public int getRank() {
        return count;
    }

    public String getDisplaySubtitle() {
        return subtitle;
    }

    public String getCode() {
        return code;
    }
}
