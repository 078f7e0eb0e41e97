/*
 * Merges a fetched page of public chat rooms into the activity on the UI thread. The first page,
 * marked by hasMore, creates the list adapter and attaches it. Later pages only notify the
 * adapter.
 */
package com.obtetor.chatui.activity;

import android.view.View;

import com.obtetor.chatui.R;
import com.easemob.chat.EMChatRoom;
import com.easemob.chat.EMCursorResult;

import java.util.List;

class ChatRoomsLoadedTask implements Runnable {
    final FetchChatRoomsTask task;
    final List<EMChatRoom> rooms;
    final EMCursorResult result;

    ChatRoomsLoadedTask(FetchChatRoomsTask task, List<EMChatRoom> rooms, EMCursorResult result) {
        this.task = task;
        this.rooms = rooms;
        this.result = result;
    }

    @Override
    public void run() {
        task.activity.chatRooms.addAll(rooms);
        // An empty page keeps the previous cursor, so the next fetch asks from the same point.
        if (rooms.size() != 0) {
            // 获取cursor
            task.activity.cursor = result.getCursor();
        }
        if (task.activity.hasMore) {
            task.activity.progressBar.setVisibility(View.INVISIBLE);
            task.activity.hasMore = false;
            task.activity.adapter = new ChatRoomListAdapter(task.activity, task.activity, 1, task.activity.chatRooms);
            task.activity.listView.setAdapter(task.activity.adapter);
        } else {
            // 获取下一页数据
            if (rooms.size() < 20) {
                // A page shorter than the 20 requested means the end was reached. Clearing
                // isFirstLoad stops further scroll loads, and the footer shows the done text.
                task.activity.isFirstLoad = false;
                task.activity.footerLayout.setVisibility(View.VISIBLE);
                task.activity.footerProgressBar.setVisibility(View.GONE);
                task.activity.footerTextView.setText(task.activity.getResources().getString(R.string.load_done));
            }
            // 通知listview改变
            task.activity.adapter.notifyDataSetChanged();
        }

        // The flag is cleared last, so the scroll listener cannot start another fetch until this
        // page is merged.
        task.activity.isLoading = false;
    }
}
