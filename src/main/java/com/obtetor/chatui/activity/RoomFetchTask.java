/*
 * Fetches the room by its id from the chat server, then posts either the info updater with the
 * room or the error handler to the UI thread.
 */
package com.obtetor.chatui.activity;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatRoom;

/**
 * 拉取房间信息请求
 */
class RoomFetchTask implements Runnable {
	final ChatRoomDetailsActivity activity;

	RoomFetchTask(ChatRoomDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Any exception, runtime ones included, leads to the error handler.
        try {
            EMChatRoom room = EMChatManager.getInstance().fetchChatRoomFromServer(activity.roomId);
            activity.runOnUiThread(new RoomInfoUpdater(this,room));
        } catch (Exception e) {
        	activity.runOnUiThread(new RoomFetchErrorHandler(this));
        }
    }
}
