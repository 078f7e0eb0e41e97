/*
 * Runs on the UI thread after contacts were deleted. If the open chat screen is talking to one of
 * the removed usernames it is finished. The unread label and the conversation list are then
 * refreshed.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.R;

import java.util.List;

class ContactsDeletedRunnable implements Runnable {
    /**
     * 被删除
     */

    private ContactChangeListener listener;
    private List<String> usernameList;
    public ContactsDeletedRunnable(ContactChangeListener listener , List<String> usernameList){

        this.listener=listener;
        this.usernameList=usernameList;
    }
    @Override
    public void run() {
        String st10 = listener.activity.getResources().getString(R.string.have_you_removed);
        // 如果正在与此用户的聊天页面
        if (ChatActivity.activityInstance != null && usernameList.contains(ChatActivity.activityInstance.getToChatUsername())) {
            ChatActivity.activityInstance.finish();
        }
        // 刷新ui
        listener.activity.updateUnreadLabel();
        listener.activity.conversationFragment.refreshConversations();
    }
}
