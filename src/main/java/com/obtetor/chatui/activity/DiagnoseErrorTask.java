package com.obtetor.chatui.activity;

import android.widget.Toast;

class DiagnoseErrorTask implements Runnable {
    final DiagnoseCallback parent;

    DiagnoseErrorTask(DiagnoseCallback diagnosecallback) {
        super();
        this.parent = diagnosecallback;
    }

    /**
     * Dismisses the dialog and shows the failure text passed in at construction, not the SDK error.
     */
    public void run() {
        parent.activity.loadingDialog.dismiss();
        Toast.makeText(parent.activity, parent.message, Toast.LENGTH_SHORT).show();
    }
}
