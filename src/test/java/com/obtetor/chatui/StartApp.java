package com.obtetor.chatui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import campus.server.CampusServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command (README): Robolectric, the host of this Android code, runs the manifest's
 * launcher with the stand-in school server up, and opens each screen that the app starts. On the
 * first start's guide it pages to the end and taps its start button; given -Dstart.user and
 * -Dstart.password, it types them into the login screen and taps its button, as a user would. Then it prints what the screen reached holds and draws it to target/start.png.
 * Left out of the test run (pom.xml); run by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = ObtetorApplication.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        CampusServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // the app's own switch between its hosts: the development host is the server on this machine
        app.getSharedPreferences("saveInfo", 0).edit().putBoolean("SETTING_NET_MODEL", false).commit();
        String user = System.getProperty("start.user");
        String password = System.getProperty("start.password", "");

        Activity screen = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        boolean typed = false;
        boolean guided = false;
        // follow the app until nothing new has happened for a few seconds
        for (long quietUntil = System.currentTimeMillis() + 4000; System.currentTimeMillis() < quietUntil; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                screen = open(next);
                quietUntil = System.currentTimeMillis() + 4000;
            } else if (!guided && screen instanceof com.obtetor.chatui.activity.WelcomePage) {
                // the first start's guide: page to its last page and tap its start button
                ViewPager pager = (ViewPager) screen.findViewById(R.id.viewpager);
                pager.setCurrentItem(pager.getAdapter().getCount() - 1);
                shadowOf(Looper.getMainLooper()).idle();
                System.out.println("paged through the guide and tapped its start button");
                pager.findViewById(R.id.startBtn).performClick();
                guided = true;
            } else if (!typed && user != null && screen instanceof com.obtetor.chatui.activity.LoginActivity) {
                ((EditText) screen.findViewById(R.id.usernameInput)).setText(user);
                ((EditText) screen.findViewById(R.id.passwordInput)).setText(password);
                System.out.println("typed user " + user + " and tapped: " + firstButton(screen.getWindow().getDecorView()).getText());
                firstButton(screen.getWindow().getDecorView()).performClick();
                typed = true;
                quietUntil = System.currentTimeMillis() + 8000;
            }
        }

        System.out.println("== screen reached: " + screen.getClass().getName());
        View root = screen.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.print(texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            StringBuilder dialogTexts = new StringBuilder();
            collect(dialog.getWindow().getDecorView(), dialogTexts);
            System.out.print("== dialog:\n" + dialogTexts);
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("== last toast: " + ShadowToast.getTextOfLatestToast());
        }
        File png = new File("target/start.png");
        png.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== drawn to " + png.getAbsolutePath());
    }

    private static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("== opens " + type.getName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Button firstButton(View view) {
        if (view instanceof Button && !(view instanceof CompoundButton) && view.isShown()) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button button = firstButton(((ViewGroup) view).getChildAt(i));
                if (button != null) {
                    return button;
                }
            }
        }
        return null;
    }

    // the texts a user sees, in the order of the view tree
    private static void collect(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                out.append("  ").append(view instanceof EditText ? "[" + shown + "]" : shown).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
