/*
 * Requests that the chosen users be added to the activity's group, but only when the current chat
 * user is the group owner; for anyone else, run does nothing. The usernames are joined into one
 * string by CommonUtils.joinWithComma. The users are keyed by title so that MembersCallback can
 * later drop rejected ones and save the rest.
 */
package com.obtetor.chatui.activity;

import com.obtetor.applib.parser.AppHolder;
import com.obtetor.chatui.domain.User;
import com.obtetor.chatui.utils.CommonUtils;
import com.easemob.chat.EMChatManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

class LoadMembersRunnable implements Runnable
{
    LoadMembersRunnable(GroupDetailsActivity groupdetailsactivity, String as[], List linkedlist)
    {
        activity = groupdetailsactivity;
        usernames = as;
        users = linkedlist;
    }

    public void run()
    {
        if(EMChatManager.getInstance().getCurrentUser().equals(activity.group.getOwner()))
        {
            String s = CommonUtils.joinWithComma(usernames);
            HashMap hashmap = new HashMap();
            User user;
            // Users that share a title overwrite each other in the map, so the last one in the
            // list is kept.
            for(Iterator iterator = users.iterator(); iterator.hasNext(); hashmap.put(user.getTitle(), user))
                user = (User)iterator.next();

            AppHolder.getInstance().getObtetorManager().addGroupMembers(activity.groupId, s, new MembersResponseHandler(this, hashmap));
        }
    }

    final String usernames[];
    final List users;
    final GroupDetailsActivity activity;
}
