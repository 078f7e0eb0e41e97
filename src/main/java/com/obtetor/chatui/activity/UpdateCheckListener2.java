/*
 * Handles the result of an update check started from SettingsFragment by branching on the integer
 * code passed to a. Code 0 opens UpdateDialogActivity with the a field of the a_2 argument under
 * the updateLog extra; codes 1 to 5 each show one short toast from their own string resource; any
 * other code does nothing.
 */
package com.obtetor.chatui.activity;

import android.content.Intent;

import com.obtetor.chatui.ObtetorApplication;
import com.obtetor.chatui.R;
import com.obtetor.chatui.utils.LogUtils;
import com.obtetor.chatui.utils.ToastUtils;
import com.xiaomi.market.sdk.a_2;
import com.xiaomi.market.sdk.c;

class UpdateCheckListener2 implements c {
    final SettingsFragment fragment;

    UpdateCheckListener2(SettingsFragment settingsFragment) {
        fragment = settingsFragment;
    }

    @Override
    public void a(int arg0, a_2 arg1) {
        switch (arg0) {
        case 0:
            // Starting the dialog needs the fragment's activity, so code 0 is skipped when the
            // fragment is not added.
            if (!fragment.isAdded()) {
                break;
            }
            Intent intent = new Intent(fragment.getActivity(),
                    UpdateDialogActivity.class);
            intent.putExtra("updateLog", arg1.a);
            fragment.startActivity(intent);
            LogUtils.logDebug(SettingsFragment.tag,"updateInfo:" + arg1.a);
            break;
        case 1:
            // The toasts use the application instance as context, which is why these cases have no
            // isAdded check.
            ToastUtils.showShortToast(ObtetorApplication.getInstance(),
                    ObtetorApplication.getInstance().getString(R.string.new_dingdng_toast_updata));
            break;
        case 2:
            ToastUtils.showShortToast(ObtetorApplication.getInstance(),
                    ObtetorApplication.getInstance().getString(R.string.interactive_no_internet));
            break;
        case 3:
            ToastUtils.showShortToast(ObtetorApplication.getInstance(),
                    ObtetorApplication.getInstance().getString(R.string.new_dingdng_toast_time_out));
            break;
        case 4:
            ToastUtils.showShortToast(ObtetorApplication.getInstance(),
                    ObtetorApplication.getInstance().getString(R.string.new_dingdng_toast_cancel));
            break;
        case 5:
            ToastUtils.showShortToast(ObtetorApplication.getInstance(),
                    ObtetorApplication.getInstance().getString(R.string.new_dingdng_toast_not_support));
            break;
        default:
            break;
        }
    }
}
