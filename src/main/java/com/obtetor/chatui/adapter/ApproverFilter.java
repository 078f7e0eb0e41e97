/*
 * Filters an ApproverAdapter's items by a typed prefix. performFiltering refills the shared list
 * from the adapter's full list and keeps each approver whose display text starts with the prefix
 * or contains a space-separated word starting with it. The display text is the nickname, or the
 * name when there is no nickname. publishResults then copies the matches into the adapter's
 * visible items.
 */
package com.obtetor.chatui.adapter;

import android.util.Log;
import android.widget.Filter;

import com.obtetor.applib.model.Approver;

import java.util.ArrayList;
import java.util.List;

public class ApproverFilter extends Filter{

	/**
	 * The list passed in is cleared and refilled on every pass, so its earlier contents are
	 * replaced by the adapter's full list.
	 */
	List approvers = null;
	final ApproverAdapter adapter;

	public ApproverFilter(ApproverAdapter adapter, List approvers) {
		super();
		this.adapter = adapter;
		this.approvers = approvers;
	}

	protected FilterResults performFiltering(CharSequence prefix) {

		FilterResults results = new FilterResults();
		// Each pass starts from all approvers rather than from the previous matches.
		approvers.clear();
		approvers.addAll(adapter.allItems);

		if (approvers == null) {
			approvers = new ArrayList();
		}
		// A null or empty prefix returns the adapter's full list itself, not a copy.
		if (prefix == null || prefix.length() == 0) {
			results.values = adapter.allItems;
			results.count = adapter.allItems.size();
		} else {
			String prefixString = prefix.toString();
			final int count = approvers.size();
			final ArrayList newValues = new ArrayList();
			for (int i = 0; i < count; i++) {
				final Approver value = (Approver) approvers.get(i);
				final String valueText;
				if (value.getNickName() == null) {
					valueText = value.getName();
				} else {
					valueText = value.getNickName();
				}

				// First match against the whole, non-splitted value
				if (valueText.startsWith(prefixString)) {
					newValues.add(value);
				} else {
					// For example, "Ann Lee" with prefix "Le" fails the whole-text test, but the
					// word "Lee" matches; break adds it only once.
					final String[] words = valueText.split(" ");
					final int wordCount = words.length;

					// Start at index 0, in case valueText starts with space(s)
					for (int k = 0; k < wordCount; k++) {
						if (words[k].startsWith(prefixString)) {
							newValues.add(value);
							break;
						}
					}
				}
			}

			results.values = newValues;
			results.count = newValues.size();
		}

		return results;
	}

	@SuppressWarnings("unchecked")
	protected void publishResults(CharSequence constraint, FilterResults results) {

		adapter.items.clear();
		Log.v(adapter.TAG, "sfq--results>:" + results.count);
		// With no matches the visible list stays empty, the adapter is invalidated and filtering
		// is left as it was.
		if (results.count > 0) {
			adapter.items.addAll((List) results.values);
			adapter.filtering = true;
			adapter.notifyDataSetChanged();
		} else {
			adapter.notifyDataSetInvalidated();
		}

	}

}
