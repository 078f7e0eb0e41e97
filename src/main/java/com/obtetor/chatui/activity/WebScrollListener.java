package com.obtetor.chatui.activity;

import com.obtetor.chatui.widget.view.ScrollCallback;

/**
 * Scrolling the page has no effect on this screen.
 */
class WebScrollListener implements ScrollCallback {
    final SearchWebviewActivity activity;

    WebScrollListener(SearchWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
    }

    @Override
    public void onPageEnd(int l, int t, int oldl, int oldt) {
    }

    @Override
    public void onPageTop(int l, int t, int oldl, int oldt) {
    }
}
