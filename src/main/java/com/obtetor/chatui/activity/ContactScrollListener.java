package com.obtetor.chatui.activity;

import android.support.v7.widget.RecyclerView;

class ContactScrollListener extends RecyclerView.OnScrollListener {
    final AddContactActivity activity;
    boolean scrollingDown = false;
    boolean loadingMore = false;

    ContactScrollListener(AddContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // The next page is asked for once, when the list was scrolled down to its last two rows,
        // a search has filled it and the adapter still expects more (isLoading); AddContactLoadTask
        // clears loadingMore.
        if (scrollingDown && !loadingMore && !activity.contacts.isEmpty() && activity.contactAdapter.isLoading()
                && activity.layoutManager.findLastVisibleItemPosition() > activity.contacts.size() - 2) {
            activity.contactAdapter.setLoading(true);
            loadingMore = true;
            activity.refreshLayout.postDelayed(new AddContactLoadTask(this), 1000L);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        scrollingDown = dy > 0;
    }
}
