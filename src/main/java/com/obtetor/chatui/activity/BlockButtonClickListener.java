/*
 * Click listener bound to one member's username: each click first records the tap through
 * MainActivity.recordClick, then passes that username to the activity's onMemberClicked.
 */
package com.obtetor.chatui.activity;

import android.view.View;

class BlockButtonClickListener implements android.view.View.OnClickListener
{
    BlockButtonClickListener(GroupDetailsActivity groupdetailsactivity, String s)
    {
        activity = groupdetailsactivity;
        username = s;
    }

    public void onClick(View view)
    {
        MainActivity.recordClick();
        activity.onMemberClicked(username);
    }

    final GroupDetailsActivity activity;
    final String username;
}
