package com.obtetor.chatui.activity;

/**
 * Stops the refresh spinner of the activity held by its ContactRefreshListener owner; it is posted
 * as a Runnable.
 */
class RefreshStopRunnable implements Runnable {
    final ContactRefreshListener owner;

    RefreshStopRunnable(ContactRefreshListener contactRefreshListener) {
        owner = contactRefreshListener;
    }

    @Override
    public void run() {
        owner.activity.refreshLayout.setRefreshing(false);
    }
}
