/*
 * Reports a finished upload to the web page by calling the page's attachment callback with the
 * field id and the saved path.
 */
package com.obtetor.chatui.activity;

import android.util.Log;

class JsCallbackRunnable2 implements Runnable {

    final UploadResultCallback parent;
    final String path;
    JsCallbackRunnable2(UploadResultCallback parent, String path) {
        this.parent = parent;
        this.path = path;
    }

    public void run() {
        Log.v(CommonWebviewActivity.TAG, "sfq-jsPath:" + path + ":id" + parent.parent.id);
        // Both values go inside single-quoted JavaScript strings, so each one is escaped first.
        parent.parent.activity.webView.loadUrl("javascript:setValue['attachment'].callback('" + escapeJs(parent. parent.id) + "','" + escapeJs(path) + "')");
    }

    // 转义后放入单引号包围的JS字符串
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled before quotes are escaped, so the backslashes added for quotes
        // are not doubled again. For example, a'b becomes a\'b and a\b becomes a\\b.
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }
}
