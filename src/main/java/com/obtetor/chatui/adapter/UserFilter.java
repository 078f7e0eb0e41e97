/*
 * Filters the grouped users of GroupedUserAdapter by a query. The matching runs on the Filter's
 * worker thread over the full group list, and the result is a new list of groups holding only
 * matching members, which replaces the adapter's groups.
 */
package com.obtetor.chatui.adapter;

import android.widget.Filter;

import com.obtetor.chatui.domain.User;

import java.util.ArrayList;
import java.util.List;

class UserFilter extends Filter {
    final GroupedUserAdapter owner;
    private List users;

    public UserFilter(GroupedUserAdapter owner, List users) {
        super();
        this.owner = owner;
        this.users = users;
    }

    protected FilterResults performFiltering(CharSequence filter) {
        FilterResults localFilterResults = new FilterResults();
        // A null or empty query returns the full original list object.
        if ((filter == null) || (filter.length() == 0)) {
            localFilterResults.values = this.users;
            localFilterResults.count = this.users.size();
        } else {
            ArrayList localArrayList1 = new ArrayList();
            // Each group is rebuilt as a new User with the same school and only its matching
            // members; groups left empty are dropped.
            for (User localUsrPickSch : (List<User>) this.users) {
                List members = localUsrPickSch.getMembers();
                ArrayList localArrayList2 = new ArrayList();
                for (User localUser : (List<User>) members) {
                    // A member matches if its nickname contains the upper-cased query or its
                    // pinyin equals the upper-cased query exactly. For example, the query ab
                    // matches a nickname containing AB or the pinyin AB, but not a nickname
                    // containing ab.
                    boolean bool1 = localUser
                            .getNick().contains(filter.toString().toUpperCase());
                    boolean bool2 = filter.toString().toUpperCase()
                            .equals(localUser.getPinyin());
                    if ((!bool1) && (!bool2))
                        continue;
                    localArrayList2.add(localUser);
                }
                if (localArrayList2.size() <= 0)
                    continue;
                localArrayList1.add(new User(localUsrPickSch.getSchool(), localArrayList2));
            }
            localFilterResults.values = localArrayList1;
            localFilterResults.count = localArrayList1.size();
        }
        return localFilterResults;
    }

    protected void publishResults(CharSequence paramCharSequence,
                                  FilterResults paramFilterResults) {
        // Runs on the UI thread; it swaps in the adapter's visible groups, then refreshes the
        // list.
        owner.groups = ((List) paramFilterResults.values);
        owner.notifyDataSetChanged();
    }
}
