/*
 * When the page end is reached, logs it and calls the page's JavaScript main.list.addListData() to
 * load more notices. Reaching the page top only logs, and scroll changes are ignored.
 */
package com.obtetor.chatui.activity;

import android.util.Log;

import com.obtetor.chatui.widget.view.PageListener;

/*上拉加载更多*/
class WebviewPageListener implements PageListener {
    final NoticeWebviewActivity activity;

    WebviewPageListener(NoticeWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged() {
    }

    @Override
    public void onPageEnd() {
        Log.v(NoticeWebviewActivity.TAG, "sfq-上拉加载更多");
        activity.webView.loadUrl("javascript:main.list.addListData()");
    }

    @Override
    public void onPageTop() {
        Log.v(NoticeWebviewActivity.TAG, "sfq-下拉刷新");
    }
}
