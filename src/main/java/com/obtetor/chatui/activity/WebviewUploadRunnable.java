/*
 * Uploads one local file for a web page field and hands the reply to an UploadResultCallback. That
 * callback reads the file path, the field id and the loading dialog back from this object.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.utils.RequestUtils;
import com.obtetor.chatui.widget.view.LoadingDialog2;

class WebviewUploadRunnable implements Runnable {

    final CommonWebviewActivity activity;
    final String url;
    final LoadingDialog2 callback;
    final String id;
    WebviewUploadRunnable(CommonWebviewActivity activity, String url, LoadingDialog2 callback, String id) {
        this.activity = activity;
        this.url = url;
        this.callback = callback;
        this.id = id;
    }

    @Override
    public void run() {
        RequestUtils.upload(url, new UploadResultCallback(this));
    }
}
