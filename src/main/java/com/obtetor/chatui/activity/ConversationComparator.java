package com.obtetor.chatui.activity;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContact;

import java.util.Comparator;

/**
 * Orders contacts and groups by the time of the last message in their conversation, newest first.
 */
class ConversationComparator implements Comparator {
    ConversationComparator(ChatHistoryFragment fragment) {
    }

    @Override
    public int compare(Object first, Object second) {
        long firstTime = lastMessageTime((EMContact) first);
        long secondTime = lastMessageTime((EMContact) second);
        return secondTime < firstTime ? -1 : (secondTime == firstTime ? 0 : 1);
    }

    private static long lastMessageTime(EMContact contact) {
        return EMChatManager.getInstance().getConversation(contact.getUsername()).getLastMessage().getMsgTime();
    }
}
