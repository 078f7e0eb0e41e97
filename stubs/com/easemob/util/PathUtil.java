// Stand-in for the chat SDK (not served): where the chat keeps its files, under the app's files
// directory (the temporary directory before the chat service is set up).
package com.easemob.util;

import android.content.Context;

import com.easemob.chat.EMChat;

import java.io.File;

public class PathUtil {
    private static final PathUtil instance = new PathUtil();

    public static PathUtil getInstance() {
        return instance;
    }

    public File getImagePath() {
        Context context = EMChat.getInstance().getAppContext();
        File dir = new File(context != null ? context.getFilesDir() : new File(System.getProperty("java.io.tmpdir")), "image");
        dir.mkdirs();
        return dir;
    }
}
