/*
 * Supplies the notification text and the tap target for incoming chat messages. getDisplayedText
 * puts a sender label in front of the message digest. getLaunchIntent picks the screen to open
 * from the helper's call flags and the message's chat type, and also rewrites the helper's shared
 * isBlocked flag for non-single chats. The remaining provider hooks return null or 0.
 */
package com.obtetor.chatui;

import android.content.Intent;

import com.obtetor.applib.model.NotificationInfoProvider;
import com.obtetor.chatui.activity.ChatActivity;
import com.obtetor.chatui.activity.VideoCallActivity;
import com.obtetor.chatui.activity.VoiceCallActivity;
import com.obtetor.chatui.domain.User;
import com.obtetor.chatui.utils.CommonUtils;
import com.obtetor.chatui.utils.UserDisplayUtils;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.ChatType;
import com.easemob.chat.EMMessage.Type;

import java.util.Map;

/**
 * 通知栏消息的显示内容和点击后跳转的页面
 */
class MessageDigestProvider implements NotificationInfoProvider {
    final ChatHelper chatHelper;

    MessageDigestProvider(ChatHelper chatHelper) {
        this.chatHelper = chatHelper;
    }

    @Override
    public String getDisplayedText(EMMessage message) {
        String sb = CommonUtils.getMessageDigest(message, this.chatHelper.appContext);
        if (message.getType() == Type.TXT) {
            // Bracketed tokens of two or three characters are replaced: for example "hi [ab]"
            // becomes "hi [表情]". Shorter or longer brackets, such as "[a]", are left as they are.
            sb = sb.replaceAll("\\[.{2,3}\\]", "[表情]");
        }
        User findUserByUsername = UserDisplayUtils.findUserByUsername(message.getFrom());
        Map friendMap = ((ChatHelper) com.obtetor.applib.chat.ChatHelper.getInstance()).getFriendMap();
        // For a sender not in the friend map, the label is the codeo string resource when the
        // sender is serviceadmin. In every other case, friend or not, the label is the user's
        // company when non-empty, else the nick. So a friend named serviceadmin gets the company
        // or nick label.
        if (friendMap == null || !friendMap.containsKey(message.getFrom())) {
            if (message.getFrom().equals("serviceadmin")) {
                return new StringBuilder(String.valueOf(ObtetorApplication.getInstance().getResources().getString(R.string.codeo))).append(": ").append(sb).toString();
            }
            if (findUserByUsername.getCompany() == null || findUserByUsername.getCompany().equals("")) {
                return new StringBuilder(String.valueOf(findUserByUsername.getNick())).append(": ").append(sb).toString();
            }
            return new StringBuilder(String.valueOf(findUserByUsername.getCompany())).append(": ").append(sb).toString();
        } else if (findUserByUsername.getCompany() == null || findUserByUsername.getCompany().equals("")) {
            return new StringBuilder(String.valueOf(findUserByUsername.getNick())).append(": ").append(sb).toString();
        } else {
            return new StringBuilder(String.valueOf(findUserByUsername.getCompany())).append(": ").append(sb).toString();
        }
    }

    @Override
    public String getLatestText(EMMessage emMessage, int i, int i2) {
        return null;
    }

    @Override
    public String getTitle(EMMessage emMessage) {
        return null;
    }

    @Override
    public int getSmallIcon(EMMessage emMessage) {
        return 0;
    }

    @Override
    public Intent getLaunchIntent(EMMessage emMessage) {
        // ChatActivity is the default. A video call takes precedence over a voice call, and either
        // one replaces the intent without adding any extras.
        Intent intent = new Intent(this.chatHelper.appContext, ChatActivity.class);
        if (this.chatHelper.isVideoCall) {
            intent = new Intent(this.chatHelper.appContext, VideoCallActivity.class);
        } else if (this.chatHelper.isVoiceCall) {
            intent = new Intent(this.chatHelper.appContext, VoiceCallActivity.class);
        } else {
            // Single chats carry the sender as userId and the looked-up username, with chatType 1.
            ChatType chatType = emMessage.getChatType();
            if (chatType == ChatType.Chat) {
                User findUserByUsername = UserDisplayUtils.findUserByUsername(emMessage.getFrom());
                intent.putExtra("userId", emMessage.getFrom());
                intent.putExtra("username", findUserByUsername.getUsername());
                intent.putExtra("chatType", 1);
            } else {
                // Non-single chats first check the sender for blocking and store the result on the
                // helper. A blocked sender leaves the intent with no extras; otherwise chatType 2
                // marks a group chat and 3 any other non-single type.
                this.chatHelper.isBlocked = this.chatHelper.checkBlocked(emMessage.getFrom());
                if (!this.chatHelper.isBlocked) {
                    intent.putExtra("groupId", emMessage.getTo());
                    if (chatType == ChatType.GroupChat) {
                        intent.putExtra("chatType", 2);
                    } else {
                        intent.putExtra("chatType", 3);
                    }
                }
            }
        }
        return intent;
    }
}
