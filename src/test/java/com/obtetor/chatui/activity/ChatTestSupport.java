package com.obtetor.chatui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.MessageBody;
import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.database.FriendDao;
import com.obtetor.chatui.domain.User;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Signs users in to the chat stand-in and drives the chat screen as the app opens it. */
final class ChatTestSupport {

    static final EMCallBack IGNORED = new EMCallBack() {
        public void onSuccess() {
        }

        public void onError(int code, String message) {
        }

        public void onProgress(int progress, String status) {
        }
    };

    private ChatTestSupport() {
    }

    static void signIn(String user) {
        Settings.getInstance().setCurrentUserId(user);
        EMChatManager.getInstance().login(user, "123456", IGNORED);
        EMChat.getInstance().setAppInited();
    }

    /** A contact as the roster sync stores it: the chat id is the school id. */
    static void addContact(String chatId, String name) {
        User user = new User();
        user.setUsername(name);
        user.setNick(name);
        user.setHxid(chatId);
        new FriendDao(RuntimeEnvironment.getApplication()).saveContact(user);
    }

    /** The signed-in user sends to, as another device would. */
    static EMMessage send(String to, EMMessage.Type type, MessageBody body) {
        EMMessage message = EMMessage.createSendMessage(type);
        message.setReceipt(to);
        message.addBody(body);
        EMChatManager.getInstance().sendMessage(message, IGNORED);
        return message;
    }

    /** Lets the main looper and the app's worker threads answer. */
    static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The chat with a contact, opened as the conversation list opens it. */
    static ChatActivity openChat(String peer) {
        // A phone is in touch mode, where the list keeps its selection (the last message) as it loads.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra("userId", peer)).setup().get();
        settle();
        return chat;
    }

    /** The row of the conversation's last message, which the chat scrolls to. */
    static View lastRow(ChatActivity chat) {
        ListView list = chat.getMessageListView();
        return list.getChildAt(list.getAdapter().getCount() - 1 - list.getFirstVisiblePosition());
    }
}
