/*
 * Shows or hides the empty-result hint once a search filter finishes.
 */
package com.obtetor.chatui.activity;

import android.widget.Filter;

class SearchFilterListener implements Filter.FilterListener {
    final SearchTextWatcher textWatcher;

    SearchFilterListener(SearchTextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }

    @Override
    public void onFilterComplete(int count) {
        if (count == 0) {
            // 判断搜索结果是否为空，为空则展示提示语
            textWatcher.activity.container.removeView(textWatcher.activity.emptyView);
            textWatcher.activity.container.addView(textWatcher.activity.emptyView);
        } else {
            textWatcher.activity.container.removeView(textWatcher.activity.emptyView);
        }
    }
}
