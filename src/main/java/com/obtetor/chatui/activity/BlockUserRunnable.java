/*
 * Blocks the activity's selected member in its group through EMGroupManager, then posts the
 * success runnable to the UI thread, or the failure runnable if EaseMobException is thrown.
 */
package com.obtetor.chatui.activity;

import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;

class BlockUserRunnable implements Runnable
{
    BlockUserRunnable(GroupDetailsActivity groupdetailsactivity, String s, String s1)
    {
        activity = groupdetailsactivity;
        successMessage = s;
        failureMessage = s1;
    }

    public void run()
    {
        try
        {
            // The selected username is read from the activity when run executes, not in the
            // constructor, so it must be set before this task runs.
            EMGroupManager.getInstance().blockUser(activity.groupId, activity.selectedUsername);
            activity.runOnUiThread(new BlockUserSuccessRunnable(this));
        }
        catch(EaseMobException easemobexception)
        {
            activity.runOnUiThread(new BlockUserFailureRunnable(this));
        }
    }

    final String successMessage;
    final String failureMessage;
    final GroupDetailsActivity activity;
}
