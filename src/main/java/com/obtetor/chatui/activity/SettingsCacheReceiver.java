/*
 * Broadcast receiver that reloads the current user's avatar and nickname into SettingsFragment's
 * views whenever a matching broadcast arrives.
 */
package com.obtetor.chatui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.obtetor.chatui.utils.UserDisplayUtils;

class SettingsCacheReceiver extends BroadcastReceiver {
    final SettingsFragment fragment;

    SettingsCacheReceiver(SettingsFragment act) {
        fragment = act;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.v(SettingsFragment.tag, "sfq-debug-getBroadcast");
        // getActivity supplies the context for the avatar load, so the fragment needs to be
        // attached when the broadcast arrives.
        UserDisplayUtils.loadCurrentUserAvatar(fragment.getActivity(), fragment.avatarView);
        UserDisplayUtils.setCurrentUserNick(fragment.nicknameView);
    }
}
