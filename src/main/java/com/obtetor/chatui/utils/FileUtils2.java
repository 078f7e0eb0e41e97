package com.obtetor.chatui.utils;

import java.io.File;

public class FileUtils2 {

    /** Deletes the file at path; a missing file is left alone. */
    public static boolean deleteFile(String path) {
        File file = new File(path);
        return file.isFile() && file.delete();
    }
}
