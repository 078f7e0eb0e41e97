/*
 * Shows a fixed long toast on the network callback's activity; it is posted to the UI thread from
 * that callback's error path.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.utils.ToastUtils;

class ShowNetworkFailToast implements Runnable {
    final NetworkLoadCallback owner;

    ShowNetworkFailToast(NetworkLoadCallback owner) {
        this.owner = owner;
    }

    public void run() {
        ToastUtils.showLongToast(owner.activity, "网络初始化失败");
    }
}
