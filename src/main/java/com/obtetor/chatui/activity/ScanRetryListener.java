/*
 * A dialog button listener for ScanBarCode: it closes the dialog and calls restartPreviewDelayed
 * with a zero delay.
 */
package com.obtetor.chatui.activity;

import android.content.DialogInterface;

class ScanRetryListener implements DialogInterface.OnClickListener {
    final ScanBarCode activity;

    ScanRetryListener(ScanBarCode activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Scans again with the camera at once.
        dialog.dismiss();
        activity.restartPreviewDelayed(0L);
    }
}
