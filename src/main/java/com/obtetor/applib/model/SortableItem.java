/*
 * Serves as both a leaf and a group in a two-level sorted list. The nine-argument constructor
 * builds a student row, and the other two build a group whose name and title are the same and
 * whose children list comes from the caller. classId and sortLetters are set after construction,
 * and several getters are aliases over the same fields.
 */
package com.obtetor.applib.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A student with group and knowledge point, or a group of such students (title, children and the
 * order the group sorts by).
 */
public class SortableItem {
    private String name;
    private String id;
    private int sortNum;
    private boolean allGroupGet;
    private String groupName;
    private String studentGroupId;
    private String schoolClassName;
    private String knowledgeItemId;
    private String knowledgeItemName;
    private String classId;
    private String sortLetters;

    private String title;
    /**
     * A student row keeps this empty list; a group replaces it with the caller's list itself, not
     * a copy.
     */
    private List children = new ArrayList();
    /**
     * Stays 0 except through the title-children-order constructor.
     */
    private int order;

    public SortableItem(String name, String id, int sortNum, boolean allGroupGet, String groupName,
                        String studentGroupId, String schoolClassName, String knowledgeItemId,
                        String knowledgeItemName) {
        this.name = name;
        this.id = id;
        this.sortNum = sortNum;
        this.allGroupGet = allGroupGet;
        this.groupName = groupName;
        this.studentGroupId = studentGroupId;
        this.schoolClassName = schoolClassName;
        this.knowledgeItemId = knowledgeItemId;
        this.knowledgeItemName = knowledgeItemName;
    }

    /**
     * A group sorted by order; its id and name are the title.
     */
    public SortableItem(String title, List children, int order) {
        this.title = title;
        this.name = title;
        this.id = title;
        this.children = children;
        this.order = order;
    }

    /**
     * A group with its own id. Its order stays 0, so every group built this way shares order 0.
     */
    public SortableItem(String title, List children, String id) {
        this.title = title;
        this.name = title;
        this.id = id;
        this.children = children;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the id; for a group built from title, children and order, that is the title.
     */
    public String getCode() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List getChildren() {
        return children;
    }

    public int getOrder() {
        return order;
    }

    public int getSortNum() {
        return sortNum;
    }

    /**
     * An alias of getSortNum; groups leave sortNum at 0.
     */
    public int getSortOrder() {
        return sortNum;
    }

    public boolean isAllGroupGet() {
        return allGroupGet;
    }

    /**
     * The checked state is the allGroupGet flag, so groups always report false.
     */
    public boolean isChecked() {
        return allGroupGet;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getStudentGroupId() {
        return studentGroupId;
    }

    public String getSchoolClassName() {
        return schoolClassName;
    }

    public String getKnowledgeItemId() {
        return knowledgeItemId;
    }

    public String getKnowledgeItemName() {
        return knowledgeItemName;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    /**
     * The section header text is sortLetters, which is null until setSortLetters is called.
     */
    public String getHeader() {
        return sortLetters;
    }
}
