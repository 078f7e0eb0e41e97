/*
 * Ties a ProgressBar to one image load: shown when loading starts, hidden once the load fails or
 * completes.
 */
package com.obtetor.chatui.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class PhotoLoadingListener extends SimpleImageLoadingListener {


    final ShowWebImageActivity activity;

    final ProgressBar progressBar;

    PhotoLoadingListener(ShowWebImageActivity act, ProgressBar b) {
        activity = act;
        progressBar = b;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view,
                                FailReason failReason) {
        // Failure and success both hide the bar; a cancelled load reaches the inherited empty
        // onLoadingCancelled and leaves the bar as it is.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view,
                                  Bitmap loadedImage) {
        progressBar.setVisibility(View.GONE);
    }
}
