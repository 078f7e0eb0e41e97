package com.obtetor.chatui.activity;

import android.content.Intent;

import com.xiaomi.market.sdk.a_2;
import com.xiaomi.market.sdk.c;

/**
 * The update check at login only speaks up when there is an update (code 0): the update screen
 * opens with its change log. Other codes stay silent.
 */
class UpdateCheckCallback implements c {
    final LoginActivity activity;

    UpdateCheckCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int code, a_2 info) {
        if (code == 0) {
            Intent intent = new Intent(activity, UpdateDialogActivity.class);
            intent.putExtra("updateLog", info.a);
            activity.startActivity(intent);
        }
    }
}
