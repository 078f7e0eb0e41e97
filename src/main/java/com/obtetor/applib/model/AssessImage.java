package com.obtetor.applib.model;

/**
 * An image stored for an assess item: its row id and local path.
 */
public class AssessImage {
    private String id;
    private String imagePath;

    public void setId(String id) {
        this.id = id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
