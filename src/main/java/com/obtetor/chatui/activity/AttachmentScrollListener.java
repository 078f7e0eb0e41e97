package com.obtetor.chatui.activity;

import com.obtetor.chatui.widget.view.ScrollCallback;

/**
 * The attachment preview does nothing on scroll.
 */
class AttachmentScrollListener implements ScrollCallback {
    final AttachmentPreview activity;

    AttachmentScrollListener(AttachmentPreview activity) {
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
