/*
 * Opens UserInfoActivity for the clicked avatar, passing the two stored strings as the "username"
 * and "userId" extras.
 */
package com.obtetor.chatui.adapter;

import android.content.Intent;
import android.view.View;

import com.obtetor.chatui.activity.UserInfoActivity;

class OpenUserInfoListener implements View.OnClickListener {
    final InviteMessageAdapter owner;
    final String username;
    final String userId;

    OpenUserInfoListener(InviteMessageAdapter owner, String username, String userId) {
        this.owner = owner;
        this.username = username;

        this.userId = userId;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(owner.getContext(), UserInfoActivity.class);
        intent.putExtra("username", username);
        intent.putExtra("userId",userId);
        // The activity starts only when both values are non-null and non-empty; otherwise the
        // click does nothing.
        if (username !=null  && userId != null && username.length() > 0 && userId.length() > 0) {
            owner.getContext().startActivity(intent);

        }
    }



}
