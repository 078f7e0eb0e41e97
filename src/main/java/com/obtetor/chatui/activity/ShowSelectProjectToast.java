/*
 * Shows a fixed long toast on the submit listener's activity; it is posted when submit is pressed
 * with no list item checked.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.utils.ToastUtils;

class ShowSelectProjectToast implements Runnable {
    final SubmitClickListener owner;

    ShowSelectProjectToast(SubmitClickListener owner) {
        this.owner = owner;
    }

    public void run() {
        ToastUtils.showLongToast(owner.activity, "请选择考核项目");
    }
}
