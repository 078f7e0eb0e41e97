package com.obtetor.chatui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.obtetor.applib.boyuyunmanager.SoapRequestManagerTest;
import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GroupJobsScratchTest {

    static void collect(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence s = ((TextView) view).getText();
            if (s.length() > 0) out.append(" | ").append(s);
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }

    static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = find(((ViewGroup) view).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }

    static void idle(long ms) throws Exception {
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void explore() throws Exception {
        SoapRequestManagerTest.useCampusServer();
        Settings.getInstance().setCurrentUserId("t1001");
        EMChatManager.getInstance().login("zhanglaoshi", "x", new EMCallBack() {
            public void onSuccess() {}
            public void onError(int code, String message) {}
            public void onProgress(int progress, String status) {}
        });
        Activity splash = Robolectric.buildActivity(SplashActivity.class, new Intent().putExtra("fromType", true)).setup().get();
        idle(2000);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        System.out.println("NEXT " + next);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        main.findViewById(R.id.btn_address_list).performClick();
        idle(3000);
        StringBuilder sb = new StringBuilder();
        collect(main.getWindow().getDecorView(), sb);
        System.out.println("CONTACTS " + sb);
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        View tip = find(main.getWindow().getDecorView(), "数据尚未同步，点击刷新");
        System.out.println("TIP " + tip);
        if (tip != null) { ((View) tip.getParent().getParent()).performClick(); idle(3000); }
        sb = new StringBuilder();
        collect(main.getWindow().getDecorView(), sb);
        System.out.println("CONTACTS2 " + sb);
        ((android.widget.RadioButton) main.findViewById(R.id.radioGroup)).setChecked(true);
        idle(2000);
        sb = new StringBuilder();
        collect(main.getWindow().getDecorView(), sb);
        System.out.println("GROUPS " + sb);
    }
}
