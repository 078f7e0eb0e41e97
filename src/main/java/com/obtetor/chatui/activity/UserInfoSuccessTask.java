/*
 * Runs on the UI thread after a "200" user info update. It shows the new text in the signature
 * view, stores it in Settings and the local user store, then toasts the result's label.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.R;
import android.widget.TextView;
import android.widget.Toast;

import com.obtetor.applib.model.ClassInfo;
import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.domain.User;

class UserInfoSuccessTask implements Runnable {
    final UserInfoCallback2 parent;
    final ClassInfo result;

    UserInfoSuccessTask(UserInfoCallback2 userinfocallback2, ClassInfo classinfo) {
        super();
        this.parent = userinfocallback2;
        this.result = classinfo;
    }

    public void run() {
        ((TextView) this.parent.parent.activity.findViewById(R.id.mySignature)).setText(this.parent.parent.userName);
        // The value saved as the sign is FriendInfoCallback's userName, the same text placed in
        // the signature view.
        Settings.getInstance().setCurrentUserSign(this.parent.parent.userName);
        String id = Settings.getInstance().getCurrentUserId();
        User u = new User();
        // A fresh User keyed by the current user id is saved with the text in its hometown field.
        // This relies on activity.avatarHelper being set beforehand.
        u.setTitle(id);
        u.setHometown(this.parent.parent.userName);
        this.parent.parent.activity.avatarHelper.saveUser(u);
        Toast.makeText(this.parent.parent.activity.getApplicationContext(), this.result.getLabel(), Toast.LENGTH_SHORT).show();
    }
}
