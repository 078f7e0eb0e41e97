/*
 * Writes download progress into the big-image loading dialog.
 */
package com.obtetor.chatui.activity;

class ProgressUpdateTask implements Runnable {
    final BigImageDownloadCallback owner;

    final String text;

    final int percent;

    ProgressUpdateTask(BigImageDownloadCallback o, String t, int p) {
        owner = o;
        text = t;
        percent = p;
    }

    @Override
    public void run() {
        // Text and number are joined with no space, so text x and 42 show x42%.
        owner.activity.loadingDialog.setMessageText(text + percent + "%");
    }
}
