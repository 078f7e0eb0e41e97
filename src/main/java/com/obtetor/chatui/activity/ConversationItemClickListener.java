/*
 * Turns a tapped list row into a name and a group flag. It then either toasts the stored message
 * or starts ChatActivity with the extras that tell it which chat to open.
 */
package com.obtetor.chatui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContact;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;

/**
 * Opens the chat of a tapped row: a conversation (ChatAllHistoryFragment) or a contact or group
 * (ChatHistoryFragment). A row of the current user only shows the given message.
 */
class ConversationItemClickListener implements AdapterView.OnItemClickListener {
    final Fragment fragment;
    final String message;

    ConversationItemClickListener(Fragment fragment, String message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        String name;
        boolean group;
        // Conversations report their own group flag. Any other row must be an EMContact, which
        // counts as a group only when it is an EMGroup.
        if (item instanceof EMConversation) {
            name = ((EMConversation) item).getUserName();
            group = ((EMConversation) item).isGroup();
        } else {
            name = ((EMContact) item).getUsername();
            group = item instanceof EMGroup;
        }
        // The name is compared with the logged-in user's name, so a row for oneself never starts a
        // chat.
        if (name.equals(EMChatManager.getInstance().getCurrentUser())) {
            Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), ChatActivity.class);
        // A group gets chatType 2 with its name as groupId; a single chat gets only userId, e.g. a
        // row named user7 opens ChatActivity with userId user7 and no chatType.
        if (group) {
            intent.putExtra("chatType", 2);
            intent.putExtra("groupId", name);
        } else {
            intent.putExtra("userId", name);
        }
        fragment.startActivity(intent);
    }
}
