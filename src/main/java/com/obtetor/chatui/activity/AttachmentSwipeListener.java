package com.obtetor.chatui.activity;

import android.util.Log;

import com.obtetor.chatui.widget.view.PageListener;

/**
 * Swiping past either edge of the preview is only logged; a preview has nothing to reload.
 */
class AttachmentSwipeListener implements PageListener {
    final AttachmentPreview activity;

    AttachmentSwipeListener(AttachmentPreview activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged() {
    }

    @Override
    public void onPageEnd() {
        Log.v("AttachmentPreview", "sfq-上拉加载更多");
    }

    @Override
    public void onPageTop() {
        Log.v("AttachmentPreview", "sfq-下拉刷新");
    }
}
