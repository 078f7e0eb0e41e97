/*
 * Marks the activity's group as blocked locally by setting its remark and saving it through
 * GroupDbHelper, then posts ShowBlockedContentRunnable to the UI thread. Any exception on the way
 * is printed and posts BlockCheckErrorRunnable instead.
 */
package com.obtetor.chatui.activity;

import android.util.Log;

import com.obtetor.chatui.utils.GroupDbHelper;

class BlockCheckRunnable implements Runnable
{
    BlockCheckRunnable(GroupDetailsActivity groupdetailsactivity, String s)
    {
        activity = groupdetailsactivity;
        errorMessage = s;
    }

    public void run()
    {
        try {
            Log.v(GroupDetailsActivity.TAG, "xyz-groupId:" + activity.groupId);
            // RefreshGroupUiRunnable compares the remark against this exact string to decide
            // whether to show the blocked view.
            activity.group.setRemark("isBlock");
            GroupDbHelper.saveEntity(activity.group);
            activity.runOnUiThread(new ShowBlockedContentRunnable(this));
        }
        catch(Exception e) {
            e.printStackTrace();
            activity.runOnUiThread(new BlockCheckErrorRunnable(this));
        }
    }

    final String errorMessage;
    final GroupDetailsActivity activity;
}
