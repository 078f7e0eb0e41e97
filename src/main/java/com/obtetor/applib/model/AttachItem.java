package com.obtetor.applib.model;

/**
 * An uploaded attachment: the server's image id, the file name and the server path.
 */
public class AttachItem extends UploadedImage {
    private String id;
    private String name;

    public AttachItem(String id, String name, String path) {
        super(path);
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getImageId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
