package com.obtetor.chatui.widget.view;

import android.content.Context;
import android.widget.ListView;

import com.obtetor.chatui.adapter.TreeAdapter;

import java.util.List;

/**
 * List of a knowledge-point tree (KnowledgeCheckItem nodes, parents first), shown through a
 * TreeAdapter; get() gives the checked nodes.
 */
public class TreeListView extends ListView {
	private final TreeAdapter treeAdapter;

	public TreeListView(Context context, List items) {
		super(context);
		treeAdapter = new TreeAdapter(context, items);
		setAdapter(treeAdapter);
	}

	public List get() {
		return treeAdapter.getCheckedItems();
	}
}
