/*
 * Hides the soft keyboard on every touch. Returning false leaves the event unconsumed, so the
 * touched view still scrolls and clicks normally.
 */
package com.obtetor.chatui.activity;

import android.view.MotionEvent;
import android.view.View;

class TouchHideKeyboardListener implements View.OnTouchListener {

    final ApproverListActivity activity;

    TouchHideKeyboardListener(ApproverListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // 收起软键盘
        activity.hideSoftInput();
        return false;
    }
}
