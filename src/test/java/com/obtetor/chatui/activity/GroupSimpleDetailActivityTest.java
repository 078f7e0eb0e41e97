/*
 * Checks that joining a public group through its detail screen makes the user a member who
 * receives its messages. The group is created by another chat user, opened from the public list as
 * the signed-in app user, and joined. The creator then sends a message, and the new member's
 * conversation must hold it as a group chat with one unread.
 */
package com.obtetor.chatui.activity;

import static com.obtetor.chatui.activity.ChatTestSupport.signInToChat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.obtetor.chatui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A public group picked from the public group list is loaded and joined through its detail
 * screen; from then on the group's messages reach the new member, unread.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupSimpleDetailActivityTest {

    @Test
    public void joinedGroupDeliversItsMessagesUnread() throws Exception {
        signInToChat("l4001");
        // The group starts with no members besides its creator, so t1001 can only become a member
        // through the join button.
        EMGroup group = EMGroupManager.getInstance().createPublicGroup("Class 3", "maths", new String[0], false);

        SignIn.as("zhanglaoshi");
        PublicGroupsActivity list = Robolectric.buildActivity(PublicGroupsActivity.class).setup().get();
        assertTrue(SignIn.waitFor(() -> SignIn.rowWith(list.listView, "Class 3") != null));
        SignIn.tapRow(list.listView, SignIn.rowWith(list.listView, "Class 3"));
        final GroupSimpleDetailActivity activity = Robolectric.buildActivity(GroupSimpleDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // the screen loads and joins on worker threads that post back to the main looper
        assertTrue(SignIn.waitFor(() -> activity.addButton.isEnabled()));
        assertEquals("l4001", ((TextView) activity.findViewById(R.id.owner)).getText().toString());

        activity.addButton.performClick();
        // The button turns disabled once the join has finished, and only then is membership
        // checked.
        assertTrue(SignIn.waitFor(() -> !activity.addButton.isEnabled()));
        assertTrue(group.getMembers().contains("t1001"));

        // The test switches back to the creator's chat session so that the message comes from
        // someone other than the new member.
        signInToChat("l4001");
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        message.setChatType(EMMessage.ChatType.GroupChat);
        message.setReceipt(group.getGroupId());
        message.addBody(new TextMessageBody("welcome"));
        EMChatManager.getInstance().sendMessage(message, ChatTestSupport.IGNORED);

        // Signing in as the new member loads his conversations, so the group message is counted
        // unread there.
        signInToChat("t1001");
        EMConversation conversation = EMChatManager.getInstance().getConversation(group.getGroupId());
        assertEquals(EMConversation.EMConversationType.GroupChat, conversation.getType());
        // Exactly one unread, the message sent above.
        assertEquals(1, conversation.getUnreadMsgCount());
    }
}
