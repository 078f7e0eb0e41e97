package com.obtetor.chatui.activity;

import com.easemob.chat.EMChatManager;

/**
 * Leaves a chat room off the UI thread; ChatRoomDetailsActivity shows its progressDialog first.
 */
class RoomExitTask implements Runnable {
    final ChatRoomDetailsActivity activity;
    final String roomId;

    RoomExitTask(ChatRoomDetailsActivity activity, String roomId) {
        this.activity = activity;
        this.roomId = roomId;
    }

    @Override
    public void run() {
        try {
            EMChatManager.getInstance().leaveChatRoom(roomId);
            activity.runOnUiThread(new RoomExitedTask(this));
        } catch (Exception e) {
            activity.runOnUiThread(new ExitRoomFailureToast(this, e));
        }
    }
}
