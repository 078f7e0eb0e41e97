/*
 * Searches ContactAdapter's contact snapshot by username prefix and writes the matches into the
 * list the adapter shows. performFiltering builds the result on the Filter's worker thread.
 * publishResults then replaces adapter.contacts in place and notifies the adapter. An empty query
 * restores the whole snapshot. A user matches when the full username, or any space-separated word
 * of it, starts with the query.
 */
package com.obtetor.chatui.adapter;

import android.widget.Filter;

import com.obtetor.chatui.domain.User;
import com.easemob.util.EMLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人过滤
 *
 */
class ContactFilter extends Filter {
    final ContactAdapter adapter;
    List contacts = null;

    /**
     * Receives the adapter's displayed contacts list; a non-empty prefix searches the full
     * contactsCopy snapshot rather than the currently shown rows.
     */
    public ContactFilter(ContactAdapter adapter, List contacts) {
        this.adapter = adapter;
        this.contacts = contacts;
    }

    protected synchronized FilterResults performFiltering(CharSequence prefix) {
        FilterResults results = new FilterResults();

        if (contacts == null) {
            contacts = new ArrayList();
        }
        EMLog.d("ContactAdapter", "contacts original size: " + contacts.size());
        EMLog.d("ContactAdapter", "contacts copy size: " + adapter.contactsCopy.size());

        if (prefix == null || prefix.length() == 0) {
            // The snapshot list itself is handed over, and publishResults only copies from it.
            results.values = adapter.contactsCopy;
            results.count = adapter.contactsCopy.size();
        } else {
            String prefixString = prefix.toString();
            int count = adapter.contactsCopy.size();
            final ArrayList newValues = new ArrayList();
            for (int i = 0; i < count; i++) {
                final User value = (User) adapter.contactsCopy.get(i);
                String username = value.getUsername();

                // First match against the whole ,non-splitted value
                if (username.startsWith(prefixString)) {
                    newValues.add(value);
                } else {
                    // Example: the query "an" misses "lee ann" as a whole but matches its second
                    // word "ann". Matching is case-sensitive.
                    final String[] words = username.split(" ");
                    final int wordCount = words.length;

                    // Start at index 0, in case valueText starts with
                    // space(s)
                    for (int k = 0; k < wordCount; k++) {
                        if (words[k].startsWith(prefixString)) {
                            newValues.add(value);
                            // Stopping at the first matching word adds each user at most once.
                            break;
                        }
                    }
                }
            }
            results.values = newValues;
            results.count = newValues.size();
        }
        EMLog.d("ContactAdapter", "contacts filter results size: " + results.count);
        return results;
    }

    protected synchronized void publishResults(CharSequence constraint, FilterResults results) {
        // The shown list is cleared and refilled in place rather than replaced, since the
        // superclass holds this same list.
        adapter.contacts.clear();
        adapter.contacts.addAll((List) results.values);
        EMLog.d("ContactAdapter", "publish contacts filter results size: " + results.count);

        if (results.count > 0) {
            // The flag is raised only for this call, so the adapter's notifyDataSetChanged does
            // not copy the filtered list over contactsCopy.
            adapter.filtering = true;
            adapter.notifyDataSetChanged();
            adapter.filtering = false;
        } else {
            // With no matches, the list is left empty and the adapter marks its data invalid
            // instead of changed.
            adapter.notifyDataSetInvalidated();
        }
    }

}
