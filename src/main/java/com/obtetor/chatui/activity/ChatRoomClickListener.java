/*
 * Opens a chat screen for the public chat room tapped in the list.
 */
package com.obtetor.chatui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.easemob.chat.EMChatRoom;

class ChatRoomClickListener implements AdapterView.OnItemClickListener {
    final PublicChatRoomsActivity activity;

    ChatRoomClickListener(PublicChatRoomsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter item at the tapped position is cast to EMChatRoom, and its id goes to
        // ChatActivity as the groupId extra, with chat type 3.
        EMChatRoom room = (EMChatRoom) activity.adapter.getItem(position);
        // 进入聊天页面
        activity.startActivity(new Intent(activity, ChatActivity.class).putExtra("chatType", 3)
                .putExtra("groupId", room.getId()));
    }
}
