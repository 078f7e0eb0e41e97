/*
 * Handles the server reply to one web view upload. A JSON reply with flag 1 deletes the local
 * file, increments the activity's shared counter, closes the loading dialog and passes the saved
 * picture path to the page. Any other flag increments the counter and closes the dialog. Text
 * replies and unparseable JSON also close it.
 */
package com.obtetor.chatui.activity;

import android.util.Log;

import com.obtetor.applib.listeners.ObjectListener;
import com.obtetor.chatui.utils.FileUtils2;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

class UploadResultCallback implements ObjectListener {
    final WebviewUploadRunnable parent;
    UploadResultCallback(WebviewUploadRunnable parent) {
        this.parent = parent;
    }

    /**
     * The reply is JSON where flag 1 means success. A parse error is printed and the error hide
     * runnable is posted so the dialog is closed.
     */
    @Override
    public void onData(final Object o) {
        try {
            JSONObject result = new JSONObject(o.toString());
            Log.v(CommonWebviewActivity.TAG, "sfq-result:" + o);
            boolean flag = result.getInt("flag") == 1;
            if (flag) {
                // The local file is deleted only on success, so a failed upload leaves it on disk.
                FileUtils2.deleteFile(parent.url);
                parent.activity.counter++;
                if (parent.activity.counter == parent.activity.counter) {
                    parent.activity.runOnUiThread(new UploadDoneHideRunnable(this));
                }
                String msg = result.getString("msg");
                msg = new String(msg.getBytes(), "utf-8");
                // A reply that lacks msg or picSavePath throws JSONException after the file is
                // deleted, so the page callback is skipped and the error runnable runs.
                final String picSavePath = result.getString("picSavePath");
                parent.activity.runOnUiThread(new JsCallbackRunnable2(this, picSavePath));
            } else {
                parent.activity.counter++;
                if (parent.activity.counter == parent.activity.counter) {
                    parent.activity.runOnUiThread(new UploadFailedHideRunnable(this));
                }
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
            parent.activity.runOnUiThread(new UploadErrorHideRunnable(this));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onText(String text) {
        parent.activity.runOnUiThread(new UploadErrorHideRunnable(this));
    }
}
