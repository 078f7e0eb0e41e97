/*
 * Updates the group details screen when messages are posted to it; codes other than 1 and 2 are
 * ignored.
 */
package com.obtetor.chatui.activity;

import android.view.View;
import android.os.Handler;
import android.os.Message;

class GroupDetailsHandler extends Handler
{
    GroupDetailsHandler(GroupDetailsActivity groupdetailsactivity)
    {
        activity = groupdetailsactivity;
    }

    public void handleMessage(Message message)
    {
        switch(message.what)
        {
        // Code 1 expects the adapter's data to be filled already: it redraws the list, shows the
        // members view and closes the dialog.
        case 1:
            activity.adapter.notifyDataSetChanged();
            activity.membersView.setVisibility(View.VISIBLE);
            activity.progressDialog.dismissDialog();
            break;

        // Code 2 reloads members through refreshMembers before closing the dialog.
        case 2:
            activity.refreshMembers();
            activity.progressDialog.dismissDialog();
            break;
        }
    }

    final GroupDetailsActivity activity;
}
