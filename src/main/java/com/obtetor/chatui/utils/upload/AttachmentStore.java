package com.obtetor.chatui.utils.upload;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures picked for the attachment being written ("file://" paths). The screens know the
 * one list under several names.
 */
public class AttachmentStore {

    public static List imagePaths = new ArrayList();
    public static List images = imagePaths;
    public static List uploadTarget = imagePaths;
    public static List selectedImages = imagePaths;
    public static List attachments = imagePaths;

    public static void addImage(String path) {
        imagePaths.add(path);
    }
}
