/*
 * Touch handler for ChatHistoryFragment's list that hides the soft keyboard through the fragment's
 * InputMethodManager.
 */
package com.obtetor.chatui.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class HideKeyboardOnTouchListener implements View.OnTouchListener {
    final ChatHistoryFragment fragment;

    HideKeyboardOnTouchListener(ChatHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Touching the list puts the keyboard away; the touch itself still reaches the list.
        View focus = fragment.getActivity().getCurrentFocus();
        // Hiding needs the focused view's window token; HIDE_NOT_ALWAYS leaves the keyboard up if
        // the user forced it open.
        if (focus != null) {
            fragment.inputMethodManager.hideSoftInputFromWindow(focus.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return false;
    }
}
