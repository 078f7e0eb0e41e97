package com.obtetor.chatui.activity;

import android.view.View;

import com.obtetor.chatui.widget.OnPageStateListener;

/**
 * Page-state listener for StatusDetailActivity: any page change hides its loadingView, whichever
 * index it reports, and onToggled ignores the showing state.
 */
class StatusDetailListener implements OnPageStateListener {
    final StatusDetailActivity activity;

    StatusDetailListener(StatusDetailActivity statusDetailActivity) {
        activity = statusDetailActivity;
    }

    @Override
    public void onPageChanged(int pageIndex) {
        activity.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onToggled(boolean isShowing) {
    }
}
