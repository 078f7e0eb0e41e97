/*
 * Filters the grouped contact map for GroupedContactAdapter. performFiltering builds a new map
 * that keeps, per group, only the users whose nick contains the query or whose pinyin equals it.
 * publishResults installs that map and its key list on the adapter and refreshes the list. The
 * source map is fixed at construction, so each query filters the full contact set rather than the
 * last result.
 */
package com.obtetor.chatui.adapter;

import android.widget.Filter;

import com.obtetor.chatui.domain.User;
import com.obtetor.chatui.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ContactFilter2 extends Filter {
    final GroupedContactAdapter owner;
    private Map groups;

    public ContactFilter2(GroupedContactAdapter owner, Map groups) {
        this.owner = owner;
        this.groups = groups;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();

        // A null or empty query returns the source map itself, which restores every group.
        if (constraint == null || constraint.length() == 0) {
            results.values = groups;
            results.count = groups.size();
        } else {
            Map groups2 = new HashMap();
            for (Object group : groups.keySet()) {
                List childList = new ArrayList();
                for (User user : (List<User>) groups.get(group)) {
                    // The pinyin test is an exact match against the upper-cased query, not a
                    // substring. For example, the query "zs" matches only when getPinyin returns
                    // "ZS".
                    boolean phoneMatch = constraint.toString().toUpperCase().equals(user.getPinyin());
                    // Both the nickname and the query are upper-cased, so "ab" matches a nick
                    // containing "AB" or "ab".
                    if (user.getNick().toUpperCase().contains(constraint.toString().toUpperCase()) || phoneMatch) {
                        childList.add(user);
                    }
                }
                // Groups with no matching users are left out, so they disappear from the list.
                if (childList.size() > 0) {
                    LogUtils.logWarn(GroupedContactAdapter.TAG, "childList.size" + childList.size());
                    groups2.put(group, childList);
                }
            }
            results.values = groups2;
            // The count is the number of groups, not of users.
            results.count = groups2.size();
        }
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint,
                                  FilterResults results) {
        owner.groups = (Map) results.values;
        List groupNames = new ArrayList();
        for (Object o : owner.groups.keySet()) {
            groupNames.add(o);
        }
        owner.groupNames = groupNames;
        owner.notifyDataSetChanged();
    }
}
