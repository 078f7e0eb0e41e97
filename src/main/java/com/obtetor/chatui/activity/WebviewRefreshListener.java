/*
 * Answers the web view's page events only by logging. Reaching the bottom logs a load-more note
 * and reaching the top logs a pull-to-refresh note; scroll changes are ignored.
 */
package com.obtetor.chatui.activity;

import android.app.Activity;
import android.util.Log;

import com.obtetor.chatui.widget.view.PageListener;

class WebviewRefreshListener implements PageListener {

    final Activity activity;
    WebviewRefreshListener(Activity activity)
    {
        this.activity = activity;
    }

    @Override
            public void onScrollChanged() {

            }

            @Override
            public void onPageEnd() {
                Log.v(CommonWebviewActivity.TAG, "sfq-上拉加载更多");
            }

            @Override
            public void onPageTop() {
                Log.v(CommonWebviewActivity.TAG, "sfq-下拉刷新");
            }
}
