/*
 * Handles a tap in the knowledge tree and always toggles the tapped node. For a leaf, it replaces
 * selectedPoints with one KnowledgeSelection built from the leaf's code and title, refreshes the
 * list if its adapter exists, resets the arrow icon and hides the tree panel. Taps on non-leaf
 * nodes only toggle.
 */
package com.obtetor.chatui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.obtetor.applib.model.KnowledgeCheckItem;
import com.obtetor.applib.model.KnowledgeSelection;
import com.obtetor.chatui.R;
import com.obtetor.chatui.adapter.TreeAdapter;

class KnowledgeTreeItemClickListener implements AdapterView.OnItemClickListener {
	final KnowledgeTreeShowTask task;

	KnowledgeTreeItemClickListener(KnowledgeTreeShowTask task) {
		this.task = task;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		((TreeAdapter) parent.getAdapter()).toggleItem(position);

		KnowledgeCheckItem item = (KnowledgeCheckItem) ((TreeAdapter) parent.getAdapter()).getItem(position);
		if (item.isLeaf()) {
			KnowledgeSelection selection = null;
			// Clearing before adding keeps at most one selected point.
			task.parent.activity.selectedPoints.clear();
			selection = new KnowledgeSelection(item.getCode(), item.getTitle());
			task.parent.activity.selectedPoints.add(selection);

			// While listAdapter is null only the selection is stored, and the empty state and list
			// are not refreshed.
			if (task.parent.activity.listAdapter != null) {
				task.parent.activity.updateEmptyState();
				task.parent.activity.listAdapter.notifyDataSetChanged();
			}
			
			task.parent.activity.arrowImage.setImageResource(R.drawable.ic_arrow_right_gray);
			task.parent.activity.pointContentLayout.setVisibility(View.GONE);
		}

	}
}
