/*
 * Page listener for the approve page that only writes log lines. Reaching the top logs a pull-down
 * refresh message, reaching the end logs a load-more message, and scroll changes are ignored.
 */
package com.obtetor.chatui.activity;

import android.util.Log;

import com.obtetor.chatui.utils.LogUtils;
import com.obtetor.chatui.widget.view.PageListener;

class ApproveSwipeListener implements PageListener {

    final ApproveActivity activity;

    public ApproveSwipeListener(ApproveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageTop() {
        LogUtils.logInfo(ApproveActivity.TAG, "sfq-下拉刷新");
    }

    @Override
    public void onPageEnd() {
        Log.v(ApproveActivity.TAG, "sfq-上拉加载更多");
    }

    @Override
    public void onScrollChanged() {
    }
}
