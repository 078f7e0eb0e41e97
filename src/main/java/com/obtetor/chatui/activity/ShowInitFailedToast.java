/*
 * Shows a fixed long toast on the student callback's activity; it is posted to the UI thread when
 * the student load fails.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.utils.ToastUtils;

class ShowInitFailedToast implements Runnable {
    final StudentLoadCallback owner;

    ShowInitFailedToast(StudentLoadCallback owner) {
        this.owner = owner;
    }

    public void run() {
        ToastUtils.showLongToast(owner.activity, "初始化失败");
    }
}
