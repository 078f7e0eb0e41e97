package com.obtetor.applib.model;

/**
 * An uploaded image, by its path on the server.
 */
public class UploadedImage {
    private String path;

    public UploadedImage(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
