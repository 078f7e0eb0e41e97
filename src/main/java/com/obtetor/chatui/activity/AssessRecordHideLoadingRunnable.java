package com.obtetor.chatui.activity;

class AssessRecordHideLoadingRunnable implements Runnable {
    final AssessRecordLoadCallback owner;

    AssessRecordHideLoadingRunnable(AssessRecordLoadCallback assessRecordLoadCallback) {
        owner = assessRecordLoadCallback;
    }

    @Override
    public void run() {
        // Hides the loading dialog and the screen's loading overlay (onCreate shows it) on the UI
        // thread, whatever the outcome.
        owner.activity.loadingDialog.hide();
        com.obtetor.chatui.widget.view.LoadingDialog.getInstance(owner.activity).dismiss();
    }
}
