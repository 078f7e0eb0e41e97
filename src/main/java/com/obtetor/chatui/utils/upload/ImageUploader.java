package com.obtetor.chatui.utils.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.obtetor.applib.model.AttachItem;
import com.obtetor.chatui.utils.RequestUtils;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends pictures to the upload servlet one by one on a worker thread and tells the listener on
 * the main thread. upload keys the result by position (0, 1, ...), uploadImages by the local path
 * without its "file://" prefix.
 */
public class ImageUploader {

    public void upload(Context context, List paths, ImageLoadListener listener) {
        start(paths, false, listener);
    }

    public void uploadImages(Context context, List paths, ImageLoadListener listener) {
        start(paths, true, listener);
    }

    private void start(final List paths, final boolean byPath, final ImageLoadListener listener) {
        final List copy = new ArrayList(paths);
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map result = new LinkedHashMap();
                boolean failed = false;
                for (int i = 0; i < copy.size(); i++) {
                    String path = (String) copy.get(i);
                    String local = path.startsWith("file://") ? path.substring(7) : path;
                    Object key = byPath ? (Object) local : (Object) Integer.valueOf(i);
                    if (!new File(local).isFile()) {
                        final String missing = path;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onError(missing);
                            }
                        });
                        failed = true;
                        result.put(key, new AttachItem(null, new File(local).getName(), path));
                        continue;
                    }
                    try {
                        JSONObject reply = new JSONObject(RequestUtils.post(local));
                        if (reply.optInt("flag") != 1) {
                            throw new Exception(reply.optString("msg"));
                        }
                        result.put(key, new AttachItem(reply.optString("id"), new File(local).getName(),
                                reply.optString("picSavePath")));
                    } catch (Exception e) {
                        failed = true;
                        result.put(key, new AttachItem(null, new File(local).getName(), path));
                    }
                }
                final boolean anyFailed = failed;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (anyFailed) {
                            listener.onUploadFailed(result);
                        } else {
                            listener.onUploaded(result);
                        }
                    }
                });
            }
        }).start();
    }
}
