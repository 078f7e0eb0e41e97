/*
 * Runnable that refreshes the settings screen's nickname and avatar, the same work
 * SettingsCacheReceiver does, in the opposite order.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.utils.UserDisplayUtils;

class SettingsRefreshTask implements Runnable {
    final SettingsFragment fragment;

    SettingsRefreshTask(SettingsFragment act) {
        fragment = act;
    }

    @Override
    public void run() {
        // 设置头像和昵称
        UserDisplayUtils.setCurrentUserNick(fragment.nicknameView);
        UserDisplayUtils.loadCurrentUserAvatar(fragment.getActivity(), fragment.avatarView);
    }
}
