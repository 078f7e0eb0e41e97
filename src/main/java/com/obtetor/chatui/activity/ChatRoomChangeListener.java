/*
 * Reacts to chat room events for the public chat rooms screen. When a room is destroyed it empties
 * the activity's room list and, if the list adapter already exists, schedules a refresh on the UI
 * thread. Member joins, exits and kicks are ignored.
 */
package com.obtetor.chatui.activity;

import com.easemob.EMChatRoomChangeListener;

class ChatRoomChangeListener implements EMChatRoomChangeListener {
    final PublicChatRoomsActivity activity;

    ChatRoomChangeListener(PublicChatRoomsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChatRoomDestroyed(String roomId, String roomName) {
        activity.chatRooms.clear();
        if (activity.adapter != null) {
            activity.runOnUiThread(new ChatRoomDestroyedTask(this));
        }
    }

    @Override
    public void onMemberJoined(String roomId, String participant) {
    }

    @Override
    public void onMemberExited(String roomId, String roomName, String participant) {
    }

    @Override
    public void onMemberKicked(String roomId, String roomName, String participant) {
    }
}
