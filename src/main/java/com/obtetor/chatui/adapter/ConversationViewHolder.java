package com.obtetor.chatui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 聊天记录
 *
 */
class ConversationViewHolder {
    /**
     * 用户名
     */
    TextView nameView;
    /**
     * 信息
     */
    TextView unreadView;
    /**
     * 图片
     */
    ImageView avatarView;
    /**
     * 最后一条
     */
    TextView lastMessageView;
    /**
     * 时间
     */
    TextView timeView;
    /**
     * 发送失败图片
     */
    View sendFailView;
    /**
     * 图层
     */
    RelativeLayout rowLayout;
}
