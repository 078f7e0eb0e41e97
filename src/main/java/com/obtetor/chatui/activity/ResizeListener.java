package com.obtetor.chatui.activity;

import android.view.View;

import com.obtetor.applib.view.CustomRelativeLayout;

class ResizeListener implements CustomRelativeLayout.OnResizeListener {
    final LoginActivity activity;

    ResizeListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResize(int w, int h, int oldw, int oldh) {
        // The screen shrinks when the soft keyboard opens and grows back when it closes; the
        // avatar makes room for the inputs while the keyboard is up.
        activity.keyboardVisible = h < oldh;
        activity.avatarImage.setVisibility(activity.keyboardVisible ? View.GONE : View.VISIBLE);
    }
}
