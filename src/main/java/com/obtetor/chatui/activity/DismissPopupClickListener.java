package com.obtetor.chatui.activity;

import android.view.View;

class DismissPopupClickListener implements View.OnClickListener {
    final DynamicActivity activity;

    DismissPopupClickListener(DynamicActivity dynamicactivity) {
        super();
        this.activity = dynamicactivity;
    }

    /**
     * Dismisses the add-menu popup. The clicked view is not used.
     */
    public void onClick(View view) {
        this.activity.addMenuWindow.dismiss();
    }
}
