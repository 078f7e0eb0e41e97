/*
 * Fills the user info screen from a loaded User on the UI thread: the background image, name and
 * nick labels, two detail lines, the avatar, the id row and the status line. The avatar URL is
 * stored on the activity for the avatar click handler to use.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.R;
import android.text.TextUtils;
import android.view.View;

import com.obtetor.applib.model.UserType;
import com.obtetor.chatui.domain.User;
import com.obtetor.chatui.utils.LogUtils;
import com.obtetor.chatui.utils.UserDisplayUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

class UserInfoBindTask implements Runnable {
    final UserInfoLoadCallback owner;
    final User user;

    UserInfoBindTask(UserInfoLoadCallback owner, User user) {
        this.owner = owner;
        this.user = user;
    }

    @Override
    public void run() {
        // An empty address leaves the background as it is. "男" picks the male image, and any other
        // value picks the female one.
        if (!TextUtils.isEmpty(user.getAddress())) {
            if (user.getAddress().equals("男")) {
                owner.activity.backgroundView.setImageResource(R.drawable.user_info_bg_male);
            } else {
                owner.activity.backgroundView.setImageResource(R.drawable.user_info_bg_female);
            }
        }

        owner.activity.nameView.setText(user.getUsername());
        // Company is shown whenever it is non-null, even if it is empty. Nick is used only when
        // company is null.
        owner.activity.nickView.setText(user.getCompany() == null ? user.getNick() : user.getCompany());

        owner.activity.firstDetailView.setText(user.getHometown());
        owner.activity.secondDetailView.setText(user.getBirthday());

        // avatarUrl is set together with the displayed image, so tapping the avatar later opens
        // the same picture. When there is no avatar, both use the default drawable URI.
        if (!TextUtils.isEmpty(user.getAvatar())) {

            owner.activity.avatarUrl = user.getAvatar();

            ImageLoader.getInstance().displayImage(user.getAvatar(), owner.activity.avatarView, UserDisplayUtils.createAvatarOptions());
        } else {
            owner.activity.avatarUrl = "drawable://2130837782";
            ImageLoader.getInstance().displayImage("drawable://2130837782", owner.activity.avatarView);
        }

        // The remark goes into idView only when birthday equals the name of the 教师 UserType; for
        // any other value avatarContainer is hidden instead.
        if (user.getBirthday().equals(UserType.教师.toString())) {
            owner.activity.idView.setText("" + user.getRemark());
        } else {
            owner.activity.avatarContainer.setVisibility(View.GONE);
        }

        owner.activity.statusView.setText("" + user.getEmail());
        LogUtils.logWarn(UserInfoActivity.TAG, "hjt-debug" + user.getRemark() + user.getEmail() + user.getBirthday());
    }
}
