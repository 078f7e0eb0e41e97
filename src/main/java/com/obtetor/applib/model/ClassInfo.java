/*
 * Mutable holder that adds a label, a code, tags and a note to the fields inherited from
 * StatusResponse. Each setter stores the given reference as is, so the tags array stays shared
 * with the caller.
 */
package com.obtetor.applib.model;

public class ClassInfo extends StatusResponse {
    private String label;
    private String code;
    private String[] tags;
    private String note;

    private static final String TAG = ClassInfo.class.getSimpleName();

    public void setNote(String note) {
        this.note = note;
    }

    public void setTags(String[] tags) {
        this.tags = tags;
    }

    public ClassInfo() {

    }

    public String[] getTags() {
        return tags;
    }

    public String getNote() {
        return note;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
