package com.obtetor.chatui.widget.view;

import android.content.Context;
import android.widget.ListView;

import com.obtetor.applib.model.KnowledgeCheckItem;
import com.obtetor.chatui.adapter.TreeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * List of a knowledge-point tree, shown through a TreeAdapter; get() gives the checked nodes.
 * The items come flat (KnowledgeCheckItem nodes, any order): each is linked under the item whose
 * id is its parent id, and the adapter gets the roots. As tall as all its rows, for use inside
 * the screen's scroll view.
 */
public class TreeListView extends ListView {
	private final TreeAdapter treeAdapter;

	public TreeListView(Context context, List items) {
		super(context);
		Map byId = new HashMap();
		for (Object item : items) {
			byId.put(((KnowledgeCheckItem) item).getId(), item);
		}
		List roots = new ArrayList();
		for (Object o : items) {
			KnowledgeCheckItem item = (KnowledgeCheckItem) o;
			KnowledgeCheckItem parent = (KnowledgeCheckItem) byId.get(item.getParentId());
			if (parent != null) {
				item.setParent(parent);
			} else {
				roots.add(item);
			}
		}
		treeAdapter = new TreeAdapter(context, roots);
		setAdapter(treeAdapter);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}

	public List get() {
		return treeAdapter.getCheckedItems();
	}
}
