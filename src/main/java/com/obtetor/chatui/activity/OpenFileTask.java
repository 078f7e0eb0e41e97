/*
 * After a successful download, hands the local file to FileUtils.openFile and then closes
 * ShowNormalFileActivity.
 */
package com.obtetor.chatui.activity;

import com.easemob.util.FileUtils;

class OpenFileTask implements Runnable {
    final DownloadCallback callback;

    OpenFileTask(DownloadCallback c) {
        callback = c;
    }

    @Override
    public void run() {
        FileUtils.openFile(callback.activity.localFile, callback.activity);
        callback.activity.finish();
    }
}
