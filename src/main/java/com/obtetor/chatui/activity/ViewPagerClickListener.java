/*
 * Shows the window's current page again when the view is clicked, logging the page index first.
 */
package com.obtetor.chatui.activity;

import android.view.View;

import com.obtetor.chatui.utils.LogUtils;

class ViewPagerClickListener implements View.OnClickListener {
    final DialogFragmentWindow window;

    ViewPagerClickListener(DialogFragmentWindow dialogfragmentwindow) {
        super();
        this.window = dialogfragmentwindow;
    }

    public void onClick(View view) {
        LogUtils.logDebug("DialogFragmentWindow", "View Pager" + Integer.toString(window.currentPage));
        window.showPage(window.currentPage);
    }
}
