/*
 * Applies a fetched page of public groups on the UI thread. It appends the groups, advances the
 * cursor when the page is non-empty, and builds the adapter on the first load or refreshes it on
 * later ones. Clearing isLoading at the end lets GroupScrollListener request the next page.
 */
package com.obtetor.chatui.activity;

import android.view.View;

import com.easemob.chat.EMCursorResult;

import java.util.List;

/**
 * 群加载成功,UI线程
 */
class GroupsLoadedTask implements Runnable {
    final GroupsLoadTask loadTask;
    private final List groups;
    private final EMCursorResult result;

    GroupsLoadedTask(GroupsLoadTask groupsLoadTask, List list, EMCursorResult result) {
        loadTask = groupsLoadTask;
        groups = list;
        this.result = result;
    }

    @Override
    public void run() {
        loadTask.activity.footerLayout.setVisibility(View.VISIBLE);
        loadTask.activity.groups.addAll(groups);
        if(groups.size() != 0) {
            loadTask.activity.cursor = result.getCursor();
            // A full page of 20, the size GroupsLoadTask requests, shows the load-more footer.
            if(groups.size() == 20) {
                loadTask.activity.loadMoreView.setVisibility(View.VISIBLE);
            }
        }
        if(loadTask.activity.isFirstLoad) {
            loadTask.activity.progressBar.setVisibility(View.INVISIBLE);
            loadTask.activity.isFirstLoad = false;
            loadTask.activity.adapter = new GroupListAdapter(loadTask.activity, loadTask.activity, 1, loadTask.activity.groups);
            loadTask.activity.listView.setAdapter(loadTask.activity.adapter);
        } else {
            // Example: a later page of 7 groups sets hasMore to false and shows the footer reading
            // No more data. A first page of 7 does not, since this branch runs only after the
            // first load.
            if(groups.size() < 20) {
                loadTask.activity.hasMore = false;
                loadTask.activity.loadMoreView.setVisibility(View.VISIBLE);
                loadTask.activity.footerProgressBar.setVisibility(View.GONE);
                loadTask.activity.footerTextView.setText("No more data");
            }
            loadTask.activity.adapter.notifyDataSetChanged();
        }
        loadTask.activity.isLoading = false;
    }
}
