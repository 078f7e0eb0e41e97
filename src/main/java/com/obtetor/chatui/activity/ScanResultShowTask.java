/*
 * Shows the outcome of decoding a picked picture on the UI thread. A decoded Result goes to
 * ScanBarCode's normal handling; a null one becomes a toast.
 */
package com.obtetor.chatui.activity;

import com.google.zxing.Result;
import com.obtetor.chatui.R;
import com.obtetor.chatui.utils.ToastUtils;

class ScanResultShowTask implements Runnable {
    final ScanResultRunner runner;
    final Result result;

    ScanResultShowTask(ScanResultRunner runner, Result result) {
        this.runner = runner;
        this.result = result;
    }

    @Override
    public void run() {
        // Dismissed first, so the dialog closes on both outcomes.
        runner.activity.progressDialog.dismiss();
        // A picture without a readable code leaves the camera scan running.
        if (result != null) {
            runner.activity.handleDecodeResult(result);
        } else {
            ToastUtils.showLongToast(runner.activity, runner.activity.getString(R.string.scan_no_result));
        }
    }
}
