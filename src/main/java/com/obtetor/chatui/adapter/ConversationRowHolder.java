/*
 * Holds a conversation row's name, unread, last-message, time, avatar, send-failure and layout
 * views so the row can be reused.
 */
package com.obtetor.chatui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ConversationRowHolder {
    TextView nameView;
    TextView unreadView;
    TextView lastMessageView;
    TextView timeView;
    ImageView avatarView;
    View sendFailView;
    RelativeLayout rowLayout;
}
