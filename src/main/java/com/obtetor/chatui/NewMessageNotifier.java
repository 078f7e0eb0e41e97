/*
 * Decides whether an incoming message raises a notification and an alert. Silent messages are
 * skipped. The key checked is the sender for one-to-one chats and the recipient otherwise, and it
 * is tested against the matching disabled list from the chat model. When the key is not disabled,
 * a notification is sent with a flag saying whether the app is in the foreground, and then the
 * alert plays. The method is synchronized, so concurrent messages are handled one at a time.
 */
package com.obtetor.chatui;

import com.obtetor.applib.model.MessageNotifier;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.ChatType;
import com.easemob.util.EMLog;
import com.easemob.util.EasyUtils;

import java.util.List;

class NewMessageNotifier extends MessageNotifier {
    final ChatHelper chatHelper;

    NewMessageNotifier(ChatHelper chatHelper) {
        this.chatHelper = chatHelper;
    }

    @Override
    public synchronized void onNewMessage(EMMessage message) {
        String from;
        List disabledGroups;
        if (!EMChatManager.getInstance().isSlientMessage(message)) {
            if (message.getChatType() == ChatType.Chat) {
                from = message.getFrom();
                disabledGroups = ((ChatModel) this.chatHelper.appModel).getDisabledIds();
            } else {
                from = message.getTo();
                disabledGroups = ((ChatModel) this.chatHelper.appModel).getDisabledGroups();
            }
            // A null disabled list means no key is muted.
            if (disabledGroups == null || !disabledGroups.contains(from)) {
                if (EasyUtils.isAppRunningForeground(appContext)) {
                    sendNotification(message, true);
                } else {
                    EMLog.d(ChatHelper.TAG, "app is running in backgroud");
                    sendNotification(message, false);
                }
                playAlert(message);
            }
        }
    }
}
