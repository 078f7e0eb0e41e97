/*
 * Puts the member adapter into edit mode when the remove slot is tapped, after logging the title
 * it was built with.
 */
package com.obtetor.chatui.activity;

import android.view.View;

import com.easemob.util.EMLog;

class EditModeClickListener implements View.OnClickListener {

    final MemberListAdapter adapter;
    final String title;
    EditModeClickListener(MemberListAdapter adapter, String title)
    {
        this.adapter = adapter;
        this.title = title;
    }

            @Override
            public void onClick(View v) {
                String st10 = title;
                EMLog.d("ChatRoomDetailsActivity", st10);
                // 进入编辑模式，既显示减号
                     adapter.editMode = true;
                     adapter.notifyDataSetChanged();
            }

}
