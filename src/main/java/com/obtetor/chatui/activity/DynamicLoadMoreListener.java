/*
 * Starts a load-more when the list's page-state control is toggled. It shows the list's loading
 * footer, requests the page after the current one with the current page size, and sets hasMore so
 * the fetch callback appends instead of replacing.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.widget.OnPageStateListener;

class DynamicLoadMoreListener implements OnPageStateListener {
    final DynamicActivity activity;

    DynamicLoadMoreListener(DynamicActivity dynamicactivity) {
        super();
        this.activity = dynamicactivity;
    }

    public void onPageChanged(int arg0) {
    }

    /**
     * The toggle value is ignored; every toggle starts a load-more.
     */
    public void onToggled(boolean flag) {
        this.activity.listView.startLoadMore();
        this.activity.loadDynamics(this.activity.page + 1, this.activity.pageSize);
        this.activity.hasMore = true;
    }
}
