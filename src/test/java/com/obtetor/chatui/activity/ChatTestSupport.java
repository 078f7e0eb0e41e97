package com.obtetor.chatui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.MessageBody;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.Robolectric;

/**
 * The chat service as other phones use it (the stand-in serves every user in this process: one
 * session at a time), and the chat screen as the app opens it.
 */
public final class ChatTestSupport {

    public static final EMCallBack IGNORED = new EMCallBack() {
        public void onSuccess() {
        }

        public void onError(int code, String message) {
        }

        public void onProgress(int progress, String status) {
        }
    };

    private ChatTestSupport() {
    }

    /**
     * The chat service's session becomes the user's, as on his own phone, with the listeners in
     * place: what waited for him is handed over. Back to this phone's user, it is his again.
     */
    public static void signInToChat(String chatId) {
        EMChatManager.getInstance().logout(false, null);
        EMChatManager.getInstance().login(chatId, "123456", IGNORED);
        EMChat.getInstance().setAppInited();
    }

    /** The signed-in user sends to, as another device would. */
    public static EMMessage send(String to, EMMessage.Type type, MessageBody body) {
        EMMessage message = EMMessage.createSendMessage(type);
        message.setReceipt(to);
        message.addBody(body);
        EMChatManager.getInstance().sendMessage(message, IGNORED);
        return message;
    }

    /** The chat with a contact, opened as the conversation list opens it. */
    static ChatActivity openChat(String peer) throws InterruptedException {
        // A phone is in touch mode, where the list keeps its selection (the last message) as it loads.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra("userId", peer)).setup().get();
        SignIn.settle();
        return chat;
    }

    /** The row of the conversation's last message, which the chat scrolls to. */
    static View lastRow(ChatActivity chat) {
        ListView list = chat.getMessageListView();
        return list.getChildAt(list.getAdapter().getCount() - 1 - list.getFirstVisiblePosition());
    }
}
