package com.obtetor.chatui.activity;

import com.obtetor.chatui.R;

/**
 * Configures and shows the retry dialog that ManagementScrollListener has just created, on the UI
 * thread: the dialog is not cancelable, gets a LoadingDialogListener and shows the is_loading
 * string.
 */
class ManagementShowLoadingRunnable implements Runnable {
    final ManagementScrollListener owner;

    ManagementShowLoadingRunnable(ManagementScrollListener managementScrollListener) {
        owner = managementScrollListener;
    }

    @Override
    public void run() {
        owner.activity.retryDialog.setCancelable(false);
        owner.activity.retryDialog.setListener(new LoadingDialogListener(this));
        owner.activity.retryDialog.setMessage(owner.activity.getString(R.string.is_loading));
        owner.activity.retryDialog.show();
    }
}
