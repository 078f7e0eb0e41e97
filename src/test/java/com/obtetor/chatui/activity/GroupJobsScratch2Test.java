package com.obtetor.chatui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.EditText;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.obtetor.applib.boyuyunmanager.SoapRequestManagerTest;
import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.ObtetorApplication;
import com.obtetor.chatui.ChatHelper;
import com.obtetor.chatui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GroupJobsScratch2Test {

    static void collect(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence s = ((TextView) view).getText();
            if (s.length() > 0) out.append(" | ").append(s);
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }
    static String texts(Activity a) { StringBuilder sb = new StringBuilder(); collect(a.getWindow().getDecorView(), sb); return sb.toString(); }

    static void idle(long ms) throws Exception {
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    static MainActivity signIn(String id, String name) throws Exception {
        SoapRequestManagerTest.useCampusServer();
        Settings.getInstance().setCurrentUserId(id);
        Settings.getInstance().setCurrentUserName(name);
        ObtetorApplication.getInstance().setUserId(id);
        EMChatManager.getInstance().login(id, "x", new EMCallBack() {
            public void onSuccess() {}
            public void onError(int code, String message) {}
            public void onProgress(int progress, String status) {}
        });
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(2500);
        System.out.println("SYNCED groups=" + ChatHelper.getInstance().isContactsSynced() + " roster=" + ChatHelper.getInstance().isBlacklistSynced() + " users=" + ((ChatHelper) ChatHelper.getInstance()).getUserMap().keySet());
        return main;
    }

    static String serverGroup(String id) throws Exception {
        com.obtetor.applib.boyuyunmanager.SoapRequestManagerTest.Result r = new com.obtetor.applib.boyuyunmanager.SoapRequestManagerTest.Result();
        new com.obtetor.applib.boyuyunmanager.SoapRequestManager().requestGroupMembers(id, false, r);
        return r.await().getProperty(0).toString();
    }

    static View cellWithText(android.widget.GridView g, String t) {
        for (int i = 0; i < g.getChildCount(); i++) if (GroupJobsScratchTest.find(g.getChildAt(i), t) != null) return g.getChildAt(i);
        return null;
    }

    @Test
    public void details() throws Exception {
        MainActivity main = signIn("t1001", "zhanglaoshi");
        String gid = "10001";
        GroupDetailsActivity d = Robolectric.buildActivity(GroupDetailsActivity.class, new Intent().putExtra("groupId", gid)).setup().get();
        idle(1000);
        android.widget.GridView g = d.membersView;
        g.measure(0, 0); g.layout(0, 0, 480, 2000);
        System.out.println("DETAILS " + texts(d) + " cells=" + g.getChildCount() + " members=" + d.members.size());
        for (Object o : d.members) { com.obtetor.chatui.domain.CardItem c = (com.obtetor.chatui.domain.CardItem) o; System.out.println("MEMBER name=" + c.getName() + " summary=" + c.getSummary() + " remark=" + c.getRemark() + " key=" + c.getKey()); }
        { com.obtetor.applib.boyuyunmanager.SoapRequestManagerTest.Result r = new com.obtetor.applib.boyuyunmanager.SoapRequestManagerTest.Result();
          new com.obtetor.applib.boyuyunmanager.SoapRequestManager().removeGroupMember(gid, "p3001", r); System.out.println("DIRECT " + r.await()); }
        // edit mode: last cell
        View last = g.getChildAt(g.getChildCount() - 1);
        last.findViewById(R.id.ll_user).performClick();
        idle(200);
        g.measure(0, 0); g.layout(0, 0, 480, 2000);
        System.out.println("edit " + d.adapter.inEditMode);
        View li = cellWithText(g, "李老师");
        System.out.println("li cell " + li);
        if (li != null) li.findViewById(R.id.ll_user).performClick();
        idle(2000);
        System.out.println("AFTER REMOVE " + texts(d) + " members=" + d.members.size());
        System.out.println("SERVER " + serverGroup(gid));
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        // rename
        d.findViewById(R.id.rl_change_group_name).performClick();
        Intent edit = shadowOf(d).getNextStartedActivityForResult().intent;
        System.out.println("EDIT intent " + edit);
        shadowOf(d).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("data", "New name"));
        idle(2000);
        System.out.println("AFTER RENAME " + texts(d));
        // add member
        g.measure(0, 0); g.layout(0, 0, 480, 2000);
        View add = g.getChildAt(g.getChildCount() - 2);
        add.findViewById(R.id.ll_user).performClick();
        Intent pick = shadowOf(d).getNextStartedActivityForResult().intent;
        GroupPickContactsActivity p = Robolectric.buildActivity(GroupPickContactsActivity.class, pick).setup().get();
        ListView list = (ListView) p.findViewById(R.id.list);
        list.measure(0, 0); list.layout(0, 0, 480, 2000);
        System.out.println("PICK " + texts(p));
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) if (GroupJobsScratchTest.find(list.getChildAt(i), "李老师") != null) { row = list.getChildAt(i); list.performItemClick(row, i, 0); }
        p.save(null);
        shadowOf(d).receiveResult(pick, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
        idle(2000);
        System.out.println("AFTER ADD " + texts(d) + " members=" + d.members.size());
        System.out.println("SERVER " + serverGroup(gid));
        // dissolve
        d.findViewById(R.id.btn_exitdel_grp).performClick();
        Intent conf = shadowOf(d).getNextStartedActivityForResult().intent;
        ExitGroupDialog ex = Robolectric.buildActivity(ExitGroupDialog.class, conf).setup().get();
        System.out.println("CONFIRM " + texts(ex));
        ex.logout(null);
        shadowOf(d).receiveResult(conf, shadowOf(ex).getResultCode(), shadowOf(ex).getResultIntent());
        idle(2000);
        System.out.println("dissolved finishing=" + d.isFinishing() + " SERVER " + serverGroup(gid));
    }

    @Test
    public void createGroup() throws Exception {
        MainActivity main = signIn("t1001", "zhanglaoshi");
        NewGroupActivity ng = Robolectric.buildActivity(NewGroupActivity.class, new Intent(main, NewGroupActivity.class)).setup().get();
        System.out.println("NEWGROUP " + texts(ng));
        ((EditText) ng.findViewById(R.id.edit_group_name)).setText("Reading club");
        ListView list = (ListView) ng.findViewById(R.id.contact_list);
        list.measure(0, 0); list.layout(0, 0, 480, 2000);
        System.out.println("rows " + list.getChildCount() + " count " + list.getAdapter().getCount());
        for (int i = 0; i < 2 && i < list.getChildCount(); i++)
            list.performItemClick(list.getChildAt(i), i, list.getAdapter().getItemId(i));
        System.out.println("selected " + ng.selectedContacts.size());
        ng.save(null);
        idle(3000);
        System.out.println("NEXT " + shadowOf(ng).getNextStartedActivity());
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        System.out.println("custom groups " + ((ChatHelper) ChatHelper.getInstance()).getCustomGroupMap().keySet());
        main.findViewById(R.id.btn_address_list).performClick();
        idle(500);
        ((android.widget.RadioButton) main.findViewById(R.id.radioGroup)).setChecked(true);
        idle(1500);
        System.out.println("GROUPS " + texts(main));
    }
}
