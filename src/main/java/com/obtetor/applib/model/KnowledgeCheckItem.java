package com.obtetor.applib.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the knowledge point tree. setParent links a node under its parent; a node without
 * children is a leaf, and its level is its depth below the root.
 */
public class KnowledgeCheckItem {
    private String parentId;
    private String id;
    private String name;
    private boolean checked;
    private boolean assessed;
    private boolean expanded = true;
    private int iconRes;
    private KnowledgeCheckItem parent;
    private List children = new ArrayList();

    /**
     * A point given as checked is one already assessed.
     */
    public KnowledgeCheckItem(String parentId, String id, String name, boolean checked, int iconRes) {
        this.parentId = parentId;
        this.id = id;
        this.name = name;
        this.checked = checked;
        this.assessed = checked;
        this.iconRes = iconRes;
    }

    public void setParent(KnowledgeCheckItem parent) {
        this.parent = parent;
        parent.children.add(this);
    }

    public String getId() {
        return id;
    }

    public String getCode() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return name;
    }

    public String getParentId() {
        return parentId;
    }

    public boolean hasParent() {
        return parent != null;
    }

    /**
     * True when every node above is expanded, so the node is shown; a root always is.
     */
    public boolean isParentExpanded() {
        return parent == null || (parent.isExpanded() && parent.isParentExpanded());
    }

    public List getChildren() {
        return children;
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }

    public int getLevel() {
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    public int getIconRes() {
        return iconRes;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isAssessed() {
        return assessed;
    }

    public boolean isCheckable() {
        return true;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
