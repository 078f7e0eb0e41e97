/*
 * Fallback for a failed big-image download: closes the loading dialog and shows defaultImageResId
 * in place of the image.
 */
package com.obtetor.chatui.activity;

class ShowDefaultImageTask implements Runnable {
    final BigImageDownloadCallback owner;

    ShowDefaultImageTask(BigImageDownloadCallback o) {
        owner = o;
    }

    @Override
    public void run() {
        owner.activity.loadingDialog.dismissDialog();
        owner.activity.imageView.setImageResource(owner.activity.defaultImageResId);
    }
}
