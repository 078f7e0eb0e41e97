package com.obtetor.chatui.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class SearchRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final SearchFragment fragment;

    SearchRefreshListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // The counts come back through SearchUnreadListener; the spinner stops at once.
        fragment.refreshUnreadCounts();
        fragment.refreshLayout.setRefreshing(false);
    }
}
