package com.obtetor.applib.decoding;

import android.os.Handler;
import android.os.Message;

import com.obtetor.chatui.activity.ScanBarCode;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

import java.util.Vector;

/**
 * The scan screen's handler: starts the decode thread and the preview, asks for a frame, and on
 * the decode thread's answer either hands the result to the screen (4) or asks for the next
 * frame (3). Message 8 restarts preview and decoding.
 */
public final class ScanBarCodeActivityHandler extends Handler implements ResultPointCallback {

    private final ScanBarCode activity;
    private final DecodeThread decodeThread;
    private boolean decoding;

    public ScanBarCodeActivityHandler(ScanBarCode activity, Vector decodeFormats, String characterSet) {
        this.activity = activity;
        decodeThread = new DecodeThread(activity, decodeFormats, characterSet, this);
        decodeThread.start();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 4: // decode succeeded
                decoding = false;
                activity.handleDecodeResult((Result) message.obj);
                break;
            case 3: // decode failed: try the next frame
                activity.onNotify().requestPreviewFrame(decodeThread.getHandler(), 2);
                break;
            case 8: // restart preview
                restartPreviewAndDecode();
                break;
        }
    }

    /**
     * Corner points are not shown.
     */
    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
    }

    /**
     * Stops the preview and the decode thread, and drops the answers still queued.
     */
    public void quit() {
        decoding = false;
        activity.onNotify().stopPreview();
        Message.obtain(decodeThread.getHandler(), 8).sendToTarget();
        try {
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            // continue
        }
        removeMessages(4);
        removeMessages(3);
    }

    private void restartPreviewAndDecode() {
        if (!decoding) {
            decoding = true;
            activity.onNotify().startPreview();
            activity.onNotify().requestPreviewFrame(decodeThread.getHandler(), 2);
            activity.drawViewfinder();
        }
    }
}
