/*
 * Runnable that shows a short toast, taking both the context and the string from the activity held
 * by its AssessItemClickListener.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.R;
import com.obtetor.chatui.utils.ToastUtils;

class DisabledTipRunnable implements Runnable {
    final AssessItemClickListener listener;

    DisabledTipRunnable(AssessItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // The assessment entries are open to teachers only.
        ToastUtils.showShortToast(listener.activity, listener.activity.getString(R.string.assess_teacher_only));
    }
}
