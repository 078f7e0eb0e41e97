/*
 * A plain data holder for one unread message row: the getters and setters only copy fields, and
 * nothing checks or defaults them, so an unset id, name or content stays null and num stays 0.
 */
package com.obtetor.applib.model;

/**
 * One row of the unread message table: id, name, content and count.
 */
public class UnreadMessage {
    private String id;
    private String name;
    private String content;
    private int num;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
