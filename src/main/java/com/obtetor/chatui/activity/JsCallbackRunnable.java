/*
 * Hands an uploaded file's saved path back to the web page. It loads a javascript: URL that calls
 * the page's attachment callback with the attachment id and the path.
 */
package com.obtetor.chatui.activity;

import android.util.Log;

class JsCallbackRunnable implements Runnable {

    final UploadResultListener callback;
    final String path;

    JsCallbackRunnable(UploadResultListener callback, String path) {
        this.callback = callback;
        this.path = path;
    }

    @Override
    public void run() {
        Log.v(ApproveActivity.TAG, "sfq-jsPath:" + path + ":id" + callback.task.attachmentId);
        callback.task.activity.webView.loadUrl(
                "javascript:setValue['attachment'].callback('" + escapeJs(callback.task.attachmentId) + "','"
                        + escapeJs(path) + "')");
    }

    // 转义后再拼进脚本的字符串字面量，避免值改变脚本结构
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first so that the backslashes added for quotes and line breaks
        // are not doubled again; for example, it's becomes it\'s.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }
}
