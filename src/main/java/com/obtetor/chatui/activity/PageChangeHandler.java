/*
 * Keeps DialogFragmentWindow.currentPage equal to the pager's selected page, which the window's
 * delete button then acts on.
 */
package com.obtetor.chatui.activity;

import android.support.v4.view.ViewPager;

class PageChangeHandler implements ViewPager.OnPageChangeListener {
    final DialogFragmentWindow window;

    PageChangeHandler(DialogFragmentWindow window) {
        this.window = window;
    }

    @Override
    public void onPageSelected(int position) {
        // The delete button acts on the page on screen.
        window.currentPage = position;
    }

    /**
     * Partial scrolls and scroll-state changes leave currentPage as it is.
     */
    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
