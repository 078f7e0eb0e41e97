/*
 * Listens to an animation of SelectPictureActivity and acts only at its end, when it hides the
 * folder list; start and repeat are ignored.
 */
package com.obtetor.chatui.activity;

import android.view.View;
import android.view.animation.Animation;

class SelectPictureAnimationListener implements Animation.AnimationListener {
    final SelectPictureActivity activity;

    SelectPictureAnimationListener(SelectPictureActivity activity) {
        this.activity = activity;
    }

    /**
     * The list stays as it is while the animation runs.
     */
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The folder list is gone once it has slid out.
        activity.folderList.setVisibility(View.GONE);
    }
}
