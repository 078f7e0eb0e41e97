/*
 * Static, package-private Vectors group ZXing barcode formats into three fixed sets: nine
 * one-dimensional symbologies, QR code alone and Data Matrix alone.
 */
package com.obtetor.applib.decoding;

import com.google.zxing.BarcodeFormat;

import java.util.Arrays;
import java.util.Vector;

/**
 * The barcode formats a scan looks for when the caller names none.
 */
final class DecodeFormatManager {

    static final Vector<BarcodeFormat> ONE_D_FORMATS = new Vector<BarcodeFormat>(Arrays.asList(
            BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
            BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODE_128, BarcodeFormat.ITF,
            BarcodeFormat.CODABAR));
    static final Vector<BarcodeFormat> QR_CODE_FORMATS = new Vector<BarcodeFormat>(Arrays.asList(
            BarcodeFormat.QR_CODE));
    static final Vector<BarcodeFormat> DATA_MATRIX_FORMATS = new Vector<BarcodeFormat>(Arrays.asList(
            BarcodeFormat.DATA_MATRIX));

    /**
     * The private constructor keeps the class from being instantiated, so it only carries these
     * constant lists.
     */
    private DecodeFormatManager() {
    }
}
