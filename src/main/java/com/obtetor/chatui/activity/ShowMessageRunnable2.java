/*
 * Closes the loading dialog of AddAssessCallback2's activity and shows the given message as a long
 * toast.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.utils.ToastUtils;

class ShowMessageRunnable2 implements Runnable {
    final AddAssessCallback2 owner;

    final String message;

    ShowMessageRunnable2(AddAssessCallback2 o, String m) {
        owner = o;
        message = m;
    }

    @Override
    public void run() {
        owner.activity.loadingDialog.dismissDialog();
        ToastUtils.showLongToast(owner.activity,
                message);
    }
}
