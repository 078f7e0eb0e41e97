/*
 * Runs on the UI thread to dismiss the assess activity's loading dialog and show the given text as
 * a long toast.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.utils.ToastUtils;

class ReloadTask implements Runnable {
    final AddAssessCallback fragment;
    final String value;

    ReloadTask(AddAssessCallback fragment, String value) {
        this.fragment = fragment;
        this.value = value;
    }

    @Override
    public void run() {
        fragment.activity.loadingDialog.dismiss();
        ToastUtils.showLongToast(fragment.activity, value);
    }
}
