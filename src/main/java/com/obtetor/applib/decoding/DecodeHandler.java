package com.obtetor.applib.decoding;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.obtetor.applib.view.PreviewFrame;
import com.obtetor.chatui.activity.ScanBarCode;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Hashtable;

/**
 * Runs on the decode thread's looper and answers every frame with message 4 or 3 to the activity's
 * handler.
 */
public class DecodeHandler extends Handler {

  private static final String TAG = DecodeHandler.class.getSimpleName();
private final ScanBarCode activity;
private final MultiFormatReader reader;

  DecodeHandler(ScanBarCode activity, Hashtable hints) {
    reader = new MultiFormatReader();
    reader.setHints(hints);
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message message) {
    switch (message.what) {
      // The frame arrives in obj, with its width in arg1 and its height in arg2.
      case 2: // decode
        decode((byte[]) message.obj, message.arg1, message.arg2);
        break;
          // Quitting the looper ends Looper.loop(), so the decode thread's run() returns.
          case 8: // quit
        Looper.myLooper().quit();
        break;
    }
  }

  /**
   * Decode the preview frame, and time how long it took. The same reader is reused
   * from one decode to the next.
   *
   * @param data   The preview frame.
   * @param width  The width of the preview frame.
   * @param height The height of the preview frame.
   */
  private void decode(byte[] data, int width, int height) {
    long start = System.currentTimeMillis();
    Result rawResult = null;

    // Rotate the frame by 90 degrees
    byte[] rotatedData = new byte[data.length];
    // Rotates 90 degrees clockwise: with width 4 and height 3, byte 1 (x 1, y 0) lands at
    // 1*3+3-0-1 = 5, row 1, column 2.
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++)
        rotatedData[x * height + height - y - 1] = data[x + y * width];
    }
    // The dimensions must follow the rotation, or rows would be read at the wrong length.
    int tmp = width; // Here we are swapping
    width = height;
    height = tmp;

    PreviewFrame source = activity.onNotify().buildLuminanceSource(rotatedData, width, height);
    BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
    // A ReaderException means no barcode in this frame and ends as message 3 below.
    try {
      rawResult = reader.decodeWithState(bitmap);
    } catch (ReaderException re) {
      // continue
    } finally {
      // Clears per-decode state so the reused reader starts fresh on the next frame.
      reader.reset();
    }

    if (rawResult != null) {
      long end = System.currentTimeMillis();
      Log.d(TAG, "Found barcode (" + (end - start) + " ms):\n" + rawResult.toString());
      // 4: decode succeeded
      Message message = Message.obtain(activity.getHandler(), 4, rawResult);
      Bundle bundle = new Bundle();
      bundle.putParcelable("barcode_bitmap", source.toBitmap());
      message.setData(bundle);
      message.sendToTarget();
    } else {
      // 3: decode failed
      Message message = Message.obtain(activity.getHandler(), 3);
      message.sendToTarget();
    }
  }

}
