/*
 * After a successful save, records the name from the user-info callback as the current user's nick
 * in the shared settings. It then stores a user, titled with the current user id and carrying that
 * nick, through the activity's avatar helper, and shows the reply's label as a toast.
 */
package com.obtetor.chatui.activity;

import android.widget.Toast;

import com.obtetor.applib.model.ClassInfo;
import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.domain.User;

class ProfileSaveSuccessRunnable implements Runnable {

    final ProfileFetchCallback parent;
    final ClassInfo profile;

    ProfileSaveSuccessRunnable(ProfileFetchCallback parent, ClassInfo profile)
    {
        this.parent = parent;
        this.profile = profile;
    }
    @Override
        public void run() {
            Settings.getInstance().setCurrentUserNick(this.parent.parent.userName);
            User user = new User();
            user.setTitle(Settings.getInstance().getCurrentUserId());
            user.setNick(this.parent.parent.userName);
            this.parent.parent.activity.avatarHelper.saveUser(user);
            Toast.makeText(this.parent.parent. activity.getApplicationContext(), this.profile.getLabel(), Toast.LENGTH_SHORT).show();
        }
}
