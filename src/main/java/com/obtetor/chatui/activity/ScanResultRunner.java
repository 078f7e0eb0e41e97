package com.obtetor.chatui.activity;

import com.google.zxing.Result;

/**
 * Decodes the picked picture off the UI thread; ScanResultShowTask shows the outcome.
 */
class ScanResultRunner implements Runnable {
    final ScanBarCode activity;

    ScanResultRunner(ScanBarCode activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Result result = activity.decodeFromFile(activity.picturePath);
        activity.runOnUiThread(new ScanResultShowTask(this, result));
    }
}
