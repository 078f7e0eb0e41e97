/*
 * Runs on the UI thread after a page of public groups fails to load. It clears isLoading so
 * scrolling can request the page again, hides the progress bar and the load-more view, and toasts
 * a failure message.
 */
package com.obtetor.chatui.activity;

import android.view.View;
import android.widget.Toast;

/**
 * 群加载失败，UI线程
 */
class GroupsLoadFailedTask implements Runnable {
    final GroupsLoadTask loadTask;

    GroupsLoadFailedTask(GroupsLoadTask groupsLoadTask) {
        loadTask = groupsLoadTask;
    }

    @Override
    public void run() {
        loadTask.activity.isLoading = false;
        loadTask.activity.progressBar.setVisibility(View.INVISIBLE);
        loadTask.activity.loadMoreView.setVisibility(View.GONE);
        Toast.makeText(loadTask.activity, "加载数据失败，请检查网络或稍后重试", Toast.LENGTH_SHORT).show();
    }
}
