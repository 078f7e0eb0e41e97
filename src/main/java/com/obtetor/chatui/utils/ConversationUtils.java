package com.obtetor.chatui.utils;

import com.easemob.chat.EMChatManager;

public class ConversationUtils {

    /** Deletes a group's conversation with its messages. */
    public void removeConversation(String groupId) {
        EMChatManager.getInstance().deleteConversation(groupId, true);
    }
}
