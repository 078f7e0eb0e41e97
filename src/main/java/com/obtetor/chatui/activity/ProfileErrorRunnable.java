/*
 * Shows a short toast that joins the edit-failed text with the returned profile's label.
 * ProfileFetchCallback posts it when the reply code is missing or is not "200".
 */
package com.obtetor.chatui.activity;

import android.widget.Toast;

import com.obtetor.applib.model.ClassInfo;
import com.obtetor.chatui.R;

class  ProfileErrorRunnable implements Runnable {

    final ProfileFetchCallback parent;
    final ClassInfo profile;

    ProfileErrorRunnable(ProfileFetchCallback parent, ClassInfo profile)
    {
        this.parent = parent;
        this.profile = profile;
    }
    @Override
        public void run() {
            Toast.makeText(this.parent.parent. activity.getApplicationContext(), this.parent.parent.activity.getString(R.string.edit_failed_info) + this.profile.getLabel(), Toast.LENGTH_SHORT).show();
        }
}
