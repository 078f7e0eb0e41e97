package com.obtetor.chatui.activity;

import static com.obtetor.chatui.activity.ChatTestSupport.send;
import static com.obtetor.chatui.activity.ChatTestSupport.settle;
import static com.obtetor.chatui.activity.ChatTestSupport.signIn;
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
import com.obtetor.applib.boyuyunmanager.SoapRequestManagerTest;
import com.obtetor.applib.chat.ChatHelper;
import com.obtetor.chatui.R;
import com.obtetor.chatui.database.FriendDao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * The conversations tab of a signed-in teacher: what arrived is listed newest first with its
 * unread count, a row opens its chat, a long press deletes it, and the search box filters it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatAllHistoryFragmentTest {

    private static final String TEACHER = "t1001";

    private ActivityController<MainActivity> main;

    @Before
    public void startServer() throws Exception {
        SoapRequestManagerTest.useCampusServer();
    }

    @After
    public void signOut() {
        EMChatManager.getInstance().logout(false, null);
    }

    /**
     * Messages from the given contacts of the teacher zhanglaoshi (t1001), who then signs in and
     * opens the app; the list shows them once the school server's contacts and groups are synced.
     */
    private ListView conversationsAfterMessagesFrom(String... senders) {
        for (String sender : senders) {
            signIn(sender);
            send(TEACHER, EMMessage.Type.TXT, new TextMessageBody("来自" + sender));
        }
        signIn(TEACHER);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        FriendDao contacts = new FriendDao(main.get());
        for (int i = 0; i < 30 && !(contacts.getBlackListUsers().containsAll(Arrays.asList(senders))
                && ChatHelper.getInstance().isContactsSynced()); i++) {
            settle();
        }
        main.pause().resume();
        settle();
        return (ListView) main.get().findViewById(R.id.list);
    }

    private static TextView text(View row, int id) {
        return (TextView) row.findViewById(id);
    }

    @Test
    public void aReceivedMessageShowsUnreadAndItsRowOpensTheChat() {
        ListView list = conversationsAfterMessagesFrom("p3001");
        View row = list.getChildAt(0);
        assertEquals("1", text(row, R.id.unread_msg_number).getText().toString());
        assertEquals("来自p3001", text(row, R.id.message).getText().toString());
        assertEquals(View.VISIBLE, main.get().unreadLabel.getVisibility());

        list.performItemClick(row, 0, 0);
        Intent open = shadowOf(main.get()).getNextStartedActivity();
        assertEquals("p3001", open.getStringExtra("userId"));
        main.pause();
        Robolectric.buildActivity(ChatActivity.class, open).setup().pause().stop().destroy();
        main.resume();
        settle();
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.unread_msg_number).getVisibility());
        assertEquals(View.INVISIBLE, main.get().unreadLabel.getVisibility());
    }

    @Test
    public void aLongPressedConversationIsDeleted() {
        ListView list = conversationsAfterMessagesFrom("t1002", "l4001");
        assertEquals(2, list.getCount());
        View newest = list.getChildAt(0);
        assertEquals("来自l4001", text(newest, R.id.message).getText().toString());

        list.showContextMenuForChild(newest);
        Dialog menu = ShadowDialog.getLatestDialog();
        ListView items = ((AlertDialog) menu).getListView();
        items.performItemClick(items.getChildAt(0), 0, 0);
        settle();

        assertEquals(1, list.getCount());
        assertFalse(EMChatManager.getInstance().getAllConversations().containsKey("l4001"));
        assertEquals("来自t1002", text(list.getChildAt(0), R.id.message).getText().toString());
    }

    @Test
    public void theSearchBoxFiltersTheConversations() {
        ListView list = conversationsAfterMessagesFrom("t1002", "p3001");
        EditText search = (EditText) main.get().findViewById(R.id.input_search);
        View clear = main.get().findViewById(R.id.search_clear);

        search.setText("p3");
        settle();
        assertEquals(1, list.getCount());
        assertEquals("来自p3001", text(list.getChildAt(0), R.id.message).getText().toString());
        assertEquals(View.VISIBLE, clear.getVisibility());

        clear.performClick();
        settle();
        assertEquals(2, list.getCount());
        assertTrue(search.getText().length() == 0);
    }
}
