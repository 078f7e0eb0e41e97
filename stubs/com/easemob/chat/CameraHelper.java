// Stand-in for the chat SDK's camera capture of a video call (not served, not rebuilt): it opens
// no camera; it only keeps whether the call has started.
package com.easemob.chat;

import android.view.SurfaceHolder;

public class CameraHelper {
    private boolean callStarted;

    public CameraHelper(EMVideoCallHelper callHelper, SurfaceHolder localSurface) {
    }

    public boolean isCallStarted() {
        return callStarted;
    }

    public void setCallStarted(boolean callStarted) {
        this.callStarted = callStarted;
    }

    /** There is no camera picture to lay out. */
    public void refreshLayout() {
    }

    public void stopCapture() {
        callStarted = false;
    }
}
