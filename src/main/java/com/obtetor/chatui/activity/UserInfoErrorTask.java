/*
 * Runs on the UI thread when the user info update returns a non-"200" code. It shows the request
 * failed text followed by the result's label in a short toast.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.R;
import android.widget.Toast;

import com.obtetor.applib.model.ClassInfo;

class UserInfoErrorTask implements Runnable {
    final UserInfoCallback2 parent;
    final ClassInfo result;

    UserInfoErrorTask(UserInfoCallback2 userinfocallback2, ClassInfo classinfo) {
        super();
        this.parent = userinfocallback2;
        this.result = classinfo;
    }

    public void run() {
        Toast.makeText(this.parent.parent.activity.getApplicationContext(), this.parent.parent.activity.getString(R.string.request_failed) + this.result.getLabel(),
                Toast.LENGTH_SHORT).show();
    }
}
