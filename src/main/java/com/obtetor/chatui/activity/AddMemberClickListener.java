/*
 * Handles taps on the add-member slot of the member grid by writing the title string it was built
 * with to the debug log under the room-details tag.
 */
package com.obtetor.chatui.activity;

import android.view.View;

import com.easemob.util.EMLog;

class AddMemberClickListener implements View.OnClickListener {
    final MemberListAdapter adapter;
    final String title;
    AddMemberClickListener(MemberListAdapter adapter, String title) {
        this.adapter = adapter;
        this.title = title;
    }

    @Override
    public void onClick(View v) {
        String st9 = title;
        EMLog.d("ChatRoomDetailsActivity", st9);
    }
}
