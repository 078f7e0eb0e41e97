/*
 * Returning true marks every long press as handled, so the view runs no default long-press action.
 */
package com.obtetor.chatui.activity;

import android.view.View;

class LongClickConsumer implements View.OnLongClickListener {

    final ApproveActivity activity;

    public LongClickConsumer(ApproveActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        // 拦截长按事件
        return true;
    }
}
