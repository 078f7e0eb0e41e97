package com.obtetor.chatui.activity;

import android.content.Intent;

import com.obtetor.chatui.ObtetorApplication;
import com.obtetor.chatui.ChatHelper;
import com.obtetor.chatui.R;
import com.easemob.chat.EMChatManager;

class SplashStartRunnable implements Runnable {
    final SplashActivity activity;

    SplashStartRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Logged-in users go to the main screen. Others see the default background, then the
        // welcome or login page.
        if (ChatHelper.getInstance().isLoggedIn()) {
            // make sure all conversations are loaded before entering the main screen
            long start = System.currentTimeMillis();
            EMChatManager.getInstance().loadAllConversations();
            long costTime = System.currentTimeMillis() - start;

            // Pads the splash to at least 2000 ms. A 500 ms load sleeps 1500 ms; a load of 2000 ms
            // or more skips the sleep.
            if (2000L - costTime > 0) {

                try {
                    Thread.sleep(2000L - costTime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }

            // The global enabled flag is the inverse of the wake-up setting and is set before
            // MainActivity starts.
            if (activity.chatModel.isWakeUp()) {
                ObtetorApplication.enabled = false;
            } else {
                ObtetorApplication.enabled = true;
            }

            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        } else {
            // 设置默认背景图片
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.splashImage.setImageResource(R.drawable.splash_default_bg);
                }
            });


            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
            }

            // Only while the welcome page is still due is it shown.
            if (activity.chatModel.isWelcomePageShown()) {
                activity.startActivity(new Intent(activity, WelcomePage.class));
            } else {
                activity.startActivity(new Intent(activity, LoginActivity.class));
            }
            // Finishing keeps the splash screen out of the back stack.
            activity.finish();
        }
    }
}
