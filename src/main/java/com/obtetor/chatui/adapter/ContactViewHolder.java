/*
 * Caches a contact row's header, name, avatar, unread count and tag views, so ContactAdapter can
 * bind recycled rows without lookups.
 */
package com.obtetor.chatui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ContactViewHolder {
    /**
     * 分组标题
     */
    TextView headerView;
    /**
     * 名称
     */
    TextView nameView;
    /**
     * 图像
     */
    ImageView avatarView;
    /**
     * 信息数
     */
    TextView unreadView;
    /**
     * 显示组名内容的textView
     */
    TextView tagView;
}
