/*
 * Toggles the row's checkbox when a member row is tapped. The checkbox's own change listener then
 * updates the selection.
 */
package com.obtetor.chatui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.obtetor.chatui.R;

/*listview的item点击事件*/
class GroupMemberClickListener implements AdapterView.OnItemClickListener {
    final NewGroupActivity activity;

    GroupMemberClickListener(NewGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CheckBox checkBox = ((CheckBox) view.findViewById(R.id.checkbox));
        checkBox.toggle();
    }
}
