package com.obtetor.chatui.activity;

import com.obtetor.chatui.widget.view.LoadingDialog;

/**
 * Shows the error state for a failed record load on the UI thread: it hides the loading dialog,
 * re-attaches the footer and sets a retry listener that reloads with the same arguments.
 */
class LoadErrorRunnable implements Runnable {
    final AssessRecordLoadCallback owner;

    LoadErrorRunnable(AssessRecordLoadCallback assessRecordLoadCallback) {
        owner = assessRecordLoadCallback;
    }

    @Override
    public void run() {
        owner.activity.loadingDialog.hide();
        owner.activity.emptyLayout.removeView(owner.activity.footerView);
        owner.activity.emptyLayout.addView(owner.activity.footerView);
        LoadingDialog.create(owner.activity).setRetryListener(new RetryClickListener(this));
    }
}
