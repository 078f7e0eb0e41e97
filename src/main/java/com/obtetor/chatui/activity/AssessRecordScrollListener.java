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
        // available. With 10 records, l() must exceed 8.
        if (scrolling && !loading && activity.footerAdapter.hasMore() && activity.layoutManager.l() > activity.records.size() - 2) {
            activity.footerAdapter.setLoading(true);
            loading = true;
            // loading stays set until the delayed runnable starts.
            activity.refreshLayout.postDelayed(new AssessRecordLoadPageRunnable(this), 1000L);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        scrolling = dy > 0;
    }

}
