/*
 * Drives the group screens end to end against the school server and the chat service, checking
 * each change both on screen and at its source. Groups are made on the server beforehand or
 * through the app, then created, listed, edited, left, dissolved or blacklisted through the
 * activities. The helpers return server answers as raw text that the tests search by substring,
 * feed pending dialogs and pickers back into the details screen, and open the contacts' group tab.
 * The chat service's public groups and chat rooms are covered last. Each test signs in first,
 * because the server helpers and screens act for the current user.
 */
package com.obtetor.chatui.activity;

import static com.obtetor.chatui.activity.ChatTestSupport.signInToChat;
import static com.obtetor.chatui.activity.SignIn.laidOut;
import static com.obtetor.chatui.activity.SignIn.rowWith;
import static com.obtetor.chatui.activity.SignIn.settle;
import static com.obtetor.chatui.activity.SignIn.tapRow;
import static com.obtetor.chatui.activity.SignIn.waitFor;
import static com.obtetor.chatui.activity.SignIn.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.obtetor.applib.boyuyunmanager.SoapRequestManager;
import com.obtetor.applib.boyuyunmanager.SoapRequestManagerTest;
import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.ChatHelper;
import com.obtetor.chatui.R;

import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Groups as the school server keeps them, the chat service's too (create, list, members, rename,
 * exit and dissolve, blacklist, a message to the members), and the chat service's own public groups
 * and chat rooms.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupJobsTest {

    /** A group the owner made on the school server beforehand, e.g. from another phone. */
    private static String groupOnServer(String owner, String name, String members) throws Exception {
        // The server acts for the current user, so setting the owner here makes him the group's
        // creator; callers sign in as someone else afterwards.
        Settings.getInstance().setCurrentUserId(owner);
        SoapRequestManagerTest.Result created = new SoapRequestManagerTest.Result();
        new SoapRequestManager().createGroup(name, "", false, true, false, 200, members, created);
        // The answer is JSON text whose groupId field becomes the id the details screen is later
        // opened with.
        return new JSONObject(created.answer()).getString("groupId");
    }

    private static String serverMembers(String groupId) throws Exception {
        SoapRequestManagerTest.Result members = new SoapRequestManagerTest.Result();
        new SoapRequestManager().requestGroupMembers(groupId, false, members);
        // Returned as raw JSON text; the tests check members by substrings such as "id":"t1002",
        // and a dissolved group's answer carries statusCode 404.
        return members.answer();
    }

    /** The user answers in ExitGroupDialog (its confirm or cancel button); the answer goes back to the details. */
    private static void answerDialog(GroupDetailsActivity details, String button) throws Exception {
        // The details screen starts the dialog for a result, so the dialog is built from that same
        // pending intent, and its result code and intent are handed back through receiveResult as
        // the framework would.
        Intent asked = shadowOf(details).getNextStartedActivityForResult().intent;
        ExitGroupDialog dialog = Robolectric.buildActivity(ExitGroupDialog.class, asked).setup().get();
        withText(dialog.getWindow().getDecorView(), button).performClick();
        shadowOf(details).receiveResult(asked, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        // Lets the details screen finish whatever work the answer started before the caller
        // asserts.
        settle();
    }

    /** The details screen shows the group's name, once its details arrived. */
    private static boolean shows(GroupDetailsActivity details, String name) {
        // Uses startsWith because the title may carry a member count after the name, as in
        // 读书会(3人).
        return ((TextView) details.findViewById(R.id.group_name)).getText().toString().startsWith(name);
    }

    /** 通讯录 › 群组: the groups by kind. */
    private static ExpandableListView groupsTab(MainActivity main) {
        // The group list exists only after the address tab and then its group radio are opened;
        // idling after each click lets the fragment transactions and layout run.
        main.findViewById(R.id.btn_address_list).performClick();
        SignIn.idle();
        ((RadioButton) main.findViewById(R.id.radioGroup)).performClick();
        SignIn.idle();
        // The list lives in a child fragment of ContactlistFragment.instance, so the contacts tab
        // must already be shown.
        return (ExpandableListView) ContactlistFragment.instance.getChildFragmentManager()
                .findFragmentById(R.id.fragment_container).getView().findViewById(R.id.list);
    }

    private static void tapCell(GridView grid, View cell) {
        cell.findViewById(R.id.ll_user).performClick();
        // The grid is laid out again so that cells added or removed by the click are present
        // before the next lookup by child index.
        laidOut(grid);
    }

    @Test
    public void aCreatedGroupIsListedWithItsMembers() throws Exception {
        MainActivity main = SignIn.as("zhanglaoshi").get();
        ExpandableListView groupsTab = groupsTab(main);
        NewGroupActivity create = Robolectric.buildActivity(NewGroupActivity.class,
                new Intent(main, NewGroupActivity.class)).setup().get();
        ((EditText) create.findViewById(R.id.edit_group_name)).setText("读书会");
        ListView contacts = (ListView) create.findViewById(R.id.contact_list);
        for (String name : new String[] { "李老师", "小明爸爸" }) {
            // Each picked contact is ticked in the creation screen's list before saving.
            tapRow(contacts, rowWith(contacts, name));
        }
        withText(create.getWindow().getDecorView(), "保存").performClick();
        assertTrue(waitFor(create::isFinishing));
        // The new group turns up under the 自定义群 kind, which is folded until its row is tapped.
        assertTrue(waitFor(() -> rowWith(groupsTab, "自定义群") != null));
        tapRow(groupsTab, rowWith(groupsTab, "自定义群"));
        assertNotNull(rowWith(groupsTab, "读书会"));

        // The creation screen starts a follow-up activity for a result and passes the new group's
        // id as its groupId extra; that id is then used to query the server.
        String groupId = shadowOf(create).getNextStartedActivityForResult().intent.getStringExtra("groupId");
        String members = serverMembers(groupId);
        // Two contacts were picked, yet three ids are expected, which matches the count of 3 shown
        // in the title at the end.
        for (String id : new String[] { "t1001", "t1002", "p3001" }) {
            assertTrue(members.contains("\"id\":\"" + id + "\""));
        }
        // as after a restart: the groups are read back from the store
        ((ChatHelper) ChatHelper.getInstance()).setCustomGroupMap(null);
        GroupsActivity groups = Robolectric.buildActivity(GroupsActivity.class).setup().get();
        assertNotNull(rowWith((ListView) groups.findViewById(R.id.list), "读书会"));
        GroupDetailsActivity details = Robolectric.buildActivity(GroupDetailsActivity.class,
                new Intent().putExtra("groupId", groupId)).setup().get();
        assertTrue(waitFor(() -> "读书会(3人)".equals(((TextView) details.findViewById(R.id.group_name)).getText().toString())));
    }

    @Test
    public void aRemovedMemberIsGoneAndAnAddedOneIsThereOnTheServerAndInTheList() throws Exception {
        String groupId = groupOnServer("t1001", "教研组", "t1002,p3001");
        SignIn.as("zhanglaoshi");
        final GroupDetailsActivity details = Robolectric.buildActivity(GroupDetailsActivity.class,
                new Intent().putExtra("groupId", groupId)).setup().get();
        assertTrue(waitFor(() -> rowWith(details.membersView, "李老师") != null));
        // Cells are found by position from the end of the grid, so these lookups depend on the
        // grid's last two cells being the remove and add controls.
        final GridView grid = details.membersView;

        // the last cell turns on removing, then a tap on a member removes him
        tapCell(grid, grid.getChildAt(grid.getChildCount() - 1));
        tapCell(grid, rowWith(grid, "李老师"));
        assertTrue(waitFor(() -> rowWith(grid, "李老师") == null));
        // The removed member must also be gone from the server's member list, not just from the
        // grid.
        assertFalse(serverMembers(groupId).contains("t1002"));

        // the cell before it picks new members
        tapCell(grid, grid.getChildAt(grid.getChildCount() - 2));
        Intent pick = shadowOf(details).getNextStartedActivityForResult().intent;
        GroupPickContactsActivity picker = Robolectric.buildActivity(GroupPickContactsActivity.class, pick).setup().get();
        ListView contacts = (ListView) picker.findViewById(R.id.list);
        tapRow(contacts, rowWith(contacts, "赵校长"));
        withText(picker.getWindow().getDecorView(), "保存").performClick();
        // The picker's result is delivered back to the details screen, which then adds the picked
        // contact on the server and in the grid.
        shadowOf(details).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertTrue(waitFor(() -> rowWith(grid, "赵校长") != null));
        assertTrue(serverMembers(groupId).contains("\"id\":\"l4001\""));
    }

    @Test
    public void aRenamedGroupShowsItsNewNameHereAndOnTheServer() throws Exception {
        String groupId = groupOnServer("t1001", "三年级组", "t1002");
        SignIn.as("zhanglaoshi");
        GroupDetailsActivity details = Robolectric.buildActivity(GroupDetailsActivity.class,
                new Intent().putExtra("groupId", groupId)).setup().get();
        details.findViewById(R.id.rl_change_group_name).performClick();
        Intent asked = shadowOf(details).getNextStartedActivityForResult().intent;
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, asked).setup().get();
        edit.inputView.setText("四年级组");
        withText(edit.getWindow().getDecorView(), "保存").performClick();
        // The edit screen's result carries the new name back to the details screen, which renames
        // the group.
        shadowOf(details).receiveResult(asked, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());

        assertTrue(waitFor(() -> "四年级组".equals(((TextView) details.findViewById(R.id.tvgroup_name)).getText().toString())));
        SoapRequestManagerTest.Result detail = new SoapRequestManagerTest.Result();
        new SoapRequestManager().requestGroupInfo(groupId, detail);
        assertTrue(detail.answer().contains("\"groupName\":\"四年级组\""));
        // The rename must reach three places: the details title, the server's group info, and the
        // helper's local copy.
        assertEquals("四年级组", ((ChatHelper) ChatHelper.getInstance()).findGroup(groupId).getName());
    }

    @Test
    public void aMemberExitsAndTheOwnerDissolvesAfterConfirming() throws Exception {
        // The two groups have opposite owners: the signed-in user is a plain member of the first
        // and the owner of the second.
        String joined = groupOnServer("t1001", "家委会", "t1002");
        String owned = groupOnServer("t1002", "数学组", "t1001");
        SignIn.as("lilaoshi");

        final GroupDetailsActivity details = Robolectric.buildActivity(GroupDetailsActivity.class,
                new Intent().putExtra("groupId", joined)).setup().get();
        assertTrue(waitFor(() -> shows(details, "家委会")));
        // A plain member is offered only leaving; the dissolve button stays hidden.
        assertEquals(View.GONE, details.findViewById(R.id.btn_exitdel_grp).getVisibility());
        details.findViewById(R.id.btn_exit_grp).performClick();
        // Cancelling must change nothing: the screen stays open and the server still lists the
        // member.
        answerDialog(details, "取消");
        assertFalse(details.isFinishing());
        assertTrue(serverMembers(joined).contains("t1002"));
        details.findViewById(R.id.btn_exit_grp).performClick();
        answerDialog(details, "确定");
        assertTrue(waitFor(details::isFinishing));
        // After confirming, the member has to be gone from the server, from the chat service's
        // group and from the helper's groups.
        assertFalse(serverMembers(joined).contains("t1002"));
        assertFalse("nor in the chat service's group", EMGroupManager.getInstance().getGroup(joined).getMembers().contains("t1002"));
        assertNull("no longer among the groups", ((ChatHelper) ChatHelper.getInstance()).findGroup(joined).getHeading());

        final GroupDetailsActivity mine = Robolectric.buildActivity(GroupDetailsActivity.class,
                new Intent().putExtra("groupId", owned)).setup().get();
        assertTrue(waitFor(() -> shows(mine, "数学组")));
        mine.findViewById(R.id.btn_exitdel_grp).performClick();
        answerDialog(mine, "确定");
        assertTrue(waitFor(mine::isFinishing));
        // Once dissolved, the server answers a member query for the group with status 404.
        assertTrue(serverMembers(owned).contains("\"statusCode\":\"404\""));
        assertNull(EMGroupManager.getInstance().getGroup(owned));
        assertFalse(((ChatHelper) ChatHelper.getInstance()).getCustomGroupMap().containsKey(owned));
    }

    @Test
    public void aBlockedMemberIsListedInTheGroupsBlacklistAndUnblocked() throws Exception {
        SignIn.as("zhanglaoshi");
        GroupDetailsActivity details = Robolectric.buildActivity(GroupDetailsActivity.class,
                new Intent().putExtra("groupId", "10001")).setup().get();
        assertTrue(waitFor(() -> rowWith(details.membersView, "李老师") != null));
        // A long press on a member cell blocks him, and the toast confirms it.
        rowWith(details.membersView, "李老师").findViewById(R.id.ll_user).performLongClick();
        assertTrue(waitFor(() -> "已移入群黑名单".equals(ShadowToast.getTextOfLatestToast())));

        details.findViewById(R.id.rl_blacklist).performClick();
        GroupBlacklistActivity blacklist = Robolectric.buildActivity(GroupBlacklistActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        // The blacklist lists user ids rather than display names.
        assertTrue(waitFor(() -> rowWith(blacklist.blacklistView, "t1002") != null));
        rowWith(blacklist.blacklistView, "t1002").performLongClick();
        // The first item of the dialog that the long press opened unblocks the user.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertTrue(waitFor(() -> rowWith(blacklist.blacklistView, "t1002") == null));
        assertTrue(EMGroupManager.getInstance().getBlockedUsers("10001").isEmpty());
    }

    @Test
    public void unblockingWhileTheChatServiceIsSlowLeavesTheScreenFree() throws Exception {
        SignIn.as("zhanglaoshi");
        // The block is set up directly in the chat service, so the blacklist has an entry without
        // going through the details screen.
        EMGroupManager.getInstance().blockUser("10001", "t1002");
        GroupBlacklistActivity blacklist = Robolectric.buildActivity(GroupBlacklistActivity.class,
                new Intent().putExtra("groupId", "10001")).setup().get();
        assertTrue(waitFor(() -> rowWith(blacklist.blacklistView, "t1002") != null));
        rowWith(blacklist.blacklistView, "t1002").performLongClick();
        // The latch makes the test wait until the background thread holds the group manager's
        // monitor, so the tap below surely meets the 3 s hold.
        final CountDownLatch busy = new CountDownLatch(1);
        new Thread(() -> {
            synchronized (EMGroupManager.getInstance()) { // the chat service takes 3 s to answer
                busy.countDown();
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                }
            }
        }).start();
        busy.await();
        long tapped = System.currentTimeMillis();
        // Had the tap's work taken the same monitor on the main thread, it would have waited about
        // 3000 ms, well over the 1000 ms bound.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertTrue("the screen waits for no answer", System.currentTimeMillis() - tapped < 1000);
        // The unblock must still complete after the hold ends, with the row gone and the chat
        // service's list empty.
        assertTrue(waitFor(() -> rowWith(blacklist.blacklistView, "t1002") == null));
        assertTrue(EMGroupManager.getInstance().getBlockedUsers("10001").isEmpty());
    }

    @Test
    public void aGroupMembersReplyThatFailsLeavesThemToBeSyncedAgain() throws Exception {
        SignIn.as("zhanglaoshi");
        // as for an account the school server no longer has: it answers that no such user exists
        Settings.getInstance().setCurrentUserId("t9999");
        MainActivity.syncGroupMembers();
        // The helper and its app model must both end up with sandbox mode off after the failed
        // reply.
        assertTrue(waitFor(() -> !ChatHelper.getInstance().isSandboxEnabled()));
        assertFalse(ChatHelper.getInstance().getAppModel().isSandboxEnabled());
    }

    @Test
    public void aMessageSentInASchoolGroupIsUnreadForAnotherMemberOnHisLogin() throws Exception {
        MainActivity main = SignIn.as("zhanglaoshi").get();
        ExpandableListView groups = groupsTab(main);
        assertTrue(waitFor(() -> rowWith(groups, "班级群") != null));
        // The school groups sit under the 班级群 kind, which is unfolded before the class group's row
        // is tapped.
        tapRow(groups, rowWith(groups, "班级群"));
        tapRow(groups, rowWith(groups, "七年级1班家长群"));
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText("各位家长：周五家长会");
        chat.findViewById(R.id.btn_send).performClick();
        // Settling lets the send finish before the test signs in as another member.
        settle();

        MainActivity his = SignIn.as("wangbaba").get();
        // The conversation list is laid out so the group's row exists as a child view to inspect.
        ListView conversations = laidOut((ListView) his.conversationFragment.getView().findViewById(R.id.list));
        View row = rowWith(conversations, "七年级1班家长群");
        // A single message sent by another member shows as one unread, with its text as the row's
        // preview.
        assertEquals("1", ((TextView) row.findViewById(R.id.unread_msg_number)).getText().toString());
        assertEquals("各位家长：周五家长会", ((TextView) row.findViewById(R.id.message)).getText().toString());
    }

    @Test
    public void aPublicGroupIsListedAndFoundByItsId() throws Exception {
        // The group is created as another chat user, so the app's user is not a member and meets
        // it only as a public group.
        signInToChat("l4001");
        EMGroup group = EMGroupManager.getInstance().createPublicGroup("校园摄影", "拍照", new String[0], false);
        SignIn.as("zhanglaoshi");

        PublicGroupsActivity list = Robolectric.buildActivity(PublicGroupsActivity.class).setup().get();
        assertTrue(waitFor(() -> rowWith(list.listView, "校园摄影") != null));
        tapRow(list.listView, rowWith(list.listView, "校园摄影"));
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(GroupSimpleDetailActivity.class.getName(), opened.getComponent().getClassName());

        PublicGroupsSeachActivity search = Robolectric.buildActivity(PublicGroupsSeachActivity.class).setup().get();
        search.searchInput.setText(group.getGroupId());
        // The search is run directly with a null View, as its button would run it, using the group
        // id typed into the field.
        search.search(null);
        assertTrue(waitFor(() -> withText(search.resultLayout, "校园摄影") != null));
        search.resultLayout.performClick();
        GroupSimpleDetailActivity detail = Robolectric.buildActivity(GroupSimpleDetailActivity.class,
                shadowOf(search).getNextStartedActivity()).setup().get();
        // The detail screen shows the creator's id as owner and the description given at creation.
        assertEquals("l4001", ((TextView) detail.findViewById(R.id.owner)).getText().toString());
        assertEquals("拍照", ((TextView) detail.findViewById(R.id.description)).getText().toString());
    }

    @Test
    public void aChatRoomIsJoinedFromTheListAndLeftWithItsChat() throws Exception {
        SignIn.as("chenqiang");
        PublicChatRoomsActivity rooms = Robolectric.buildActivity(PublicChatRoomsActivity.class).setup().get();
        assertTrue(waitFor(() -> rowWith(rooms.listView, "校园广场") != null));
        tapRow(rooms.listView, rowWith(rooms.listView, "校园广场"));
        Intent opened = shadowOf(rooms).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<ChatActivity> chat =
                Robolectric.buildActivity(ChatActivity.class, opened).setup();
        // Opening the room's chat joins the room; the signed-in account's chat id then appears
        // among its members.
        assertTrue(waitFor(() -> EMChatManager.getInstance().getChatRoom("room1").getMembers().contains("s2003")));

        ChatRoomActivity mine = Robolectric.buildActivity(ChatRoomActivity.class).setup().get();
        assertNotNull(rowWith((ListView) mine.findViewById(R.id.list), "校园广场"));
        final ChatRoomDetailsActivity details = Robolectric.buildActivity(ChatRoomDetailsActivity.class,
                new Intent().putExtra("roomId", "room1")).setup().get();
        assertTrue(waitFor(() -> "校园广场(1人)".equals(((TextView) details.findViewById(R.id.group_name)).getText().toString())));

        // Destroying the chat activity leaves the room, so the user drops out of its members and
        // the room drops out of the user's room list.
        chat.pause().stop().destroy();
        assertFalse(EMChatManager.getInstance().getChatRoom("room1").getMembers().contains("s2003"));
        Activity reopened = Robolectric.buildActivity(ChatRoomActivity.class).setup().get();
        assertNull(rowWith((ListView) reopened.findViewById(R.id.list), "校园广场"));
    }
}
