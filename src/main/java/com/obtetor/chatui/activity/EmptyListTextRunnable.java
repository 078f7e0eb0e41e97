/*
 * Sets the empty-list hint to the no_student text when the given map is empty. A non-empty map
 * leaves the hint untouched, so this never clears an earlier hint.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.R;

import java.util.Map;

class EmptyListTextRunnable implements Runnable {

    final AddStudentAssessTargetStudentSelectedActivity activity;
    final Map items;

    EmptyListTextRunnable(AddStudentAssessTargetStudentSelectedActivity activity, Map items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void run() {
        if (items.isEmpty()) {
            activity.emptyHintView.setText(activity.getString(R.string.no_student));
        }
    }
}
