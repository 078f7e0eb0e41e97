package com.obtetor.applib.model;

/**
 * A knowledge point as the server sends it and the database keeps it: a tree node with its stage
 * and class course.
 */
public class KnowledgePoint2 extends KnowledgeCheckItem {
    private String stage;
    private String classCourseId;
    private String value;
    private String classId;

    public KnowledgePoint2(String parentId, String curId, String title, boolean isChecked, int iconId) {
        super(parentId, curId, title, isChecked, iconId);
    }

    public String getCurId() {
        return getId();
    }

    /** The stage the database keeps the point under (its stage column, which the tree's query matches); the tree icon is getIconRes(). */
    public String getIconId() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getGradeId() {
        return stage;
    }

    public void setClassCourseId(String classCourseId) {
        this.classCourseId = classCourseId;
    }

    public String getCourseId() {
        return classCourseId;
    }

    public String getValue() {
        return value;
    }

    public String getClassId() {
        return classId;
    }
}
