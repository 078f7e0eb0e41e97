/*
 * Runs on the UI thread once the publish status parses as success. It dismisses progress, hides
 * the submit and cancel buttons, shows the retry button, toasts the returned ClassInfo label, and
 * pins the Contact before showing its detail.
 */
package com.obtetor.chatui.adapter;

import android.view.View;

import com.obtetor.applib.model.ClassInfo;
import com.obtetor.chatui.utils.ToastUtils;

class MessageSentRunnable implements Runnable {
    final com.obtetor.chatui.adapter.MessageSendCallback parent;
    final Object result;

    MessageSentRunnable(com.obtetor.chatui.adapter.MessageSendCallback parent, Object content) {
        this.parent = parent;
        this.result = content;
    }

    @Override
    public void run() {
        this.parent.parent.adapter.progressDialog.dismiss();
        this.parent.parent.submitButton.setVisibility(View.GONE);
        this.parent.parent.cancelButton.setVisibility(View.GONE);
        this.parent.parent.retryButton.setVisibility(View.VISIBLE);
        // result must be a ClassInfo; it is cast only here, when it is displayed.
        ToastUtils.showLongToast(this.parent.parent.context, ((ClassInfo) this.result).getLabel());
        this.parent.parent.statusView.setClickable(false);
        this.parent.parent.adapter.notifyDataSetChanged();
        this.parent.parent.adapter.progressDialog.dismiss();

        this.parent.parent.assess.setPinned(true);
        this.parent.parent.adapter.showDetail(this.parent.parent.assess);
    }
}
