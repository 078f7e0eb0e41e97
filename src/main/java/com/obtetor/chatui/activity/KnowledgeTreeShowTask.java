/*
 * Shows loaded knowledge items as a tree. It builds a new TreeListView, replaces any earlier one
 * in pointContentLayout, attaches KnowledgeTreeItemClickListener, and dismisses the loading
 * dialog.
 */
package com.obtetor.chatui.activity;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obtetor.chatui.widget.view.TreeListView;

import java.util.List;

class KnowledgeTreeShowTask implements Runnable {
	final KnowledgeListCallback parent;
	final List items;

	KnowledgeTreeShowTask(KnowledgeListCallback parent1, List items1) {
		parent = parent1;
		items = items1;
	}

	@Override
	public void run() {
		// Removing the old tree first keeps repeated loads from stacking views. This happens only
		// when both the layout and an earlier tree exist.
		if (parent.activity.pointContentLayout != null) {
			if (parent.activity.treeListView != null) {
				parent.activity.pointContentLayout.removeView(parent.activity.treeListView);
			}
		}
		parent.activity.treeListView = new TreeListView(parent.activity, items);
		parent.activity.treeListView.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// This call replaces the LinearLayout params set just above, so the tree ends up
		// WRAP_CONTENT in both directions.
		parent.activity.treeListView.setLayoutParams(params);
		parent.activity.pointContentLayout.addView(parent.activity.treeListView);
		parent.activity.treeListView.setOnItemClickListener(new KnowledgeTreeItemClickListener(this));
		parent.activity.loadingDialog.dismissDialog();
	}
}
