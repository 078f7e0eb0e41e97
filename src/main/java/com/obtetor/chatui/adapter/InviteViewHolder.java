/*
 * Caches the views of one invite row. InviteMessageAdapter stores it as the row's tag, and the
 * click listeners keep it to change the buttons later.
 */
package com.obtetor.chatui.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtetor.chatui.widget.view.ScrollAlwaysTextView;

class InviteViewHolder {
    ImageView avatar;
    ScrollAlwaysTextView contentView;
    TextView nameView;
    TextView groupNameView;
    Button acceptButton;
    Button refuseButton;
    LinearLayout groupPanel;
}
