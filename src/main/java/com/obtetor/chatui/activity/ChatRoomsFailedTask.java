/*
 * Runs on the UI thread when fetching chat rooms fails. It clears the loading flag so that
 * scrolling can try again, hides both progress indicators and shows a short failure toast.
 */
package com.obtetor.chatui.activity;

import android.view.View;
import android.widget.Toast;

import com.obtetor.chatui.R;

class ChatRoomsFailedTask implements Runnable {
    final FetchChatRoomsTask task;

    ChatRoomsFailedTask(FetchChatRoomsTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.isLoading = false;
        task.activity.progressBar.setVisibility(View.INVISIBLE);
        task.activity.footerLayout.setVisibility(View.GONE);
        Toast.makeText(task.activity,
                task.activity.getResources().getString(R.string.fail_to_get_chatroom), Toast.LENGTH_SHORT).show();
    }
}
