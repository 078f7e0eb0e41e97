/*
 * Turns an Android Bitmap into the one-byte-per-pixel luminance grid that ZXing decoders read. The
 * constructor does all the work once: it reads every ARGB pixel, reduces each one to a grey value
 * and keeps the row-major result. getMatrix and getRow then serve that result without computing it
 * again.
 */
package com.obtetor.applib.decoding;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;

/**
 * A LuminanceSource backed by an Android Bitmap.
 */
public final class BitmapLuminanceSource extends LuminanceSource {

    /**
     * Holds width*height bytes in row-major order, so row y starts at index y*width.
     */
    private final byte[] luminances;

    public BitmapLuminanceSource(Bitmap bitmap) {
        super(bitmap.getWidth(), bitmap.getHeight());

        // Convert the entire image to a greyscale array up front.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        byte[] yuv = new byte[width * height];

        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                int pixel = pixels[offset + x];
                // The alpha in the top byte is dropped, so only red, green and blue feed the grey
                // value.
                int r = (pixel >> 16) & 0xff;
                int g = (pixel >> 8) & 0xff;
                int b = pixel & 0xff;
                // Example: r=200, g=100, b=40 gives (200+100+100+40)>>2 = 110. Equal channels
                // would give the same value through the formula too, since (4r)>>2 = r.
                if (r == g && g == b) {
                    // Image is already greyscale, so pick any channel.
                    yuv[offset + x] = (byte) r;
                } else {
                    // Calculate luminance cheaply, favoring green.
                    yuv[offset + x] = (byte) ((r + g + g + b) >> 2);
                }
            }
        }
        // Values above 127 are stored as negative bytes, so anything reading them masks with 0xff
        // to get 0 to 255.
        luminances = yuv;
    }

    @Override
    public byte[] getMatrix() {
        // Returns the internal array itself, so writing to it changes this source.
        return luminances;
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        if (y < 0 || y >= getHeight()) {
            throw new IllegalArgumentException("Requested row is outside the image: " + y);
        }
        int width = getWidth();
        // A caller's array is reused when it holds at least width bytes; otherwise a new array is
        // allocated and returned.
        if (row == null || row.length < width) {
            row = new byte[width];
        }
        // Example: with width 640, y=2 copies bytes 1280 through 1919.
        System.arraycopy(luminances, y * width, row, 0, width);
        return row;
    }

}
