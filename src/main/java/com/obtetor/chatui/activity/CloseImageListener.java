/*
 * Click handler that closes the ShowBigImage screen by finishing it, whichever view was tapped.
 */
package com.obtetor.chatui.activity;

import android.view.View;

class CloseImageListener implements View.OnClickListener {
    final ShowBigImage activity;

    CloseImageListener(ShowBigImage act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
