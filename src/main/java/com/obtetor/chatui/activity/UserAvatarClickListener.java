/*
 * Opens the image viewer for the user's avatar. If the stored avatar URL is only a server host
 * followed by a slash, it first swaps in the default drawable URI.
 */
package com.obtetor.chatui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.ServerUrls;

class UserAvatarClickListener implements View.OnClickListener {
    final UserInfoActivity activity;

    UserAvatarClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The host to compare depends on the net model: webHost when it is on, devHost when it is
        // off. With host H, an avatarUrl of exactly "H/" has no image path and is replaced, while
        // "H/a.png" is kept.
        if (Settings.getInstance().isNetModel()) {
            if (activity.avatarUrl.equals(ServerUrls.webHost + "/")) {
                activity.avatarUrl = "drawable://2130837782";
            }
        } else {
            if (activity.avatarUrl.equals(ServerUrls.devHost + "/")) {

                activity.avatarUrl = "drawable://2130837782";
            }
        }

        Intent intent = new Intent();
        intent.putExtra("image_urls", activity.avatarUrl);
        Log.v(UserInfoActivity.TAG, "kzm-avatarpath:" + activity.avatarUrl);
        // ShowWebImageActivity receives the single URL under image_urls and position 0, which is
        // the first and only image.
        intent.putExtra("position", 0);
        intent.setClass(activity, ShowWebImageActivity.class);
        activity.startActivity(intent);
    }
}
