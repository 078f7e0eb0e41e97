/*
 * Each test signs in through SignIn, drives a contacts screen built with Robolectric, and finds
 * rows by their text with rowWith and withText. It then checks the next started intent, or state
 * held by ChatHelper, by the chat contact manager or by the school server through
 * SoapRequestManager. Loads that finish later are awaited with waitFor. The friend-request tests
 * play the inviter by signing in to chat on that id first; requestsAfterInvitation does this and
 * returns the invitee's request screen.
 */
package com.obtetor.chatui.activity;

import static com.obtetor.chatui.activity.ChatTestSupport.signInToChat;
import static com.obtetor.chatui.activity.SignIn.rowWith;
import static com.obtetor.chatui.activity.SignIn.tapRow;
import static com.obtetor.chatui.activity.SignIn.waitFor;
import static com.obtetor.chatui.activity.SignIn.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.easemob.chat.EMContactListener;
import com.easemob.chat.EMContactManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.obtetor.applib.boyuyunmanager.SoapRequestManager;
import com.obtetor.applib.boyuyunmanager.SoapRequestManagerTest;
import com.obtetor.chatui.ChatHelper;
import com.obtetor.chatui.R;
import com.obtetor.chatui.ServerUrls;
import com.obtetor.chatui.database.InviteMessageDao;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The contacts of a signed-in user, as the school server keeps them: the contacts tab, a
 * contact's info (and a chat from it), finding and inviting a user, answering a friend request,
 * the blacklist and picking a contact.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactJobsTest {

    @Test
    public void theContactsTabListsTheSchoolsContactsAndOpensOnesInfo() throws Exception {
        MainActivity main = SignIn.as("zhanglaoshi").get();
        main.findViewById(R.id.btn_address_list).performClick();
        SignIn.idle();
        final ExpandableListView list = (ExpandableListView) main.findViewById(R.id.listviewer);
        // The contacts load later, so waitFor polls until a class row appears; the teachers' group
        // shows "2人".
        assertTrue(waitFor(() -> rowWith(list, "七年级1班") != null));
        View teachers = rowWith(list, "教师联系人");
        assertTrue(withText(teachers, "2人") != null);
        assertTrue(rowWith(list, "七年级1班") != null);

        // Tapping the group row first expands it, so its contact rows exist; a contact row then
        // opens UserInfoActivity.
        tapRow(list, teachers);
        tapRow(list, rowWith(list, "李老师"));
        Intent open = shadowOf(main).getNextStartedActivity();
        final UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, open).setup().get();
        // nameView shows the login name and nickView the display name; btn_add_friend is hidden
        // for someone who is already a contact.
        assertTrue(waitFor(() -> "lilaoshi".equals(info.nameView.getText().toString())));
        assertEquals("李老师", info.nickView.getText().toString());
        assertEquals("a contact is not offered again", View.GONE, info.findViewById(R.id.btn_add_friend).getVisibility());
        info.findViewById(R.id.btn_send_msg).performClick();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        assertEquals("the chat shows the name", "李老师", ((TextView) chat.findViewById(R.id.name)).getText().toString());

        // the groups beside the contacts, by kind; a group opens its chat
        ((RadioButton) main.findViewById(R.id.radioGroup)).performClick();
        SignIn.idle();
        // After the radioGroup view is clicked, the groups list is read from a child fragment of
        // ContactlistFragment.instance.
        final ExpandableListView groups = (ExpandableListView) ContactlistFragment.instance.getChildFragmentManager()
                .findFragmentById(R.id.fragment_container).getView().findViewById(R.id.list);
        assertTrue(waitFor(() -> rowWith(groups, "班级群") != null));
        tapRow(groups, rowWith(groups, "班级群"));
        // Groups sit under their kind: expanding "班级群" shows the class group, whose row starts a
        // chat with groupId 10001.
        tapRow(groups, rowWith(groups, "七年级1班家长群"));
        assertEquals("10001", shadowOf(main).getNextStartedActivity().getStringExtra("groupId"));
    }

    @Test
    public void aContactFoundBySearchOpensTheirOwnInfo() throws Exception {
        MainActivity main = SignIn.as("zhanglaoshi").get();
        main.findViewById(R.id.btn_address_list).performClick();
        SignIn.idle();
        final ExpandableListView list = (ExpandableListView) main.findViewById(R.id.listviewer);
        assertTrue(waitFor(() -> rowWith(list, "七年级1班") != null));
        ((EditText) list.findViewById(R.id.query)).setText("赵");
        // Typing "赵" filters the list, dropping the class row while 赵校长 stays under the teachers'
        // group.
        assertTrue(waitFor(() -> rowWith(list, "七年级1班") == null));
        tapRow(list, rowWith(list, "教师联系人"));
        tapRow(list, rowWith(list, "赵校长"));
        final UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(waitFor(() -> "zhaoxiaozhang".equals(info.nameView.getText().toString())));
    }

    @Test
    public void onesOwnInfoShowsOnesSign() throws Exception {
        MainActivity main = SignIn.as("zhanglaoshi").get();
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, new Intent(main, UserInfoActivity.class)
                .putExtra("username", "zhanglaoshi").putExtra("userId", "t1001")).setup().get();
        // With the signed-in user's own name and id, firstDetailView shows that user's sign.
        assertEquals("教书育人", info.firstDetailView.getText().toString());
    }

    @Test
    public void aFoundUserIsSentTheInvitation() throws Exception {
        MainActivity main = SignIn.as("zhanglaoshi").get();
        AddContactActivity search = Robolectric.buildActivity(AddContactActivity.class,
                new Intent(main, AddContactActivity.class)).setup().get();
        ((EditText) search.findViewById(R.id.query)).setText("xiao");
        // searchContact takes a View, here null; the results arrive later in recyclerView.
        search.searchContact(null);
        assertTrue(waitFor(() -> rowWith(search.recyclerView, "wangxiaoming") != null));
        // "添加" opens EditFriendReason, and the note typed there becomes the invitation's reason.
        withText(rowWith(search.recyclerView, "wangxiaoming"), "添加").performClick();
        EditFriendReason reason = Robolectric.buildActivity(EditFriendReason.class,
                shadowOf(search).getNextStartedActivity()).setup().get();
        ((EditText) reason.findViewById(R.id.edit_note)).setText("家长会的事");
        reason.findViewById(R.id.ok_add_friend).performClick();
        assertTrue(waitFor(reason::isFinishing));

        // the invitee, signed in on another phone, is asked
        final String[] invited = new String[2];
        // The recorder is set before s2001 signs in, so an invitation delivered at sign-in is
        // caught, with the inviter t1001 and the note.
        EMContactManager.getInstance().setContactListener(new InviteRecorder(invited));
        signInToChat("s2001");
        assertEquals("t1001", invited[0]);
        assertEquals("家长会的事", invited[1]);
    }

    /** The inviter asks from another phone; then the invitee signs in to the app, which stores the request. */
    private static NewFriendsMsgActivity requestsAfterInvitation(String inviter, String id, String userName,
            String reason) throws Exception {
        // The inviter asks for id with the reason through chat; userName then signs in to the app,
        // which stores the request through InviteMessageDao. The list screen is built only once
        // that store is non-empty, so the screen shows the request.
        signInToChat(inviter);
        EMContactManager.getInstance().addContact(id, reason);
        MainActivity main = SignIn.as(userName).get();
        final InviteMessageDao requests = new InviteMessageDao(main);
        assertTrue("the request is stored", waitFor(() -> !requests.getMessagesList().isEmpty()));
        return Robolectric.buildActivity(NewFriendsMsgActivity.class).setup().get();
    }

    @Test
    public void anAcceptedRequestMakesAContact() throws Exception {
        NewFriendsMsgActivity requests = requestsAfterInvitation("t1002", "s2001", "wangxiaoming", "你好");
        ListView list = (ListView) requests.findViewById(R.id.contact_list);
        View row = rowWith(list, "李老师");
        assertTrue(withText(row, "你好") != null);
        // Accepting puts lilaoshi into ChatHelper's user map with title t1002 and marks the row
        // "已同意". It also adds t1002 to s2001's roster on the school server and to the chat
        // contacts.
        row.findViewById(R.id.btAccepte).performClick();

        assertTrue(waitFor(() -> ((ChatHelper) ChatHelper.getInstance()).getUserMap().containsKey("lilaoshi")));
        assertTrue(withText(rowWith(list, "李老师"), "已同意") != null);
        assertEquals("t1002", ((ChatHelper) ChatHelper.getInstance()).getUserMap().get("lilaoshi").getTitle());
        SoapRequestManagerTest.Result roster = new SoapRequestManagerTest.Result();
        // getRoster(0, ...) answers into roster, and the reply text is searched for t1002's id.
        new SoapRequestManager().getRoster(0, "s2001", roster);
        assertTrue(roster.answer().contains("\"id\":\"t1002\""));
        assertTrue(EMContactManager.getInstance().getContactUserNames().contains("t1002"));
    }

    @Test
    public void aRefusedRequestMakesNoContactAndStaysRefused() throws Exception {
        NewFriendsMsgActivity requests = requestsAfterInvitation("l4001", "s2002", "liuxiaohong", "打扰了");
        ListView list = (ListView) requests.findViewById(R.id.contact_list);
        // Refusing marks the row "已拒绝". A fresh screen reads the stored state back, still refused
        // with accept disabled, and l4001 is not a contact.
        rowWith(list, "赵校长").findViewById(R.id.btRefuse).performClick();
        assertTrue(waitFor(() -> withText(rowWith(list, "赵校长"), "已拒绝") != null));

        NewFriendsMsgActivity again = Robolectric.buildActivity(NewFriendsMsgActivity.class).setup().get();
        View row = rowWith((ListView) again.findViewById(R.id.contact_list), "赵校长");
        assertTrue(withText(row, "已拒绝") != null);
        assertFalse(row.findViewById(R.id.btAccepte).isEnabled());
        assertFalse(EMContactManager.getInstance().getContactUserNames().contains("l4001"));
    }

    @Test
    public void aBlacklistedUserIsListedAndRemovable() throws Exception {
        SignIn.as("wangbaba");
        BlacklistActivity blacklist = Robolectric.buildActivity(BlacklistActivity.class).setup().get();
        View row = rowWith(blacklist.listView, "赵校长");

        // A long press opens a dialog whose first item removes the user. The row goes, and the
        // server's info for p3001 no longer lists l4001.
        row.performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertTrue(waitFor(() -> rowWith(blacklist.listView, "赵校长") == null));
        SoapRequestManagerTest.Result server = new SoapRequestManagerTest.Result();
        new SoapRequestManager().getUserInfo("p3001", server);
        assertFalse(server.answer().contains("l4001"));
    }

    @Test
    public void aBlacklistedUsersRowShowsHisAvatar() throws Exception {
        SignIn.as("wangbaba");
        BlacklistActivity blacklist = Robolectric.buildActivity(BlacklistActivity.class).setup().get();
        final ImageView avatar = (ImageView) rowWith(blacklist.listView, "赵校长").findViewById(R.id.avatar);
        final String address = ServerUrls.devHost + "/upload/avatar/l4001.png";
        // The drawable's bitmap must be one the image loader cached for the devHost avatar URL, so
        // a placeholder or any other picture fails the check.
        assertTrue("his picture from the school server", waitFor(() -> avatar.getDrawable() instanceof BitmapDrawable
                && MemoryCacheUtils.findCachedBitmapsForImageUri(address, ImageLoader.getInstance().getMemoryCache())
                        .contains(((BitmapDrawable) avatar.getDrawable()).getBitmap())));
    }

    @Test
    public void syncsAskedForWhileSignedOutOfChatFailAndLeaveTheNextSignInItsOwn() throws Exception {
        SignIn.as("zhanglaoshi");
        // Chat is logged out with false and null after the app sign-in; the group listener keeps
        // the flag it is given.
        ChatHelper.getInstance().logout(false, null);
        final Boolean[] heard = new Boolean[1];
        ChatHelper.getInstance().addGroupListener(done -> heard[0] = done);
        // the contact list's retry, and the group members' sync
        MainActivity.syncContacts();
        MainActivity.syncGroupMembers();
        // The fetch answers false while chat is signed out; the final sign-in as lilaoshi must
        // then complete for the test to pass.
        assertTrue("the contacts' fetch is answered", waitFor(() -> heard[0] != null));
        assertFalse(heard[0]);
        SignIn.as("lilaoshi");
    }

    @Test
    public void aPickedContactIsHandedBack() throws Exception {
        SignIn.as("zhanglaoshi");
        PickContactNoCheckboxActivity pick = Robolectric.buildActivity(PickContactNoCheckboxActivity.class).setup().get();
        ListView list = (ListView) pick.findViewById(R.id.contact_list);
        // 小明 is not among the contacts, so no row has that name; tapping 赵校长 finishes with
        // RESULT_OK and the username zhaoxiaozhang.
        assertNull("no one outside the contacts", rowWith(list, "小明"));

        tapRow(list, rowWith(list, "赵校长"));
        assertTrue(pick.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        assertEquals("zhaoxiaozhang", shadowOf(pick).getResultIntent().getStringExtra("username"));
    }

    /** Keeps who invited and why. */
    private static class InviteRecorder implements EMContactListener {
        /**
         * The array is shared with the test: slot 0 gets the inviter and slot 1 the reason.
         */
        final String[] invited;

        InviteRecorder(String[] invited) {
            this.invited = invited;
        }

        public void onContactInvited(String username, String reason) {
            invited[0] = username;
            invited[1] = reason;
        }

        /**
         * The other callbacks ignore their calls, so only invitations reach the array.
         */
        public void onContactAdded(List<String> usernames) {
        }

        public void onContactDeleted(List<String> usernames) {
        }

        public void onContactAgreed(String username) {
        }

        public void onContactRefused(String username) {
        }
    }
}
