/*
 * Runs off the UI thread to fetch a group from the server using the search input's text, and
 * stores it in the static searchedGroup. Success and EaseMobException each post a task to the UI
 * thread that closes the given dialog and updates the result row.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.widget.view.LoadingDialog2;
import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;

/**
 * 群搜索的任务子线程
 */
class GroupSearchTask implements Runnable {
    final PublicGroupsSeachActivity activity;
    final LoadingDialog2 dialog;

    GroupSearchTask(PublicGroupsSeachActivity publicGroupsSeachActivity,LoadingDialog2 dialog2) {
        activity = publicGroupsSeachActivity;
        dialog = dialog2;
    }

    @Override
    public void run() {
        try {
            // The success task reads searchedGroup, so it must be assigned before that task is
            // posted.
            PublicGroupsSeachActivity.searchedGroup = EMGroupManager.getInstance().getGroupFromServer(activity.searchInput.getText().toString());
            activity.runOnUiThread(new GroupSearchSuccessTask(this));
        } catch(EaseMobException easemobexception) {
            easemobexception.printStackTrace();
            activity.runOnUiThread(new GroupSearchErrorTask(this, easemobexception));
        }
    }
}
