/*
 * Holds the new group name and the two toast messages, and when run asks the manager from
 * AppHolder to update the activity's group while keeping its current owner.
 */
package com.obtetor.chatui.activity;

import com.obtetor.applib.parser.AppHolder;

class AddMemberRunnable implements Runnable
{
    AddMemberRunnable(GroupDetailsActivity groupdetailsactivity, String s, String s1, String s2)
    {
        activity = groupdetailsactivity;
        newName = s;
        successMessage = s1;
        failureMessage = s2;
    }

    public void run()
    {
        // Passes the new name with a null description and 0, and the reply goes to
        // AddMemberResponseHandler.
        AppHolder.getInstance().getObtetorManager().updateGroup(activity.groupId, activity.group.getOwner(), newName, null, 0, new AddMemberResponseHandler(this));
    }

    final String newName;
    final String successMessage;
    final String failureMessage;
    final GroupDetailsActivity activity;
}
