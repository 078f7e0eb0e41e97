package com.obtetor.applib.view;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;
import com.google.zxing.PlanarYUVLuminanceSource;

/**
 * The part of a YUV camera frame inside the viewfinder, as zxing reads it, and as a small grey
 * bitmap of what was decoded.
 */
public class PreviewFrame extends LuminanceSource {
    private final PlanarYUVLuminanceSource source;

    public PreviewFrame(byte[] yuvData, int dataWidth, int dataHeight, int left, int top, int width, int height) {
        super(width, height);
        source = new PlanarYUVLuminanceSource(yuvData, dataWidth, dataHeight, left, top, width, height, false);
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        return source.getRow(y, row);
    }

    @Override
    public byte[] getMatrix() {
        return source.getMatrix();
    }

    public Bitmap toBitmap() {
        int width = source.getThumbnailWidth();
        int height = source.getThumbnailHeight();
        return Bitmap.createBitmap(source.renderThumbnail(), width, height, Bitmap.Config.ARGB_8888);
    }
}
