package com.obtetor.chatui.activity;

import android.util.Log;

import com.obtetor.chatui.widget.view.PageListener;

/**
 * Reaching the bottom asks the page for more rows; the top is only logged.
 */
class WebPageEndListener implements PageListener {
    final SearchWebviewActivity activity;

    WebPageEndListener(SearchWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged() {
    }

    @Override
    public void onPageEnd() {
        Log.v(SearchWebviewActivity.tag, "sfq-上拉加载更多");
        // Runs a function of the loaded page; it has no effect if the page does not define it.
        activity.webView.loadUrl("javascript:main.list.addListData()");
    }

    @Override
    public void onPageTop() {
        Log.v(SearchWebviewActivity.tag, "sfq-下拉刷新");
    }
}
