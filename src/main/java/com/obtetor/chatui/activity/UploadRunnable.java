/*
 * Bundles one attachment upload: the activity, the local file name, the progress dialog and the
 * page's attachment id. run starts RequestUtils.upload, and UploadResultListener and the runnables
 * it posts read these fields through task.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.utils.RequestUtils;
import com.obtetor.chatui.widget.view.LoadingDialog2;

class UploadRunnable implements Runnable {

    final ApproveActivity activity;
    final String fileName;
    final LoadingDialog2 uploader;
    final String attachmentId;

    public UploadRunnable(ApproveActivity activity, String fileName, LoadingDialog2 uploader, String attachmentId) {
        this.activity = activity;
        this.fileName = fileName;
        this.uploader = uploader;
        this.attachmentId = attachmentId;
    }

    @Override
    public void run() {
        RequestUtils.upload(fileName, new UploadResultListener(this));
    }
}
