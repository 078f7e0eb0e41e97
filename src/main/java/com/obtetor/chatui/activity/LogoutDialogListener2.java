/*
 * Button handler for the settings logout dialog.
 */
package com.obtetor.chatui.activity;

import android.view.View;

import com.obtetor.chatui.R;
import com.obtetor.chatui.widget.ButtonClickListener;

class LogoutDialogListener2 implements ButtonClickListener {
    final SettingsFragment fragment;

    LogoutDialogListener2(SettingsFragment a) {
        fragment = a;
    }

    @Override
    public void onClick(View v) {
        // Only button_ok leads to logout, after the dialog is dismissed; every other button just
        // dismisses it.
        if (v.getId() == R.id.button_ok) {
            // 确定退出
            fragment.logoutDialog.dismiss();
            fragment.logout();
        } else { // 取消退出
            fragment.logoutDialog.dismiss();
        }
    }
}
