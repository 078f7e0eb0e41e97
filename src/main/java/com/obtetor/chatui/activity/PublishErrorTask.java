/*
 * UI-thread task that dismisses the activity's loading dialog and toasts the given message; it
 * serves both publish errors and failed picture uploads.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.utils.ToastUtils;

/**
 * 发布失败
 */
class PublishErrorTask implements Runnable {

    final PublishCallback callback;
    final String message;

    PublishErrorTask(PublishCallback c, String s) {
        callback = c;
        message = s;
    }

    @Override
    public void run() {
        callback.activity.loadingDialog.dismiss();
        ToastUtils.showShortToast(callback.activity, message);
    }

}
