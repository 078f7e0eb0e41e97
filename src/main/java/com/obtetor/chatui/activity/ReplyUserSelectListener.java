package com.obtetor.chatui.activity;

import android.app.Service;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.obtetor.applib.weibo.ItemSelectCallback;
import com.obtetor.chatui.domain.DynamicUserPo;
import com.obtetor.chatui.utils.LogUtils;

import java.util.ArrayList;

/**
 * Reacts to picking a user from a status's reply picker. It stores a reply target taken from the
 * picked DynamicUserPo and swaps the reply bar for the input bar. It then toggles the soft
 * keyboard and focuses the comment box, with a hint built from the same user.
 */
class ReplyUserSelectListener implements ItemSelectCallback {

    final StatusDetailActivity activity;

    /**
     * Users shown in the picker; onItemSelected indexes this list by the picked position, so the
     * order must match the display.
     */
    private final ArrayList users;

    ReplyUserSelectListener(StatusDetailActivity statusDetailActivity, ArrayList people) {
        this.activity = statusDetailActivity;
        this.users = people;
    }

    @Override
    public void onItemSelected(int position) {
        LogUtils.logWarn("lwj", "--" + position);

        activity.replyTargetId = ((DynamicUserPo) users.get(position)).getNickname();
        activity.inputBar.setVisibility(View.VISIBLE);
        activity.replyBar.setVisibility(View.GONE);
        ((InputMethodManager) activity.getSystemService(Service.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        activity.commentInput.setFocusable(true);
        activity.commentInput.setHint("\u56de\u590d " + ((DynamicUserPo) users.get(position)).getAvatarUrl() + ":");

        // Focusable-in-touch-mode must be set before requestFocus, or the EditText may not take
        // focus on a touch screen.
        activity.commentInput.setFocusableInTouchMode(true);
        activity.commentInput.requestFocus();

    }
}
