/*
 * Swipe-to-refresh handler for AddContactActivity that passes its work on to a RefreshStopRunnable
 * built with this listener.
 */
package com.obtetor.chatui.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class ContactRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final AddContactActivity activity;

    ContactRefreshListener(AddContactActivity act) {
        activity = act;
    }

    @Override
    public void onRefresh() {
        // The runnable goes through refreshLayout's message queue with a 10 ms delay instead of
        // running inline.
        activity.refreshLayout.postDelayed(
                new RefreshStopRunnable(this), 10);
    }
}
