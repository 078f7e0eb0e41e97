/*
 * A ScrollCallback whose scroll, page-end and page-top handlers do nothing. It only keeps the
 * activity it was built with.
 */
package com.obtetor.chatui.activity;

import android.app.Activity;

import com.obtetor.chatui.widget.view.ScrollCallback;

class NoOpScrollListener implements ScrollCallback {
    final Activity activity;

    NoOpScrollListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged(int x, int y, int oldx, int oldy) {
    }

    @Override
    public void onPageEnd(int l, int t, int oldl, int oldt) {
    }

    @Override
    public void onPageTop(int l, int t, int oldl, int oldt) {
    }
}
