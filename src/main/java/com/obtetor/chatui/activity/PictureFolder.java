/*
 * One folder of pictures for the picker, holding its path, display name, cover image path and list
 * of pictures.
 */
package com.obtetor.chatui.activity;

import java.util.ArrayList;
import java.util.List;

class PictureFolder {
    final SelectPictureActivity activity;

    PictureFolder(SelectPictureActivity act) {
        activity = act;
        pictures = new ArrayList<PictureItem>();
    }

    private String dirPath;
    private String folderName;
    private String coverPath;
    List<PictureItem> pictures; // 文件夹中的所有图片

    final String getCoverPath() {
        return coverPath;
    }

    /**
     * The name is the substring from the last '/', so it keeps the slash: /sdcard/DCIM/Camera
     * gives /Camera. The path must be non-null and contain a '/'.
     */
    final void setDirPath(String dirPath) {
        this.dirPath = dirPath;
        int folderIndex = this.dirPath.lastIndexOf("/");
        this.folderName = this.dirPath.substring(folderIndex);
    }

    final String getFolderName() {
        return folderName;
    }

    final void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }
}
