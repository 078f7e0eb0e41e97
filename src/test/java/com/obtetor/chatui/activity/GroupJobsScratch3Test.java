package com.obtetor.chatui.activity;

import static com.obtetor.chatui.activity.GroupJobsScratch2Test.idle;
import static com.obtetor.chatui.activity.GroupJobsScratch2Test.signIn;
import static com.obtetor.chatui.activity.GroupJobsScratch2Test.texts;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.obtetor.chatui.ChatHelper;
import com.obtetor.chatui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GroupJobsScratch3Test {

    @Test
    public void accept() throws Exception {
        com.obtetor.applib.boyuyunmanager.SoapRequestManagerTest.useCampusServer();
        EMChatManager.getInstance().login("t1002", "x", new com.easemob.EMCallBack() {
            public void onSuccess() {}
            public void onError(int code, String message) {}
            public void onProgress(int progress, String status) {}
        });
        EMContactManager.getInstance().addContact("s2001", "hello");
        EMChatManager.getInstance().logout(false, null);
        MainActivity main2 = signIn("s2001", "wangxiaoming");
        idle(2000);
        NewFriendsMsgActivity nf = Robolectric.buildActivity(NewFriendsMsgActivity.class).setup().get();
        ListView list = (ListView) nf.findViewById(R.id.contact_list);
        list.measure(0, 0); list.layout(0, 0, 480, 2000);
        System.out.println("NEWFRIENDS " + texts(nf) + " rows=" + list.getChildCount());
        if (list.getChildCount() > 0) {
            list.getChildAt(0).findViewById(R.id.btAccepte).performClick();
            idle(2500);
            list.measure(0, 0); list.layout(0, 0, 480, 2000);
            System.out.println("AFTER ACCEPT " + texts(nf) + " toast=" + ShadowToast.getTextOfLatestToast());
        }
        System.out.println("SDK contacts " + EMContactManager.getInstance().getContactUserNames());
        com.obtetor.applib.boyuyunmanager.SoapRequestManagerTest.Result r = new com.obtetor.applib.boyuyunmanager.SoapRequestManagerTest.Result();
        new com.obtetor.applib.boyuyunmanager.SoapRequestManager().getRoster(0, "s2001", r);
        System.out.println("SERVER roster " + r.await());
        idle(2000);
        System.out.println("users " + ((ChatHelper) ChatHelper.getInstance()).getUserMap().keySet());
    }

    @Test
    public void friends() throws Exception {
        MainActivity main = signIn("t1001", "zhanglaoshi");
        AddContactActivity add = Robolectric.buildActivity(AddContactActivity.class, new Intent(main, AddContactActivity.class)).setup().get();
        ((EditText) add.findViewById(R.id.query)).setText("xiao");
        add.searchContact(null);
        idle(2000);
        RecyclerView rv = add.recyclerView;
        rv.measure(0, 0); rv.layout(0, 0, 480, 2000);
        System.out.println("SEARCH " + texts(add) + " n=" + rv.getChildCount());
        View row = null;
        for (int i = 0; i < rv.getChildCount(); i++) if (GroupJobsScratchTest.find(rv.getChildAt(i), "wangxiaoming") != null) row = rv.getChildAt(i);
        System.out.println("row " + row);
        View btn = GroupJobsScratchTest.find(row, "添加");
        System.out.println("btn " + btn);
        btn.performClick();
        Intent reasonIntent = shadowOf(add).getNextStartedActivity();
        System.out.println("REASON intent " + reasonIntent + " " + reasonIntent.getExtras());
        EditFriendReason reason = Robolectric.buildActivity(EditFriendReason.class, reasonIntent).setup().get();
        ((EditText) reason.findViewById(R.id.edit_note)).setText("please");
        reason.ok(null);
        idle(1000);
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast() + " finishing=" + reason.isFinishing());
        EMChatManager.getInstance().logout(false, null);

        MainActivity main2 = signIn("s2001", "wangxiaoming");
        idle(2000);
        NewFriendsMsgActivity nf = Robolectric.buildActivity(NewFriendsMsgActivity.class).setup().get();
        ListView list = (ListView) nf.findViewById(R.id.contact_list);
        list.measure(0, 0); list.layout(0, 0, 480, 2000);
        System.out.println("NEWFRIENDS " + texts(nf) + " rows=" + list.getChildCount());
        if (list.getChildCount() > 0) {
            list.getChildAt(0).findViewById(R.id.btAccepte).performClick();
            idle(2500);
            list.measure(0, 0); list.layout(0, 0, 480, 2000);
            System.out.println("AFTER ACCEPT " + texts(nf) + " toast=" + ShadowToast.getTextOfLatestToast());
        }
        System.out.println("SDK contacts " + EMContactManager.getInstance().getContactUserNames());
        com.obtetor.applib.boyuyunmanager.SoapRequestManagerTest.Result r = new com.obtetor.applib.boyuyunmanager.SoapRequestManagerTest.Result();
        new com.obtetor.applib.boyuyunmanager.SoapRequestManager().getRoster(0, "s2001", r);
        System.out.println("SERVER roster " + r.await());
        System.out.println("users " + ((ChatHelper) ChatHelper.getInstance()).getUserMap().keySet());
    }
}
