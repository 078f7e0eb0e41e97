package com.obtetor.chatui.activity;

/**
 * Detaches the footer from emptyLayout once a page of records arrives; removing a view that is not
 * a child does nothing.
 */
class RemoveFooterRunnable implements Runnable {
    final AssessRecordLoadCallback owner;

    RemoveFooterRunnable(AssessRecordLoadCallback assessRecordLoadCallback) {
        owner = assessRecordLoadCallback;
    }

    @Override
    public void run() {
        owner.activity.emptyLayout.removeView(owner.activity.footerView);
    }
}
