/*
 * Filters conversations by name prefix for ConversationListAdapter. A conversation's name is its
 * user name, or the group's name when EMGroupManager knows a group under that id. A conversation
 * matches when that name, or any space-separated word of it, starts with the query. An empty query
 * returns the adapter's displayList, and publishResults copies the result into adapter.sourceList
 * in place.
 */
package com.obtetor.chatui.adapter;

import android.widget.Filter;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天记录过滤
 *
 */

class ConversationFilter extends Filter {
    final ConversationListAdapter adapter;
    List conversations = null;

    public ConversationFilter(ConversationListAdapter adapter,
                              List conversations) {
        this.adapter = adapter;
        this.conversations = conversations;
    }

    protected FilterResults performFiltering(CharSequence prefix) {
        FilterResults results = new FilterResults();
        if (conversations == null) {
            conversations = new ArrayList();
        }
        // An empty query takes the adapter's displayList, while a non-empty one searches the
        // conversations list given to the constructor.
        if (prefix == null || prefix.length() == 0) {
            results.values = adapter.displayList;
            results.count = adapter.displayList.size();
        } else {
            String prefixString = prefix.toString();

            int count = conversations.size();

            ArrayList newValues = new ArrayList();

            for (int i = 0; i < count; i++) {
                EMConversation value = (EMConversation) conversations.get(i);
                String name = value.getUserName();
                // Group conversations are matched by the group's display name instead of the id.
                EMGroup group = EMGroupManager.getInstance().getGroup(name);
                if (group != null) {
                    name = group.getGroupName();
                }

                if (name.startsWith(prefixString)) {
                    newValues.add(value);
                } else {
                    final String[] words = name.split(" ");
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

    protected void publishResults(CharSequence constraint, FilterResults results) {
        // When the search source is the very list about to be cleared, it is copied first, so
        // later queries still search the full set and not the last result.
        if (conversations == adapter.sourceList) {
            conversations = new ArrayList(adapter.sourceList);
        }
        adapter.sourceList.clear();
        adapter.sourceList.addAll((List) results.values);
        if (results.count > 0) {
            // refreshing is set before the notify and is not reset here.
            adapter.refreshing = true;
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetInvalidated();
        }
    }
}
