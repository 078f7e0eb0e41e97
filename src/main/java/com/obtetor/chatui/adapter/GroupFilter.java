/*
 * Filters a GroupExpandableAdapter by matching a text query against child names. It builds new
 * group objects that hold only the matching children and drops groups with no match.
 * publishResults then swaps the adapter's groups and refreshes the list.
 */
package com.obtetor.chatui.adapter;

import android.widget.Filter;

import com.obtetor.applib.model.SortableItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class GroupFilter extends Filter {
	private final GroupExpandableAdapter adapter;
	private List originalGroups;
	public GroupFilter(GroupExpandableAdapter adapter,List originalGroups) {
	   super();
	   this.adapter=adapter;
       this.originalGroups = originalGroups;
	}

	@Override
	protected FilterResults performFiltering(CharSequence prefix) {
		Filter.FilterResults results = new Filter.FilterResults();
		// A null or empty query restores the full original list.
		if (prefix == null || prefix.length() == 0) {
			results.values = originalGroups;
			results.count = originalGroups.size();
		} else {
			List newGroups = new ArrayList();
			Iterator groupIter = originalGroups.iterator();
			while (groupIter.hasNext()) {
				SortableItem group = (SortableItem)groupIter.next();
				List groupTemp = new ArrayList();
				Iterator childIter = group.getChildren().iterator();
				while (childIter.hasNext()) {
					SortableItem child = (SortableItem)childIter.next();
					// Both the name and the query are upper-cased, so "ab" matches names containing
					// "AB" or "ab".
					if (child.getName().toUpperCase().contains(prefix.toString().toUpperCase())) {
						groupTemp.add(child);
					}
				}
				// Kept groups are rebuilt through the SortableItem constructor from the title, the
				// matching children and the id, so the original group objects are not modified.
				// For example, the query "li" over a group with children "Li" and "Wang" gives a
				// new group holding only "Li".
				if (groupTemp.size() > 0) {
					newGroups.add(new SortableItem(group.getTitle(), groupTemp, group.getId()));
				}
			}
			results.values = newGroups;
			results.count = newGroups.size();
		}
		return results;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void publishResults(CharSequence constraint, FilterResults results) {
		// Filter calls publishResults on the UI thread, so the list swap and the notify happen
		// there.
		adapter.groups = (List)results.values;
		adapter.notifyDataSetChanged();
	}
}
