/*
 * Passes the checked state of a check box to the activity's point adapter, so that every entry is
 * selected or cleared at once. Nothing happens until that adapter has been created.
 */
package com.obtetor.chatui.activity;

import android.widget.CompoundButton;

class KnowledgeCheckCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final KnowledgeCheckActivity activity;

    KnowledgeCheckCheckedListener(KnowledgeCheckActivity outer) {
        activity = outer;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (activity.pointAdapter != null) {
            activity.pointAdapter.selectAll(isChecked);
        }
    }
}
