package com.obtetor.chatui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {

    final ApproverListActivity activity;

    SearchTextWatcher(ApproverListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Non-empty text filters searchSource asynchronously. The empty-result hint is handled in
        // the filter callback.
        if (s.length() > 0) {
            activity.approverAdapter.createFilter(activity.searchSource).filter(s, new SearchFilterListener(this));
            activity.clearButton.setVisibility(View.VISIBLE);
        } else {
            activity.approverAdapter.setData(activity.levelApprovers);
            // Empty text restores the current level's list and shows the empty view if that level
            // has no approvers.
            if (activity.levelApprovers.isEmpty()) {
                activity.listContainer.addView(activity.emptyView);
            }
            activity.clearButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
