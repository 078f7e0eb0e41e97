/*
 * Shows the network_init_failed string resource as a long toast on the class-room callback's
 * activity. That callback posts it with runOnUiThread from its error path.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.R;
import com.obtetor.chatui.utils.ToastUtils;

class ShowClassRoomFailToast implements Runnable {
    final ClassRoomLoadCallback owner;

    ShowClassRoomFailToast(ClassRoomLoadCallback owner) {
        this.owner = owner;
    }

    public void run() {
        ToastUtils.showLongToast(owner.activity, owner.activity.getString(R.string.network_init_failed));
    }
}
