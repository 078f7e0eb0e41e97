/*
 * Holds one knowledge check record as plain strings set through setters. The getters expose those
 * fields under generic list-row names: getName, getCode, getDept, getTime and getStatus return the
 * point name, the student name, the class name, the creation time and the creating user.
 */
package com.obtetor.applib.model;

/**
 * One knowledge check record: the point checked, the student and class, when and by whom.
 */
public class KnowledgePoint {
    private String id;
    private String knowledgeItemName;
    private String studentName;
    private String schoolClassName;
    private String createTime;
    private String createUser;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKnowledgeItemName(String knowledgeItemName) {
        this.knowledgeItemName = knowledgeItemName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setSchoolClassName(String schoolClassName) {
        this.schoolClassName = schoolClassName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getName() {
        return knowledgeItemName;
    }

    /**
     * The code slot carries the student's name, not an id.
     */
    public String getCode() {
        return studentName;
    }

    public String getDept() {
        return schoolClassName;
    }

    public String getTime() {
        return createTime;
    }

    /**
     * The status slot carries who created the record.
     */
    public String getStatus() {
        return createUser;
    }
}
