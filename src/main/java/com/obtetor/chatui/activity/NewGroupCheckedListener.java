/*
 * Hides the container view while the checkbox is checked and shows it again when the box is
 * unchecked.
 */
package com.obtetor.chatui.activity;

import android.view.View;
import android.widget.CompoundButton;

/**
 * 单选框点击事件
 */
class NewGroupCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final NewGroupActivity activity;

    NewGroupCheckedListener(NewGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
        // Visibility is set on every change, so the container always follows the box.
        if (arg1) {
            activity.container.setVisibility(View.GONE);
        } else {
            activity.container.setVisibility(View.VISIBLE);
        }

    }
}
