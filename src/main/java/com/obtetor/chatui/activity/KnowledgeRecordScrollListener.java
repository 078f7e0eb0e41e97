/*
 * Drives endless scrolling for the knowledge records list. onScrolled records whether the last
 * scroll moved down. onScrollStateChanged then schedules a KnowledgeRecordLoadMoreTask one second
 * later when the last visible row reaches the end.
 */
package com.obtetor.chatui.activity;

import android.support.v7.widget.RecyclerView;

class KnowledgeRecordScrollListener extends RecyclerView.OnScrollListener {
    boolean scrolledDown = false;
    boolean loading = false;
    final KnowledgeRecordActivity activity;

    KnowledgeRecordScrollListener(KnowledgeRecordActivity outer) {
        activity = outer;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // With 20 items, the last visible position must be above 18, which means the final row 19;
        // the adapter must also report isLoading as true.
        if (scrolledDown && !loading && activity.adapter.isLoading() && activity.layoutManager.findLastVisibleItemPosition() > activity.items.size() - 2) {
            activity.adapter.setLoading(true);
            // loading blocks repeat triggers until the requested page has come back.
            loading = true;
            // 加载下一页。
            activity.refreshLayout.postDelayed(new KnowledgeRecordLoadMoreTask(this), 1000);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // A dy of 0 or less counts as not scrolling down.
        if (dy > 0) {
            scrolledDown = true;
        } else {
            scrolledDown = false;
        }
    }
}
