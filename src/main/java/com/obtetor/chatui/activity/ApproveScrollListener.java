/*
 * Scroll callback for the approve page that ignores every event. Scroll changes, reaching the page
 * end and reaching the top all land in empty methods, so attaching it changes nothing on screen.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.widget.view.ScrollCallback;

class ApproveScrollListener implements ScrollCallback {

    final ApproveActivity activity;

    public ApproveScrollListener(ApproveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
    }

    @Override
    public void onPageEnd(int left, int top, int oldLeft, int oldTop) {
    }

    @Override
    public void onPageTop(int left, int top, int oldLeft, int oldTop) {
    }
}
