/*
 * Shows a short toast of the adapter's reason field, which AddContactCallback sets from the
 * reply's "message" just before posting this.
 */
package com.obtetor.chatui.adapter;

import com.obtetor.chatui.utils.ToastUtils;

class ShowMessageRunnable implements Runnable {
    final AddContactCallback owner;

    ShowMessageRunnable(AddContactCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ToastUtils.showShortToast(owner.owner.owner.getContext(),  owner.owner.owner.reason);
    }
}
