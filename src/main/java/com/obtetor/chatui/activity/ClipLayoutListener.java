/*
 * Removes itself from the image view's tree observer on its first global layout pass, so each
 * registration fires at most once.
 */
package com.obtetor.chatui.activity;

import android.view.ViewTreeObserver;

class ClipLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final ClipPictureActivity activity;
    ClipLayoutListener(ClipPictureActivity activity){
        this.activity = activity;
    }

    @SuppressWarnings("deprecation")
        @Override
        public void onGlobalLayout() {
            activity.imageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
}
