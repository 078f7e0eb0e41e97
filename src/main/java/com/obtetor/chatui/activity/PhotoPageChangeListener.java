package com.obtetor.chatui.activity;

import android.support.v4.view.ViewPager;

class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {
    final ShowWebImageActivity activity;

    PhotoPageChangeListener(ShowWebImageActivity act) {
        activity = act;
    }

    // This method will be invoked when a new page becomes selected.
    @Override
    public void onPageSelected(int position) {
        // The indicator is 1-based: position 2 of 5 images reads "3/5".
        activity.pageIndicator.setText((position + 1) + "/"
                + activity.imageCount);
        // The selected page's view is refreshed. The position must be within gestureImages.
        activity.gestureImages[position].refresh();
    }

    // This method will be invoked when the current page is scrolled
    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    // Called when the scroll state changes:
    // SCROLL_STATE_IDLE, SCROLL_STATE_DRAGGING, SCROLL_STATE_SETTLING
    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
