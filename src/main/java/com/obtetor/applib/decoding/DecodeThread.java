/*
 * Runs a Looper on its own thread and creates the DecodeHandler there, passing it ZXing hints that
 * the constructor builds. Other threads call getHandler, which blocks until run() has created the
 * handler, and then post decode messages to it.
 */
package com.obtetor.applib.decoding;

import android.os.Handler;
import android.os.Looper;

import com.obtetor.chatui.activity.ScanBarCode;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ResultPointCallback;

import java.util.Hashtable;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

/**
 * This thread does all the heavy lifting of decoding the images.
 */
public class DecodeThread extends Thread {

  private Handler handler;
  private final ScanBarCode activity;
  private final CountDownLatch readyLatch = new CountDownLatch(1);
  private final Hashtable hints;

  DecodeThread(ScanBarCode activity, Vector decodeFormats, String characterSet,
               ResultPointCallback resultPointCallback) {

    this.activity = activity;
      hints = new Hashtable(3);

      // When no formats are given, the 1D, QR Code and Data Matrix formats are all tried.
      if (decodeFormats == null || decodeFormats.isEmpty()) {
          decodeFormats = new Vector();
          decodeFormats.addAll(DecodeFormatManager.ONE_D_FORMATS);
          decodeFormats.addAll(DecodeFormatManager.QR_CODE_FORMATS);
          decodeFormats.addAll(DecodeFormatManager.DATA_MATRIX_FORMATS);
      }

    hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);

    if (characterSet != null) {
      hints.put(DecodeHintType.CHARACTER_SET, characterSet);
    }

    // Hashtable rejects null values, so resultPointCallback must be non-null here.
    hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, resultPointCallback);
  }

  Handler getHandler() {
    try {
      // If the wait is interrupted, the method returns handler as it stands, which may still be
      // null.
      readyLatch.await();
    } catch (InterruptedException ie) {
      // continue
    }
    return handler;
  }

  @Override
  public void run() {
    // prepare() must come before the handler is created, because the handler binds to this
    // thread's Looper. countDown then releases getHandler, and loop() blocks until the handler
    // quits it.
    Looper.prepare();
    handler = new DecodeHandler(activity, hints);
    readyLatch.countDown();
    Looper.loop();
  }
}
