package com.obtetor.chatui.activity;

import android.support.v7.widget.RecyclerView;

import com.obtetor.chatui.widget.view.LoadingDialog2;

class ManagementScrollListener extends RecyclerView.OnScrollListener {
    final StudentsAssessmentManagementActivity activity;
    boolean scrolling = false;
    boolean loading = false;

    ManagementScrollListener(StudentsAssessmentManagementActivity managementActivity) {
        activity = managementActivity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Loads more only while scrolling with dy > 0, with no load queued and more available.
        // With 20 items, the last visible position must exceed 18.
        if (scrolling && !loading && activity.adapter.isLoading() && activity.layoutManager.findLastVisibleItemPosition() > activity.dataList.size() - 2) {
            // A new dialog is created each time and shown through the UI thread.
            activity.retryDialog = new LoadingDialog2(activity);
            activity.runOnUiThread(new ManagementShowLoadingRunnable(this));
            activity.adapter.setLoading(true);
            loading = true;
            // loading stays set until ListLoadCallback has the page (or its error).
            activity.refreshLayout.postDelayed(new ManagementLoadRunnable(this), 1000);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        scrolling = dy > 0;
    }

}
