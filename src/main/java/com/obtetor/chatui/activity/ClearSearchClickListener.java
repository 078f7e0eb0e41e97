/*
 * Clear button for the approver search. It empties the search text, takes the empty-result hint
 * view off the container and hides the soft keyboard.
 */
package com.obtetor.chatui.activity;

import android.view.View;

class ClearSearchClickListener implements View.OnClickListener {

    final ApproverListActivity activity;

    ClearSearchClickListener(ApproverListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 清空搜索框文本
        activity.searchEdit.getText().clear();
        activity.container.removeView(activity.emptyView);
        activity.hideSoftInput();

    }
}
