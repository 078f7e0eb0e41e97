package com.obtetor.chatui.adapter;

import com.obtetor.chatui.utils.LogUtils;
import com.obtetor.chatui.utils.ToastUtils;

/**
 * Runs when the SOAP reply is null or its status is a failure other than 404. It dismisses the
 * progress dialog, logs and shows a failure toast.
 */
class SubmitFailRunnable implements Runnable {
    final com.obtetor.chatui.adapter.SoapSubmitCallback parent;

    SubmitFailRunnable(com.obtetor.chatui.adapter.SoapSubmitCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.adapter.progressDialog.dismiss();
        LogUtils.logInfo(AssessRecordAdapter.TAG, "dev--528>>:提交失败");
        ToastUtils.showLongToast(this.parent.context, "提交失败");

    }
}
