package com.obtetor.chatui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtetor.chatui.R;
import com.obtetor.chatui.utils.CommonUtils;
import com.obtetor.chatui.utils.SmileUtils;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContact;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMMessage;
import com.easemob.util.DateUtils;

import java.util.Date;
import java.util.List;

/**
 * 聊天记录
 *
 */
public class ConversationAdapter extends ArrayAdapter {

    private LayoutInflater inflater;

    /**
     * Shows one row per EMContact item, and looks up the conversation for each item by its
     * username.
     */
    public ConversationAdapter(Context context, int textViewResourceId,
                               List objects) {
        super(context, textViewResourceId, objects);

        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater
                    .inflate(R.layout.item_row_conversation, parent, false);
        }

        // The holder is cached in the row's tag, so findViewById runs only once per inflated row.
        ConversationRowHolder holder = (ConversationRowHolder) convertView.getTag();
        if (holder == null) {
            holder = new ConversationRowHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.unreadView = (TextView) convertView.findViewById(R.id.unread_msg_number);
            holder.lastMessageView = (TextView) convertView.findViewById(R.id.message);
            holder.timeView = (TextView) convertView.findViewById(R.id.time);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.avatar);
            holder.sendFailView = convertView.findViewById(R.id.msg_state);
            holder.rowLayout = (RelativeLayout) convertView.findViewById(R.id.list_itease_layout);
            convertView.setTag(holder);
        }

        // Even positions use mm_listitem and odd positions use mm_listitem_grey.
        if (position % 2 == 0) {
            holder.rowLayout.setBackgroundResource(R.drawable.mm_listitem);
        } else {
            holder.rowLayout.setBackgroundResource(R.drawable.mm_listitem_grey);
        }

        // 获取与此用户/群组的会话
        EMContact contact1 = (EMContact) getItem(position);
        // EMGroup items get the group icon and every other contact gets the chat icon.
        if (contact1 instanceof EMGroup){
            holder.avatarView.setImageResource(R.drawable.ic_group_chat);
        }else{
            holder.avatarView.setImageResource(R.drawable.ic_chat);
        }

        String username = contact1.getUsername();

        EMConversation conversation = EMChatManager.getInstance().getConversation(username);

        EMContact contact = contact1;
        // Falls back to the username when the nick is null.
        holder.nameView.setText(contact.getNick() != null ? contact.getNick() : username);

        // The "exampleadmin" account always shows as 通知, which overrides its nick.
        if (username.equals("exampleadmin")){
            holder.nameView.setText("通知");
        }

        // INVISIBLE keeps the badge's layout space when there are no unread messages.
        if (conversation.getUnreadMsgCount() > 0) {
            // 显示与此用户的消息未读数
            holder.unreadView.setText(String.valueOf(conversation.getUnreadMsgCount()));
            holder.unreadView.setVisibility(View.VISIBLE);
        } else {
            holder.unreadView.setVisibility(View.INVISIBLE);
        }

        // The preview, time and failure marker are set only when the conversation holds at least
        // one message.
        if (conversation.getMsgCount() != 0) {
            //把最后一条消息的内容作为item的message内容
            EMMessage lastMessage = conversation.getLastMessage();
            holder.lastMessageView.setText(SmileUtils.getSmiledText(getContext(), CommonUtils.getMessageDigest(lastMessage, (this.getContext()))),
                    TextView.BufferType.SPANNABLE);

            holder.timeView.setText(DateUtils.getTimestampString(new Date(lastMessage.getMsgTime())));
            // The failure marker appears only for outgoing messages whose status is FAIL.
            if (lastMessage.direct == EMMessage.Direct.SEND && lastMessage.status == EMMessage.Status.FAIL) {
                holder.sendFailView.setVisibility(View.VISIBLE);
            } else {
                holder.sendFailView.setVisibility(View.GONE);
            }

        }

        return convertView;
    }
}
