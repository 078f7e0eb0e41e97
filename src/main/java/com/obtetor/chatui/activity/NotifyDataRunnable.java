package com.obtetor.chatui.activity;

/**
 * Posted by AssessRecordLoadCallback after a page is merged; it redraws the whole record list on
 * the UI thread.
 */
class NotifyDataRunnable implements Runnable {
    final AssessRecordLoadCallback owner;

    NotifyDataRunnable(AssessRecordLoadCallback assessRecordLoadCallback) {
        owner = assessRecordLoadCallback;
    }

    @Override
    public void run() {
        owner.activity.adapter.notifyDataSetChanged();
    }
}
