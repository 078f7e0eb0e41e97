package com.obtetor.chatui.activity;

import com.obtetor.chatui.R;
import com.easemob.EMCallBack;
import com.easemob.util.EMLog;

class DiagnoseCallback implements EMCallBack {
    final DiagnoseActivity activity;
    final String message;
    String statusMessage;

    DiagnoseCallback(DiagnoseActivity activity, String message) {
        super();
        this.activity = activity;
        this.message = message;
        // The success text is read once, at construction.
        this.statusMessage = activity.getResources().getString(R.string.log_uploaded_successfully);
    }

    /**
     * The SDK's error string only goes to the log. The user sees the failure text (message) instead.
     */
    public void onError(int arg0, final String error) {
        EMLog.e("###", error);
        activity.runOnUiThread(new DiagnoseErrorTask(this));
    }

    public void onProgress(int arg0, String arg1) {
    }

    public void onSuccess() {
        this.activity.runOnUiThread(new DiagnoseSuccessTask(this));
    }
}
