package com.obtetor.chatui.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.obtetor.chatui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * A text that the chat list sends when it shows the new message's row is found again in the
 * conversation list of both ends, with the unread count and send state that the list row reads.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationListAdapterTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static void login(String user) {
        EMChatManager.getInstance().login(user, "secret", new EMCallBack() {
            public void onSuccess() {
            }

            public void onError(int code, String message) {
            }

            public void onProgress(int progress, String status) {
            }
        });
        EMChat.getInstance().setAppInited();
    }

    /** As the chat screen does: the new message joins the conversation, the list shows its row. */
    private void sendText(String to, String text) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        message.setReceipt(to);
        message.addBody(new TextMessageBody(text));
        EMChatManager.getInstance().getConversation(to).addMessage(message);
        ChatAdapter chat = new ChatAdapter(activity, to);
        chat.refresh();
        shadowOf(Looper.getMainLooper()).idle();
        chat.getView(chat.getCount() - 1, null, new FrameLayout(activity));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View row(String peer) {
        List<EMConversation> conversations = new ArrayList<EMConversation>();
        conversations.add(EMChatManager.getInstance().getConversation(peer));
        return new ConversationListAdapter(activity, 1, conversations).getView(0, null, new FrameLayout(activity));
    }

    @Test
    public void sentTextIsReadForTheSenderAndUnreadForTheReceiver() {
        login("teacher1");
        sendText("parent1", "homework due");

        View sent = row("parent1");
        assertEquals(View.INVISIBLE, sent.findViewById(R.id.unread_msg_number).getVisibility());
        assertEquals(View.GONE, sent.findViewById(R.id.msg_state).getVisibility());

        login("parent1");
        View received = row("teacher1");
        assertEquals("1", ((TextView) received.findViewById(R.id.unread_msg_number)).getText().toString());
        assertEquals("homework due", ((TextView) received.findViewById(R.id.message)).getText().toString());
    }

    @Test
    public void textRefusedByTheReceiverShowsTheFailureMark() throws Exception {
        login("parent2");
        EMContactManager.getInstance().addUserToBlackList("teacher2", false);
        login("teacher2");
        sendText("parent2", "hello");

        assertEquals(View.VISIBLE, row("parent2").findViewById(R.id.msg_state).getVisibility());
    }
}
