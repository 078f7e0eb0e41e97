// Stand-in for the chat SDK's video call device (not served, not rebuilt): it carries no media.
// It keeps the size its surface last took, and reports no traffic.
package com.easemob.chat;

import android.view.SurfaceView;

public class EMVideoCallHelper {
    private static final EMVideoCallHelper instance = new EMVideoCallHelper();

    private boolean rendering;
    private int width;
    private int height;

    public static EMVideoCallHelper getInstance() {
        return instance;
    }

    /** No picture comes in to draw on the surface. */
    public void setSurfaceView(SurfaceView surfaceView) {
    }

    public void onWindowResize(int width, int height, int format) {
        this.width = width;
        this.height = height;
    }

    public void setRenderFlag(boolean rendering) {
        this.rendering = rendering;
    }

    public int getVideoWidth() {
        return rendering ? width : 0;
    }

    public int getVideoHeight() {
        return rendering ? height : 0;
    }

    public int getVideoTimedelay() {
        return 0;
    }

    public int getVideoFramerate() {
        return 0;
    }

    public int getVideoLostcnt() {
        return 0;
    }

    public int getLocalBitrate() {
        return 0;
    }

    public int getRemoteBitrate() {
        return 0;
    }
}
