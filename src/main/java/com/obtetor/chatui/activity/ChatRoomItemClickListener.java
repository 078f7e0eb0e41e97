package com.obtetor.chatui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.easemob.chat.EMChatRoom;

/**
 * Row 0 is the search bar, row 1 the header that leads to the public chat rooms, and row 2 onward
 * are the rooms (adapter item position - 2), each opening its chat.
 */
class ChatRoomItemClickListener implements AdapterView.OnItemClickListener {
    final ChatRoomActivity activity;

    ChatRoomItemClickListener(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 1) {
            activity.startActivity(new Intent(activity, PublicChatRoomsActivity.class));
        } else if (position > 1) {
            EMChatRoom room = (EMChatRoom) activity.adapter.getItem(position - 2);
            activity.startActivity(new Intent(activity, ChatActivity.class).putExtra("chatType", 3)
                    .putExtra("groupId", room.getId()));
        }
    }
}
