package com.obtetor.chatui.activity;

class RefreshStopRunnable implements Runnable {
    final AssessRecordHolder owner;

    RefreshStopRunnable(AssessRecordHolder assessRecordHolder) {
        owner = assessRecordHolder;
    }

    @Override
    public void run() {
        // Turns the refresh spinner off for the record list.
        owner.activity.refreshLayout.setRefreshing(false);
    }
}
