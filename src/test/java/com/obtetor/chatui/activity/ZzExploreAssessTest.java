package com.obtetor.chatui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obtetor.applib.boyuyunmanager.SoapRequestManagerTest;
import com.obtetor.chatui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ZzExploreAssessTest {

    static Activity follow(Activity screen, long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                System.out.println("== opens " + next.getComponent().getClassName() + " " + next.getExtras());
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                screen = Robolectric.buildActivity(type, next).setup().get();
                end = System.currentTimeMillis() + ms;
            }
        }
        return screen;
    }

    static void dump(View v, String indent) {
        String id = v.getId() > 0 ? safeName(v) : "";
        String text = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        System.out.println(indent + v.getClass().getSimpleName() + " " + id + text + (v.isShown() ? "" : " (hidden)"));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }

    static String safeName(View v) {
        try { return v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { return "" + v.getId(); }
    }

    @Test
    public void knowledge() throws Exception {
        MainActivity main = SignIn.as("zhanglaoshi");
        main.findViewById(R.id.btn_search).performClick();
        SignIn.idle();
        main.findViewById(R.id.search_knowledge_check).performClick();
        Activity screen = SignIn.open(KnowledgePointsListActivity.class).get();
        Thread.sleep(1500); SignIn.idle();
        android.support.v7.widget.RecyclerView rv = (android.support.v7.widget.RecyclerView) screen.findViewById(R.id.recyclerView);
        rv.getChildAt(0).findViewById(R.id.indicator).performClick();
        screen = SignIn.open(KnowledgeCheckActivity.class).get();
        Thread.sleep(1500); SignIn.idle();
        dump(screen.getWindow().getDecorView(), "");
        android.widget.GridView sg = (android.widget.GridView) screen.findViewById(R.id.point_selection_grid);
        sg.performItemClick(sg.getChildAt(0), 0, 0);
        Thread.sleep(1000); SignIn.idle();
                screen.findViewById(R.id.point_header_layout).performClick();
        Thread.sleep(1500); SignIn.idle();
        dump(screen.findViewById(R.id.point_selection_layout), "P ");
        KnowledgeCheckActivity kc = (KnowledgeCheckActivity) screen;
        System.out.println("KC title=" + kc.pointTitle + " sub=" + kc.pointSubtitle + " class=" + kc.classId + " code=" + kc.pointCode);
        android.database.Cursor cur = com.obtetor.chatui.database.DatabaseHelper.getInstance(kc).getReadableDatabase().rawQuery("select * from knowledge_points", null);
        while (cur.moveToNext()) { StringBuilder b = new StringBuilder("KP "); for (int c = 0; c < cur.getColumnCount(); c++) b.append(cur.getColumnName(c)).append('=').append(cur.getString(c)).append(' '); System.out.println(b); }
        cur.close();
        if (kc.treeListView != null) {
            System.out.println("tree children " + kc.treeListView.getChildCount() + " adapter " + kc.treeListView.getAdapter().getCount());
            for (int k = 0; k < kc.treeListView.getChildCount(); k++) {
                View c = kc.treeListView.getChildAt(k);
                kc.treeListView.performItemClick(c, k, k);
                SignIn.idle();
            }
        }
        android.widget.ExpandableListView el = (android.widget.ExpandableListView) screen.findViewById(R.id.all_check_tree_point_list);
        for (int k = 0; k < el.getChildCount(); k++) {
            View c = el.getChildAt(k);
            if ("王小明".contentEquals(((TextView) c.findViewById(R.id.account)).getText())) c.findViewById(R.id.check_box).performClick();
        }
        SignIn.idle();
        dump(screen.getWindow().getDecorView(), "");
        screen.findViewById(R.id.save_btn).performClick();
        Thread.sleep(1500); SignIn.idle();
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        dump(screen.getWindow().getDecorView(), "");
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());
    }

    public void explore() throws Exception {
        SoapRequestManagerTest.useCampusServer();
        String user = System.getProperty("u", "zhanglaoshi");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.usernameInput)).setText(user);
        ((EditText) login.findViewById(R.id.passwordInput)).setText("123456");
        login.login(null);
        Activity screen = follow(login, 3000);
        System.out.println("== reached " + screen);
        AssessActivitys assess = Robolectric.buildActivity(AssessActivitys.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        android.support.v7.widget.RecyclerView rv = (android.support.v7.widget.RecyclerView) assess.findViewById(R.id.recycler);
        rv.getChildAt(2).findViewById(R.id.container).performClick();
        Intent mi = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<StudentsAssessmentManagementActivity> mc = Robolectric.buildActivity(StudentsAssessmentManagementActivity.class, mi).setup();
        screen = follow(mc.get(), 3000);
        screen.findViewById(R.id.add_layout).performClick();
        mc.pause().stop();
        screen = follow(screen, 3000);
        dump(screen.getWindow().getDecorView(), "");
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.common_exam_content)).setText("第二周课堂表现");
        screen.findViewById(R.id.common_exam_submit).performClick();
        screen = follow(screen, 3000);
        Activity target = screen;
        target.findViewById(R.id.button_add_student).performClick();
        Intent pick = shadowOf(target).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(AddStudentAssessTargetStudentSelectedActivity.class, pick).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        dump(picker.getWindow().getDecorView(), "");
        android.widget.ListView list = (android.widget.ListView) picker.findViewById(R.id.list);
        System.out.println("students: " + list.getAdapter().getCount());
        list.getChildAt(1).findViewById(R.id.ll_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dump(picker.getWindow().getDecorView(), "");
        picker.findViewById(R.id.btn_ok).performClick();
        shadowOf(target).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        screen = follow(target, 3000);
        dump(target.getWindow().getDecorView(), "");
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        target.findViewById(R.id.itemName_right).performClick();
        System.out.println("content " + ((TextView) target.findViewById(R.id.itemName_text)).getText() + " score " + ((TextView) target.findViewById(R.id.itemScore_text)).getText());
        target.findViewById(R.id.button_student_left).performClick();
        System.out.println("toast " + ShadowToast.getTextOfLatestToast() + " finishing " + target.isFinishing());
        follow(target, 3000);
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        mc.restart().start().resume();
        screen = follow(mc.get(), 3000);
        dump(mc.get().getWindow().getDecorView(), "");
        android.support.v7.widget.RecyclerView list2 = (android.support.v7.widget.RecyclerView) mc.get().findViewById(R.id.recycler_view);
        for (int k = 0; k < list2.getChildCount(); k++) {
            View row = list2.getChildAt(k);
            if (row.findViewById(R.id.name) != null && "第二周课堂表现".equals(((TextView) row.findViewById(R.id.name)).getText().toString())) {
                row.findViewById(R.id.btn_item_cancel).performClick();
                android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
                dump(d.getWindow().getDecorView(), "D ");
                d.findViewById(R.id.button_ok).performClick();
                follow(mc.get(), 3000);
                System.out.println("toast " + ShadowToast.getTextOfLatestToast());
                dump(mc.get().getWindow().getDecorView(), "");
                row = list2.getChildAt(k);
                row.findViewById(R.id.btn_item_intro).performClick();
                screen = follow(mc.get(), 4000);
                dump(screen.getWindow().getDecorView(), "");
            }
        }
        campus.server.CampusServer.start();
    }
}
