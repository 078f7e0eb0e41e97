/*
 * Runs after the scroll listener's one-second delay to append the next page from cachedRecords. It
 * clears the listener's loading flag, pre-increments pageNumber and asks paginate for that page,
 * then posts AssessRecordUpdateRunnable with the size from before the append.
 */
package com.obtetor.chatui.activity;

import java.util.List;

class AssessRecordLoadPageRunnable implements Runnable {
    final AssessRecordScrollListener owner;

    AssessRecordLoadPageRunnable(AssessRecordScrollListener assessRecordScrollListener) {
        owner = assessRecordScrollListener;
    }


    @Override
    public void run() {
        owner.loading = false;
        int position = owner.activity.recordList.size();

        List items = owner.activity.paginate(++owner.activity.pageNumber, owner.activity.cachedRecords);
        if (items != null) {
            owner.activity.recordList.addAll(items);
        } else {
            // Undoes the pre-increment so a later scroll asks for the same page again; for
            // example, page 3 returning null leaves pageNumber at 2, and the adapter footer is
            // switched.
            owner.activity.pageNumber--;
            owner.activity.adapter.setLoading(false);
            owner.activity.adapter.setLoadingAndFooter(false, true);
        }
        owner.activity.swipeRefresh.setRefreshing(false);
        owner.activity.runOnUiThread(new AssessRecordUpdateRunnable(this, position));
    }
}
