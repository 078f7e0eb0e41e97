/*
 * Runs on the UI thread when a group search fails. It closes the search dialog, clears the shared
 * searchedGroup and hides the result row. It then shows one of two toasts, depending on the error
 * code.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.R;
import android.view.View;
import android.widget.Toast;

import com.easemob.exceptions.EaseMobException;

/**
 * 群搜索失败，UI线程
 */
class GroupSearchErrorTask implements Runnable {
    final GroupSearchTask searchTask;
    final EaseMobException exception;

    GroupSearchErrorTask(GroupSearchTask groupSearchTask, EaseMobException easemobexception) {
        searchTask = groupSearchTask;
        exception = easemobexception;
    }

    @Override
    public void run() {
        searchTask.dialog.dismiss();
        // searchedGroup is static, so this clears the earlier result for every reader of the
        // field.
        PublicGroupsSeachActivity.searchedGroup = null;
        searchTask.activity.resultLayout.setVisibility(View.GONE);
        // Error code -1017 gets the group_not_found string; every other code gets the
        // group_search_failed text joined to the network tip by a colon.
        if(exception.getErrorCode() == -1017) {
            Toast.makeText(searchTask.activity.getApplicationContext(), searchTask.activity.getResources().getString(R.string.group_not_found), Toast.LENGTH_SHORT).show();
            return;
        } else {
            Toast.makeText(searchTask.activity.getApplicationContext(), (new StringBuilder()).append(searchTask.activity.getResources().getString(R.string.group_search_failed)).append(" : ").append(searchTask.activity.getString(R.string.check_network_tip)).toString(), Toast.LENGTH_SHORT).show();
            return;
        }
    }
}
