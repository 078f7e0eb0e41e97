/*
 * Decodes the downloaded big image at localFilePath to fit the screen, then shows it or a
 * fallback, caches a success and closes the loading dialog. It sets views directly, so it must run
 * on the UI thread.
 */
package com.obtetor.chatui.activity;

import android.util.DisplayMetrics;

import com.obtetor.chatui.utils.ImageCache;
import com.easemob.util.ImageUtils;

class DecodeImageTask implements Runnable {
    final BigImageDownloadCallback owner;

    DecodeImageTask(BigImageDownloadCallback o) {
        owner = o;
    }

    @Override
    public void run() {
        // The screen's pixel size bounds the decode, so a large file is scaled down rather than
        // loaded at full resolution.
        DisplayMetrics metrics = new DisplayMetrics();
        owner.activity.getWindowManager().getDefaultDisplay()
                .getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;

        owner.activity.bitmap = ImageUtils.decodeScaleImage(
                owner.activity.localFilePath, screenWidth,
                screenHeight);
        // A failed decode shows defaultImageResId and leaves isDownloaded unchanged, and nothing
        // is cached.
        if (owner.activity.bitmap == null) {
            owner.activity.imageView.setImageResource(owner.activity.defaultImageResId);
        } else {
            owner.activity.imageView.setImageBitmap(owner.activity.bitmap);
            // The cache key is the same local path the bitmap was decoded from.
            ImageCache.getInstance().putBitmap(owner.activity.localFilePath,
                    owner.activity.bitmap);
            owner.activity.isDownloaded = true;
        }
        // The dialog may be absent, hence the null check.
        if (owner.activity.loadingDialog != null) {
            owner.activity.loadingDialog.dismissDialog();
        }
    }
}
