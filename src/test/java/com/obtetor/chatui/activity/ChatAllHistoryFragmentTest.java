/*
 * Robolectric tests of MainActivity's conversation list after other chat accounts have sent text
 * messages to the teacher's chat id. Every test first calls conversationsAfterMessagesFrom. That
 * helper signs the teacher into the app, waits until the senders are stored, and switches the
 * shared chat session to each sender in turn to send one message. It then switches the session
 * back and pauses and resumes the activity so the list reloads. The tests read row views by id,
 * trigger clicks, the context menu or the search box, and poll with SignIn.waitFor because the
 * list updates asynchronously.
 */
package com.obtetor.chatui.activity;

import static com.obtetor.chatui.activity.ChatTestSupport.send;
import static com.obtetor.chatui.activity.ChatTestSupport.signInToChat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.obtetor.chatui.R;
import com.obtetor.chatui.database.FriendDao;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The conversations tab of a signed-in teacher: what arrived is listed newest first with its
 * unread count, a row opens its chat, a long press deletes it, and the search box filters it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatAllHistoryFragmentTest {

    /**
     * Chat id that every helper message is addressed to and whose chat session is restored after
     * sending.
     */
    private static final String TEACHER = "t1001";

    /**
     * Set by conversationsAfterMessagesFrom, so each test reads it only after calling that helper.
     */
    private ActivityController<MainActivity> main;

    /**
     * The teacher zhanglaoshi (t1001) signs in; his contacts send him messages from their phones
     * while he is away, and when he is back, the conversations tab shows them.
     */
    private ListView conversationsAfterMessagesFrom(final String... senders) throws Exception {
        main = SignIn.as("zhanglaoshi");
        final FriendDao contacts = new FriendDao(main.get());
        // The stored contacts fill in asynchronously after sign-in, so sending is gated on every
        // sender being present; the assertion fails if waitFor gives up.
        assertTrue("his contacts are stored", SignIn.waitFor(() -> contacts.getBlackListUsers().containsAll(Arrays.asList(senders))));
        for (String sender : senders) {
            // Spaces the messages' times so the newest-first order is fixed. With senders t1002
            // then l4001, l4001's message is later and lands in row 0.
            Thread.sleep(5); // one after the other
            // Replaces the current chat session with the sender's, so the following send goes out
            // from that sender.
            signInToChat(sender);
            send(TEACHER, EMMessage.Type.TXT, new TextMessageBody("来自" + sender));
        }
        // Switching back to the teacher hands over the messages that waited for him.
        signInToChat(TEACHER);
        // The list is rebuilt on resume, so the pause/resume cycle makes the new conversations
        // appear.
        main.pause().resume();
        // getChildAt only returns rows that have been laid out, so the list is passed through
        // SignIn.laidOut before the tests read it.
        return SignIn.laidOut((ListView) main.get().conversationFragment.getView().findViewById(R.id.list));
    }

    /**
     * If the row has no view with that id, findViewById returns null and the caller's getText call
     * throws.
     */
    private static TextView text(View row, int id) {
        return (TextView) row.findViewById(id);
    }

    @Test
    public void aReceivedMessageShowsUnreadAndItsRowOpensTheChat() throws Exception {
        final ListView list = conversationsAfterMessagesFrom("p3001");
        View row = list.getChildAt(0);
        assertEquals("1", text(row, R.id.unread_msg_number).getText().toString());
        assertEquals("来自p3001", text(row, R.id.message).getText().toString());
        assertEquals(View.VISIBLE, main.get().unreadLabel.getVisibility());

        // Position 0 is the only conversation; the click starts ChatActivity, and the intent is
        // captured by the shadow rather than launched.
        list.performItemClick(row, 0, 0);
        Intent open = shadowOf(main.get()).getNextStartedActivity();
        assertEquals("p3001", open.getStringExtra("userId"));
        // Main is paused while the chat activity is built and torn down, as when the chat is in
        // front, and is resumed afterwards so its resume path clears the unread count.
        main.pause();
        Robolectric.buildActivity(ChatActivity.class, open).setup().pause().stop().destroy();
        main.resume();
        // The refresh after resume is asynchronous, hence the poll on the row's badge.
        assertTrue(SignIn.waitFor(() -> list.getChildAt(0).findViewById(R.id.unread_msg_number).getVisibility() == View.INVISIBLE));
        assertEquals(View.INVISIBLE, main.get().unreadLabel.getVisibility());
    }

    @Test
    public void aLongPressedConversationIsDeleted() throws Exception {
        final ListView list = conversationsAfterMessagesFrom("t1002", "l4001");
        assertEquals(2, list.getCount());
        View newest = list.getChildAt(0);
        assertEquals("来自l4001", text(newest, R.id.message).getText().toString());

        // The context menu appears as an AlertDialog; its first item is the delete action.
        list.showContextMenuForChild(newest);
        Dialog menu = ShadowDialog.getLatestDialog();
        ListView items = ((AlertDialog) menu).getListView();
        items.performItemClick(items.getChildAt(0), 0, 0);
        assertTrue(SignIn.waitFor(() -> list.getCount() == 1));
        // The deletion reaches the chat manager's conversation map, not only the adapter.
        assertFalse(EMChatManager.getInstance().getAllConversations().containsKey("l4001"));
        assertEquals("来自t1002", text(list.getChildAt(0), R.id.message).getText().toString());
    }

    @Test
    public void theSearchBoxFiltersTheConversations() throws Exception {
        final ListView list = conversationsAfterMessagesFrom("t1002", "p3001");
        EditText search = (EditText) main.get().findViewById(R.id.input_search);
        View clear = main.get().findViewById(R.id.search_clear);

        // "p3" matches p3001 but not t1002, so one row remains and the clear button appears.
        search.setText("p3");
        assertTrue(SignIn.waitFor(() -> list.getCount() == 1));
        assertEquals("来自p3001", text(list.getChildAt(0), R.id.message).getText().toString());
        assertEquals(View.VISIBLE, clear.getVisibility());

        // Clearing empties the box and restores both conversations.
        clear.performClick();
        assertTrue(SignIn.waitFor(() -> list.getCount() == 2));
        assertTrue(search.getText().length() == 0);
    }
}
