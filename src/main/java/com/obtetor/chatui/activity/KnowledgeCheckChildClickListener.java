/*
 * Makes a tap anywhere on a child row of the expandable list toggle that row's check box.
 */
package com.obtetor.chatui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;

import com.obtetor.chatui.R;

class KnowledgeCheckChildClickListener implements ExpandableListView.OnChildClickListener {
    final KnowledgeCheckStudentMapTask studentMapTask;

    KnowledgeCheckChildClickListener(KnowledgeCheckStudentMapTask outer) {
        studentMapTask = outer;
    }

    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
        // Assumes every child row layout contains a check_box view; findViewById returns null when
        // it does not.
        CheckBox box = (CheckBox) view.findViewById(R.id.check_box);
        box.toggle();
        // Returning false reports the click as not handled.
        return false;
    }
}
