/*
 * Paints a dimmed mask around the viewfinder rectangle that CameraManager works out from the
 * display size, then outlines that rectangle in green; drawViewfinder only asks for a redraw.
 */
package com.obtetor.applib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Drawn over the camera preview: the screen outside the viewfinder is dimmed and the viewfinder
 * gets a green frame.
 */
public final class ViewfinderView extends View {
    /**
     * Black at alpha 0x60, about 38% opaque, so the preview still shows through the mask.
     */
    private static final int MASK_COLOR = 0x60000000;
    private static final int FRAME_COLOR = Color.GREEN;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CameraManager cameraManager;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    public void drawViewfinder() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until setCameraManager has been called, because the frame comes from
        // the manager.
        if (cameraManager == null) {
            return;
        }
        // The frame comes from the display metrics, not from this view's size, so the mask and
        // outline line up with the viewfinder when this view covers the screen.
        Rect frame = cameraManager.getFramingRect();
        int width = getWidth();
        int height = getHeight();

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(MASK_COLOR);
        // Four rectangles cover everything outside the frame without overlapping: the full-width
        // band above it, the strips left and right of it at its height, and the full-width band
        // below it.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(FRAME_COLOR);
        canvas.drawRect(frame, paint);
    }
}
