/*
 * Holds the splash image fields that the setters fill, but only the image name and the path can be
 * read back. getSplashPic and getPicName both return the image name and getPicUrl returns the
 * path, so the first two always agree.
 */
package com.obtetor.applib.model;

/**
 * The splash image the server names: id, image name, absolute path, link and description.
 */
public class UserInfo2 {
    private String id;
    private String imageName;
    private String path;
    private String linkUrl;
    private String describe;

    public void setId(String id) {
        this.id = id;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getSplashPic() {
        return imageName;
    }

    public String getPicName() {
        return imageName;
    }

    public String getPicUrl() {
        return path;
    }
}
