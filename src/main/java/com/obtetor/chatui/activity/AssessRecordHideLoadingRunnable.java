package com.obtetor.chatui.activity;

class AssessRecordHideLoadingRunnable implements Runnable {
    final AssessRecordLoadCallback owner;

    AssessRecordHideLoadingRunnable(AssessRecordLoadCallback assessRecordLoadCallback) {
        owner = assessRecordLoadCallback;
    }

    @Override
    public void run() {
        // Hides the loading view on the UI thread, whatever the outcome.
        owner.activity.loadingDialog.hide();
    }
}
