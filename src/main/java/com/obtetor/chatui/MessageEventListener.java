/*
 * Routes chat SDK events. New messages pass the helper's block check and reach the shared chat
 * model's notifier only when no activity is tracked; offline batches follow the same activity
 * rule. Command messages go to the helper, and delivery and read acks set flags on the message.
 * The helper's isBlocked flag, also written by MessageDigestProvider, is rewritten on each new
 * message.
 */
package com.obtetor.chatui;

import com.obtetor.chatui.utils.LogUtils;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.ChatType;
import com.easemob.exceptions.EaseMobException;
import com.easemob.util.EMLog;

import java.util.List;

/**
 * 环信消息事件监听
 */
class MessageEventListener implements EMEventListener {
    final ChatHelper chatHelper;

    MessageEventListener(ChatHelper wrapped) {
        this.chatHelper = wrapped;
    }

    @Override
    public void onEvent(EMNotifierEvent emNotifierEvent) {
        // Stays null when the event carries something other than a single EMMessage, as offline
        // batches do; the offline branch reads the list from the event directly.
        EMMessage emMessage = null;
        if (emNotifierEvent.getData() instanceof EMMessage) {
            emMessage = (EMMessage) emNotifierEvent.getData();
            EMLog.d(ChatHelper.TAG, "receive the event : " + emNotifierEvent.getEvent() + ",id : " + emMessage.getMsgId());
        }
        switch (emNotifierEvent.getEvent()) {
            case EventNewMessage:
                // Reset first so that a message with a null sender is never judged by an earlier
                // message's block result.
                this.chatHelper.isBlocked = false;

                if (emMessage.getFrom() != null) {
                    this.chatHelper.isBlocked = this.chatHelper.checkBlocked(emMessage.getFrom());
                }

                LogUtils.logInfo(ChatHelper.TAG, "sfq-mBlock" + chatHelper.isBlocked);

                // Notifies only when the sender is not blocked and the helper tracks no activities
                // (size 0).
                if (!this.chatHelper.isBlocked && this.chatHelper.activities.size() <= 0) {
                    if (emMessage.getChatType().equals(ChatType.GroupChat)) {
                        try {
                            // For group chats the sender is replaced by the groupNick attribute
                            // before notifying, so the notification shows that nickname. If
                            // reading the attribute throws, the trace is printed and the original
                            // sender is kept.
                            emMessage.setFrom(emMessage.getStringAttribute("groupNick"));
                        } catch (EaseMobException e) {
                            e.printStackTrace();
                        }
                    }
                    com.obtetor.applib.chat.ChatHelper.getInstance().getChatModel().onNewMessage(emMessage);
                }
                return;
            case EventOfflineMessage:
                if (this.chatHelper.activities.size() <= 0) {
                    EMLog.d(ChatHelper.TAG, "received offline messages");
                    List<EMMessage> list = (List) emNotifierEvent.getData();
                    com.obtetor.applib.chat.ChatHelper.getInstance().getChatModel().onNewMessages((List<EMMessage>) list);
                    return;
                }
                return;
            case EventNewCMDMessage:
                this.chatHelper.handleCmdMessage((CmdMessageBody) emMessage.getBody(), emMessage);
                return;
            case EventDeliveryAck:
                emMessage.setDelivered(true);
                return;
            case EventReadAck:
                emMessage.setAcked(true);
                return;
            default:
                return;
        }
    }
}
