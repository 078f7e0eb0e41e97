package com.obtetor.chatui.activity;

/**
 * Shows the footer when paginate returns no page; removing it first lets addView run even when the
 * footer is already attached.
 */
class ShowFooterRunnable implements Runnable {
    final AssessRecordLoadCallback owner;

    ShowFooterRunnable(AssessRecordLoadCallback assessRecordLoadCallback) {
        owner = assessRecordLoadCallback;
    }

    @Override
    public void run() {
        owner.activity.emptyLayout.removeView(owner.activity.footerView);
        owner.activity.emptyLayout.addView(owner.activity.footerView);
    }
}
