/*
 * Handles a long press on a content list row by opening a MenuDialog that asks whether to delete
 * the content. The pressed position is passed to a MenuItemClickListener, which does the deletion.
 */
package com.obtetor.chatui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.obtetor.chatui.R;
import com.obtetor.chatui.widget.view.MenuDialog;

class LongClickMenuListener implements AdapterView.OnItemLongClickListener {
    final AddStudentAssessTargetActivity activity;

    LongClickMenuListener(AddStudentAssessTargetActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        activity.assessPopupList = new MenuDialog(activity, activity.getString(R.string.you_want_to_delete_this_content), new MenuItemClickListener(this, position));
        activity.assessPopupList.show();
        // Returning true consumes the long press, so no regular item click follows it.
        return true;
    }
}
