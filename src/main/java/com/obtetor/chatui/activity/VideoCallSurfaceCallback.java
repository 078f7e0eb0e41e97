/*
 * Drives the local video surface. It passes size changes to the video view and turns rendering on
 * and off as the surface is created and destroyed. For outgoing calls, it uses a surface change to
 * place the video call to peerName.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.R;
import android.view.SurfaceHolder;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.easemob.exceptions.EMServiceNotReadyException;

class VideoCallSurfaceCallback implements SurfaceHolder.Callback {
    final VideoCallActivity activity;

    VideoCallSurfaceCallback(VideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The resize runs first, on every change, so the view knows the new size before any call
        // is placed.
        activity.videoView.onWindowResize(width, height, format);

        // 如果没通话，则此次surface change作为通话开始标志
        if (!activity.videoLayout.isCallStarted() && !activity.isIncoming) {
            try {
                EMChatManager.getInstance().makeVideoCall(activity.peerName);
                // setCallStarted(true) runs only after makeVideoCall returns. If the service is
                // not ready, the flag stays false and a toast is shown, so the next surface change
                // tries again.
                activity.videoLayout.setCallStarted(true);
            } catch (EMServiceNotReadyException e) {
                Toast.makeText(activity, R.string.call_service_not_ready, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceholder) {
        surfaceholder.setType(SurfaceHolder.SURFACE_TYPE_GPU);
        // 渲染的标记
        activity.videoView.setRenderFlag(true);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceholder) {
        // Rendering is turned off with the surface, so frames are drawn only while a surface
        // exists.
        activity.videoView.setRenderFlag(false);
    }
}
