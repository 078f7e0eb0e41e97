/*
 * Reacts to one child checkbox of a GroupExpandableAdapter by storing its state in the adapter's
 * check arrays and then rebuilding the adapter's selectedChildren list.
 */
package com.obtetor.chatui.adapter;

import android.widget.CompoundButton;

import com.obtetor.applib.model.SortableItem;

class ChildCheckListener implements CompoundButton.OnCheckedChangeListener {
  private final GroupExpandableAdapter adapter;
  private int groupPosition;
  private int childPosition;
  ChildCheckListener(GroupExpandableAdapter adapter,int groupPosition, int childPosition) {
     this.adapter=adapter;
	this.groupPosition = groupPosition;
	this.childPosition = childPosition;
 }
  @Override
 public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
	adapter.childChecked[groupPosition][childPosition] = isChecked;
	// Unchecking a child also clears its group's flag. Checking a child never sets the group flag.
	if (!isChecked) {
		adapter.groupChecked[groupPosition] = false;
	}
	// selectedChildren is rebuilt from every checked child in every group, in group order and then
	// child order.
	adapter.selectedChildren.clear();
	for (int i = 0; i < adapter.childChecked.length; i++) {
		for (int j=0;j<adapter.childChecked[i].length;j++){
			if(adapter.childChecked[i][j]==true){
				adapter.selectedChildren.add(((SortableItem)adapter.groups.get(i)).getChildren().get(j));
				adapter.notifyDataSetChanged();
			}
		}
	}
}
}
