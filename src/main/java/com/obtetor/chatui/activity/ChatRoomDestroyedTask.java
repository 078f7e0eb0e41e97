/*
 * Runs on the UI thread after a room is destroyed: it redraws the now-empty list, then starts
 * loading rooms again.
 */
package com.obtetor.chatui.activity;

class ChatRoomDestroyedTask implements Runnable {
    final ChatRoomChangeListener listener;

    ChatRoomDestroyedTask(ChatRoomChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.activity.adapter != null) {
            listener.activity.adapter.notifyDataSetChanged();
            listener.activity.loadChatRooms();
        }
    }
}
