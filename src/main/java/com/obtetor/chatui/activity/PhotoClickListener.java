/*
 * Click handler that closes ShowWebImageActivity when the photo is tapped.
 */
package com.obtetor.chatui.activity;

import android.view.View;

class PhotoClickListener implements View.OnClickListener {
    final ShowWebImageActivity activity;

    PhotoClickListener(ShowWebImageActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
