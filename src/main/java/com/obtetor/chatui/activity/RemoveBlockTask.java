/*
 * Unblocks a group locally by setting its remark to "noBlock" and saving it through GroupDbHelper,
 * then posts ShowContentRunnable to the UI thread. On any exception it stores the message in
 * errorMessage and posts ShowErrorToastRunnable2.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.utils.GroupDbHelper;

//解除屏蔽
class RemoveBlockTask implements Runnable {
    final GroupDetailsActivity activity;
    final String groupId;
    String errorMessage;

    RemoveBlockTask(GroupDetailsActivity groupdetailsactivity, String s) {
        super();
        this.activity = groupdetailsactivity;
        this.groupId = s;
    }

    public void run() {
        try {
			// The remark is set on the activity's in-memory group before saving, so it stays
			// changed even when the save throws.
			activity.group.setRemark("noBlock");
			 GroupDbHelper.saveEntity(activity.group);
            activity.runOnUiThread(new ShowContentRunnable(this));
        } catch (Exception exception) {
			exception.printStackTrace();
            errorMessage = exception.getMessage();
            activity.runOnUiThread(new ShowErrorToastRunnable2(this));
        }
    }
}
