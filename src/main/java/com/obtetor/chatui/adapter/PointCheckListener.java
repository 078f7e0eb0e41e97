/*
 * Handles a click on a knowledge point's check box: it applies the box's new state to the tagged
 * item recursively, refreshes the list and broadcasts a SELECTED_POINT local intent.
 */
package com.obtetor.chatui.adapter;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.CheckBox;

import com.obtetor.applib.model.KnowledgeCheckItem;

class PointCheckListener implements View.OnClickListener {
	final TreeAdapter adapter;

	PointCheckListener(TreeAdapter treeAdapter) {
		adapter = treeAdapter;
	}

	public void onClick(View view) {
		// The clicked view must be a CheckBox whose tag is its KnowledgeCheckItem, or these casts
		// throw.
		KnowledgeCheckItem knowledgeCheckItem = (KnowledgeCheckItem) view.getTag();
		adapter.setCheckedRecursive(knowledgeCheckItem, ((CheckBox) view).isChecked());
		adapter.self.notifyDataSetChanged();
		LocalBroadcastManager.getInstance(adapter.context).sendBroadcast(new Intent("android.intent.action.SELECTED_POINT"));
	}
}
