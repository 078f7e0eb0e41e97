/*
 * Shows a confirmation sheet for deleting a friend request when a row is long-pressed.
 */
package com.obtetor.chatui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.obtetor.chatui.R;
import com.obtetor.chatui.widget.ActionSheetDialog;

/**
 * adapter中listview的item长按listener
 */
class FriendRequestLongClickListener implements AdapterView.OnItemLongClickListener {
    final NewFriendsMsgActivity activity;

    FriendRequestLongClickListener(NewFriendsMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

        // The dialog is stored on the activity so that InviteDialogListener can dismiss it. The
        // pressed position is passed along so it knows which message to delete.
        activity.widget = new ActionSheetDialog(activity, R.style.base_dialog, activity
                .getString(R.string.app_name), activity.getString(R.string.delete_friend_request),
                activity.getString(R.string.keep_friend_request), activity
                .getString(R.string.delete_friend_request_sure),
                new InviteDialogListener(this, arg2));
        activity.widget.show();
        // Returning false reports the long press as not consumed.
        return false;
    }
}
