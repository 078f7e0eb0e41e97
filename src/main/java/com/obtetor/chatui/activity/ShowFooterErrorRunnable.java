package com.obtetor.chatui.activity;

/**
 * Handles error code 300 from a record load on the UI thread: it hides the loading dialog and
 * re-attaches the footer, with no retry listener.
 */
class ShowFooterErrorRunnable implements Runnable {
    final AssessRecordLoadCallback owner;

    ShowFooterErrorRunnable(AssessRecordLoadCallback assessRecordLoadCallback) {
        owner = assessRecordLoadCallback;
    }

    @Override
    public void run() {
        owner.activity.loadingDialog.hide();
        owner.activity.emptyLayout.removeView(owner.activity.footerView);
        owner.activity.emptyLayout.addView(owner.activity.footerView);
    }
}
