/*
 * Fetches the next page of the assessment management list after the scroll listener's one-second
 * delay. It records the current list size as the insert position, then requests page and pageSize
 * for the current user from the group manager. ListLoadCallback gets the empty items list and that
 * position, so it can fill in and announce the new rows.
 */
package com.obtetor.chatui.activity;

import android.util.Log;

import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.ChatHelper;

import java.util.ArrayList;

class ManagementLoadRunnable implements Runnable {
    final ManagementScrollListener owner;

    ManagementLoadRunnable(ManagementScrollListener managementScrollListener) {
        owner = managementScrollListener;
    }


    @Override
    public void run() {
        int position = owner.activity.dataList.size();
        Log.v(StudentsAssessmentManagementActivity.TAG, "sfq-debug-page:" + owner.activity.page);
        final ArrayList items = new ArrayList();
        // The cast below requires the helper singleton to be the app's ChatHelper.
        String userId = Settings.getInstance().getCurrentUserId();
        ((ChatHelper) ChatHelper.getInstance()).getGroupManager().getAssessList(owner.activity, userId,owner.activity.page, owner.activity.pageSize, new ListLoadCallback(this,items,position));

    }
}
