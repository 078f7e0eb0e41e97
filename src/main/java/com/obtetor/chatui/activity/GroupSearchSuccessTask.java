/*
 * Runs on the UI thread after a successful search. It closes the search dialog, shows the result
 * row and fills it with the name of the static searchedGroup that GroupSearchTask set.
 */
package com.obtetor.chatui.activity;

import android.view.View;

/**
 * 群搜索成功，UI线程
 */
class GroupSearchSuccessTask implements Runnable {
    final GroupSearchTask searchTask;

    GroupSearchSuccessTask(GroupSearchTask groupSearchTask) {
        searchTask = groupSearchTask;
    }

    @Override
    public void run() {
        searchTask.dialog.dismiss();
        searchTask.activity.resultLayout.setVisibility(View.VISIBLE);
        searchTask.activity.resultNameText.setText(PublicGroupsSeachActivity.searchedGroup.getGroupName());
    }
}
