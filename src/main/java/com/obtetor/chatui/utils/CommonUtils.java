/*
 * Static helpers with no shared state: each call works only from the Context, system resources,
 * storage or message it is given, and no call order is needed. saveBitmap and downloadImage both
 * write to the path getCacheFile builds, creating its folder first, so a picture stored by either
 * is found under the same name.
 */
package com.obtetor.chatui.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.List;

/**
 * Small helpers the screens and services share: network state, empty checks, sizes, the image
 * cache folder (external storage /obtetor/imgCache/name.png) and message digests.
 */
public class CommonUtils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network, or one that exists but is not connected, gives false.
        return info != null && info.isConnected();
    }

    /** Null, empty or only blanks. */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    /** As isEmpty, and also the text "null" that a JSON null turns into. */
    public static boolean isEmpty2(String s) {
        // isEmpty runs first, so s is not null when trimmed here; "NULL" and " null " count as
        // empty too.
        return isEmpty(s) || "null".equalsIgnoreCase(s.trim());
    }

    public static String joinWithComma(String[] values) {
        return TextUtils.join(",", values);
    }

    public static String getTopActivityName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
        // Only the front task is asked for; no task or no top activity gives an empty string, not
        // null.
        if (tasks == null || tasks.isEmpty() || tasks.get(0).topActivity == null) {
            return "";
        }
        return tasks.get(0).topActivity.getClassName();
    }

    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // A missing dimension resource gives id 0, and the height is then 0.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static int dipToPx(Context context, float dip) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 3 dip at density 1.5 is 4.5,
        // plus 0.5 gives 5, where a plain cast would give 4.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void setDialogWidthAndGravity(Activity activity, Dialog dialog) {
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Integer math on the screen width: 1080 pixels gives 1080 * 4 / 5 = 864.
        params.width = activity.getResources().getDisplayMetrics().widthPixels * 4 / 5;
        params.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(params);
    }

    public static File getCacheFile(String name) {
        return new File(Environment.getExternalStorageDirectory() + "/obtetor/imgCache/" + name + ".png");
    }

    public static Bitmap decodeBitmapFile(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /** Saves the bitmap as name.png in the image cache folder. */
    public static void saveBitmap(Bitmap bitmap, String name) {
        File file = getCacheFile(name);
        // The result of mkdirs is not checked; if the folder cannot be made, opening the stream
        // throws an IOException, which is only printed.
        file.getParentFile().mkdirs();
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                // PNG is lossless, so the quality argument is ignored.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Fetches the image at url into the cache folder as name.png. */
    public static void downloadImage(String url, String name) throws IOException {
        File file = getCacheFile(name);
        file.getParentFile().mkdirs();
        // The URL is opened before the output file, so an unreachable URL throws without creating
        // the file; a failure during the copy leaves a partial file and the IOException goes to
        // the caller.
        InputStream in = new URL(url).openStream();
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    /** The text a conversation list or notification shows for a message. */
    public static String getMessageDigest(EMMessage message, Context context) {
        switch (message.getType()) {
            case TXT:
                // Text messages show their own text; each other listed type shows a fixed
                // bracketed label, and any other type gives an empty string.
                return ((TextMessageBody) message.getBody()).getMessage();
            case IMAGE:
                return "[图片]";
            case VOICE:
                return "[语音]";
            case VIDEO:
                return "[视频]";
            case LOCATION:
                return "[位置]";
            case FILE:
                return "[文件]";
            default:
                return "";
        }
    }
}
