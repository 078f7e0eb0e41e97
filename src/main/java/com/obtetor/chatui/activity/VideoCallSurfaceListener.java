/*
 * Watches the second video surface and reacts only to size changes, by asking videoLayout to
 * refresh its layout; creation and destruction need no action.
 */
package com.obtetor.chatui.activity;

import android.view.SurfaceHolder;

class VideoCallSurfaceListener implements SurfaceHolder.Callback {
    final VideoCallActivity activity;

    VideoCallSurfaceListener(VideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        activity.videoLayout.refreshLayout();
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceholder) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceholder) {

    }
}
