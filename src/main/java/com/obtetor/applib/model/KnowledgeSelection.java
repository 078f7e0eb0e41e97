package com.obtetor.applib.model;

/**
 * A selected knowledge point: its id and name.
 */
public class KnowledgeSelection {
    private String id;
    private String name;

    public KnowledgeSelection(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
