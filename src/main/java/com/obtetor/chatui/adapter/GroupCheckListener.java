/*
 * Reacts to one group checkbox of a GroupExpandableAdapter. It stores the group's flag, then walks
 * every group to push the check down to its children and rebuild selectedChildren.
 */
package com.obtetor.chatui.adapter;

import android.widget.CompoundButton;

import com.obtetor.applib.model.SortableItem;
import com.obtetor.chatui.utils.LogUtils;

class GroupCheckListener implements CompoundButton.OnCheckedChangeListener {
	private final  GroupExpandableAdapter adapter;
	private int groupPosition;

	GroupCheckListener(GroupExpandableAdapter adapter,int groupPosition) {
	   this.adapter=adapter;
       this.groupPosition = groupPosition;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		adapter.groupChecked[groupPosition] = isChecked;
		// selectedChildren is rebuilt from scratch from the checked child boxes; each checked
		// group first checks all its children.
		adapter.selectedChildren.clear();
		for (int i = 0; i < adapter.groupChecked.length; i++) {
			if (adapter.groupChecked[i]) {
				LogUtils.logInfo(GroupExpandableAdapter.TAG,"sfq-被选中的群组是:" + i);
			}
			// For a checked group, every child flag is forced to true. For an unchecked group, the
			// child flags are left as they were, so unchecking a group keeps its children checked.
			// Each checked child is appended through a one-element subList, in group order and
			// then child order.
			for (int j = 0; j < ((SortableItem)adapter.groups.get(i)).getChildren().size(); j++) {
				if (adapter.groupChecked[i]) {
					adapter.childChecked[i][j] = true;
				}
				if (adapter.childChecked[i][j]) {
					adapter.selectedChildren.addAll(((SortableItem)adapter.groups.get(i)).getChildren().subList(j, j + 1));
				}
			}
			// The adapter is notified once for each checked group, so the rows redraw with the
			// forced child states.
			if (adapter.groupChecked[i]) {
				adapter.notifyDataSetChanged();
			}
		}
	 }
}
