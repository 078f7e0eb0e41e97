/*
 * Implements the scroll callback with empty methods, so page-end, page-top and scroll-change
 * events, with their new and old scroll positions, are received and dropped.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.widget.view.ScrollCallback;

class WebviewScrollAdapter implements ScrollCallback {

    final CommonWebviewActivity activity;
    WebviewScrollAdapter(CommonWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
            public void onPageEnd(int l, int t, int oldl, int oldt) {
            }

            @Override
            public void onPageTop(int l, int t, int oldl, int oldt) {
            }

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
            }
}
