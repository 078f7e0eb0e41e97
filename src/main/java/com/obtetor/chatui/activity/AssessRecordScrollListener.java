package com.obtetor.chatui.activity;

import android.support.v7.widget.RecyclerView;

class AssessRecordScrollListener extends RecyclerView.OnScrollListener {
    final StudentAssessRecordActivity activity;
    boolean scrolling = false;
    boolean loading = false;

    AssessRecordScrollListener(StudentAssessRecordActivity assessRecordActivity) {
        activity = assessRecordActivity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Loads the next page only while scrolling with dy > 0, with no load queued and more
        // available. With 10 records, the last visible position must exceed 8.
        if (scrolling && !loading && activity.adapter.isLoading() && activity.layoutManager.findLastVisibleItemPosition() > activity.recordList.size() - 2) {
            activity.adapter.setLoading(true);
            loading = true;
            // loading stays set until the delayed runnable starts.
            activity.swipeRefresh.postDelayed(new AssessRecordLoadPageRunnable(this), 1000L);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        scrolling = dy > 0;
    }

}
