/*
 * Lets a tap on the group details screen leave the member grid's edit mode.
 */
package com.obtetor.chatui.activity;

import android.view.MotionEvent;
import android.view.View;

class DetailsTouchListener implements View.OnTouchListener {
    final GroupDetailsActivity activity;

    DetailsTouchListener(GroupDetailsActivity groupdetailsactivity) {
        super();
        this.activity = groupdetailsactivity;
    }

    public boolean onTouch(View view, MotionEvent motionevent) {
        boolean flag = false;
        // Only ACTION_DOWN is checked. While the adapter is in edit mode, the tap clears the mode,
        // redraws the grid and returns true to consume the event. Every other case returns false,
        // so normal touch handling continues.
        switch (motionevent.getAction()) {
            default:
                break;
            case MotionEvent.ACTION_DOWN:
                if (this.activity.adapter.inEditMode) {
                    this.activity.adapter.inEditMode = false;
                    this.activity.adapter.notifyDataSetChanged();
                    flag = true;
                }
                break;
        }
        return flag;
    }
}
