package com.obtetor.chatui.activity;

import com.obtetor.chatui.widget.view.AssessListener;

/**
 * Listener given to the management list's loading dialog; it keeps the runnable that set it and
 * overrides nothing.
 */
class LoadingDialogListener implements AssessListener {
    final ManagementShowLoadingRunnable owner;

    LoadingDialogListener(ManagementShowLoadingRunnable managementShowLoadingRunnable) {
        owner = managementShowLoadingRunnable;
    }


}
