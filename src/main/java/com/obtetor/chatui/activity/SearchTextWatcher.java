/*
 * Drives the approver search as the user types. Typed text filters rootApprovers, empty text
 * restores the saved copy, and the clear button is visible only while there is text.
 */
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
        // Non-empty text filters rootApprovers asynchronously. The empty-result hint is handled in
        // the filter callback.
        if (s.length() > 0) {
            activity.adapter.createFilter(activity.rootApprovers).filter(s, new SearchFilterListener(this));
            activity.clearButton.setVisibility(View.VISIBLE);
        } else {
            // With the box emptied, the list goes back to approversCopy, and the hint appears only
            // if that copy is empty.
            activity.adapter.updateItems(activity.approversCopy);
            if (activity.approversCopy.isEmpty()) {
                activity.container.addView(activity.emptyView);
            }
            activity.clearButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
