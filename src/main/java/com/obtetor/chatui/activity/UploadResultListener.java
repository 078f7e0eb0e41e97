/*
 * Interprets the server reply to one attachment upload. A JSON reply with flag 1 deletes the local
 * file, counts the upload, hides the dialog and passes picSavePath to the page script. Any other
 * flag counts the upload and hides the dialog. A reply that is not JSON, or that lacks a field
 * read here, only hides the dialog. All UI work is posted through runOnUiThread.
 */
package com.obtetor.chatui.activity;

import android.util.Log;

import com.obtetor.applib.listeners.ObjectListener;
import com.obtetor.chatui.utils.FileUtils2;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

class UploadResultListener implements ObjectListener {

    final UploadRunnable task;

    UploadResultListener(UploadRunnable task) {
        this.task = task;
    }

    /**
     * A text reply only closes the dialog. requestCount is left unchanged.
     */
    @Override
    public void onText(String value) {
        task.activity.runOnUiThread(new FailureDismissRunnable(this));
    }

    @Override
    public void onData(Object object) {
        try {
            // object.toString() must be the text of a JSON object; anything else throws
            // JSONException and goes to the catch below.
            JSONObject json = new JSONObject(object.toString());
            Log.v(ApproveActivity.TAG, "sfq-result:" + object);
            // A missing flag also throws JSONException, so that reply is not counted.
            if (json.getInt("flag") == 1) {
                // 删除已上传附件
                FileUtils2.deleteFile(task.fileName);
                task.activity.requestCount++;

                if (task.activity.requestCount == task.activity.requestCount) {
                    task.activity.runOnUiThread(new ProgressDismissRunnable(this));
                }

                String tips = json.getString("msg");
                new String(tips.getBytes(), "utf-8");
                String jsPath = json.getString("picSavePath");

                // 将保存路径回传给页面中的Js
                task.activity.runOnUiThread(new JsCallbackRunnable(this, jsPath));
            } else {
                // Failed uploads are counted too, so requestCount tracks finished uploads, not
                // successful ones.
                task.activity.requestCount++;
                if (task.activity.requestCount == task.activity.requestCount) {
                    task.activity.runOnUiThread(new ErrorDismissRunnable(this));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            task.activity.runOnUiThread(new FailureDismissRunnable(this));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
