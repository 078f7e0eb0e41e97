package com.obtetor.chatui.activity;

import android.widget.Toast;

class DiagnoseSuccessTask implements Runnable {
    final DiagnoseCallback parent;

    DiagnoseSuccessTask(DiagnoseCallback diagnosecallback) {
        super();
        this.parent = diagnosecallback;
    }

    /**
     * Dismisses the dialog first, then shows the fixed success text.
     */
    public void run() {
        parent.activity.loadingDialog.dismiss();
        Toast.makeText(parent.activity, parent.statusMessage, Toast.LENGTH_SHORT).show();
    }
}
