/*
 * Fetches one page of 20 public chat rooms from the server, starting at the saved cursor. It hands
 * the result to ChatRoomsLoadedTask, or on failure to ChatRoomsFailedTask, on the UI thread.
 */
package com.obtetor.chatui.activity;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatRoom;
import com.easemob.chat.EMCursorResult;
import com.easemob.exceptions.EaseMobException;

import java.util.List;

class FetchChatRoomsTask implements Runnable {
    final PublicChatRoomsActivity activity;

    FetchChatRoomsTask(PublicChatRoomsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // This is set before the blocking call so the scroll listener cannot start a second
            // fetch. The UI tasks clear it.
            activity.isLoading = true;
            EMCursorResult result = EMChatManager.getInstance().fetchPublicChatRoomsFromServer(20, activity.cursor);
            List<EMChatRoom> rooms = (List<EMChatRoom>) result.getData();
            activity.runOnUiThread(new ChatRoomsLoadedTask(this, rooms, result));
        } catch (EaseMobException e) {
            e.printStackTrace();
            activity.runOnUiThread(new ChatRoomsFailedTask(this));
        }
    }
}
