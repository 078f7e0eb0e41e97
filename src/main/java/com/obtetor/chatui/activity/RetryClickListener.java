package com.obtetor.chatui.activity;

import android.view.View;

/**
 * Retry button handler for a failed record load: it calls loadRecords again with the keyword and
 * type kept by the failing AssessRecordLoadCallback.
 */
class RetryClickListener implements View.OnClickListener {
    final LoadErrorRunnable owner;

    RetryClickListener(LoadErrorRunnable loadErrorRunnable) {
        owner = loadErrorRunnable;
    }

    @Override
    public void onClick(View v) {
        owner.owner.activity.loadRecords(owner.owner.keyword, owner.owner.type);
    }
}
