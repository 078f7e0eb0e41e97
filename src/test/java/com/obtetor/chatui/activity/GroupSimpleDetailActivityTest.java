package com.obtetor.chatui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupInfo;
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

    private static final EMCallBack IGNORED = new EMCallBack() {
        public void onSuccess() {
        }

        public void onError(int code, String message) {
        }

        public void onProgress(int progress, String status) {
        }
    };

    private static void login(String user) {
        EMChatManager.getInstance().login(user, "secret", IGNORED);
        EMChat.getInstance().setAppInited();
    }

    /** The screen loads and joins on worker threads that post back to the main looper. */
    private static void waitUntil(GroupSimpleDetailActivity activity, boolean buttonEnabled) throws InterruptedException {
        for (int i = 0; i < 250 && activity.addButton.isEnabled() != buttonEnabled; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void joinedGroupDeliversItsMessagesUnread() throws Exception {
        login("leader1");
        EMGroup group = EMGroupManager.getInstance().createPublicGroup("Class 3", "maths", new String[0], false);

        login("teacher3");
        EMGroupInfo info = null;
        for (EMGroupInfo listed : EMGroupManager.getInstance().getPublicGroupsFromServer(20, null).getData()) {
            if (listed.getGroupId().equals(group.getGroupId())) {
                info = listed;
            }
        }
        GroupSimpleDetailActivity activity = Robolectric.buildActivity(GroupSimpleDetailActivity.class,
                new Intent().putExtra("groupinfo", info)).setup().get();
        waitUntil(activity, true);
        assertEquals("leader1", ((TextView) activity.findViewById(R.id.owner)).getText().toString());

        activity.addToGroup(activity.addButton);
        waitUntil(activity, false);
        assertTrue(group.getMembers().contains("teacher3"));

        login("leader1");
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        message.setChatType(EMMessage.ChatType.GroupChat);
        message.setReceipt(group.getGroupId());
        message.addBody(new TextMessageBody("welcome"));
        EMChatManager.getInstance().sendMessage(message, IGNORED);

        login("teacher3");
        EMConversation conversation = EMChatManager.getInstance().getConversation(group.getGroupId());
        assertEquals(EMConversation.EMConversationType.GroupChat, conversation.getType());
        assertEquals(1, conversation.getUnreadMsgCount());
    }
}
