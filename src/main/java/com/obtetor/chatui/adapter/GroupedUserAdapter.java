/*
 * Shows users in an expandable list grouped by school: each group is a User whose getMembers list
 * holds the member Users. groups is what the list shows, and allGroups keeps the full list given
 * to the constructor. getFilter builds one UserFilter over allGroups; its publishResults replaces
 * groups with the matching subset and refreshes the list. Row views are recycled through holder
 * objects stored as view tags.
 */
package com.obtetor.chatui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtetor.chatui.R;
import com.obtetor.chatui.domain.User;
import com.obtetor.chatui.utils.UserDisplayUtils;

import java.util.List;

public class GroupedUserAdapter extends BaseExpandableListAdapter
        implements Filterable {
    private Context context;
    /**
     * Public so that UserFilter can swap in filtered results.
     */
    public List groups;
    private List allGroups;
    private UserFilter filter;

    /**
     * Both fields start as the same list object, so a filter with an empty query puts the full set
     * back.
     */
    public GroupedUserAdapter(Context context, List groups) {
        this.context = context;
        this.groups = groups;
        this.allGroups = groups;
    }

    /**
     * groups must hold User objects whose members are Users; the child is found by both indexes.
     */
    public Object getChild(int groupPosition, int childPosition) {
        return ((User) this.groups.get(groupPosition)).getMembers().get(childPosition);
    }

    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        ChildViewHolder2 childViewHolder2;
        // On first use the member row is inflated and its views are kept in a ChildViewHolder2
        // tag; a recycled view gets its holder back from the tag.
        if (convertView == null) {
            childViewHolder2 = new ChildViewHolder2(this);
            convertView = LayoutInflater.from(this.context).inflate(R.layout.view_joined_user_list_item, null);
            childViewHolder2.nameView = ((TextView) convertView.findViewById(R.id.txtUsername));
            childViewHolder2.icon = ((ImageView) convertView.findViewById(R.id.imgUserAvatar));
            convertView.setTag(childViewHolder2);
        } else {
            childViewHolder2 = (ChildViewHolder2) convertView.getTag();
        }
        childViewHolder2.nameView.setText(((User) ((User) this.groups.get(groupPosition))
                .getMembers().get(childPosition)).getNick());
        // The avatar is loaded by username, while the name shown is the nickname.
        String uid = ((User) ((User) this.groups
                .get(groupPosition)).getMembers().get(childPosition)).getUsername();
        UserDisplayUtils.loadUserAvatar(context, uid,childViewHolder2.icon);
        return convertView;
    }

    /**
     * Member count of the group; an empty member list gives 0.
     */
    public int getChildrenCount(int groupPosition) {
        if (((User) this.groups.get(groupPosition)).getMembers().size() > 0)
            return ((User) this.groups.get(groupPosition)).getMembers().size();
        return 0;
    }

    /**
     * Created once, lazily. It always filters allGroups, never the currently filtered groups, so
     * each query starts from the full list.
     */
    public Filter getFilter() {
        if (this.filter == null) {
            this.filter = new UserFilter(this, this.allGroups);
        }
        return this.filter;
    }

    public Object getGroup(int groupPosition) {
        return this.groups.get(groupPosition);
    }

    /**
     * Number of groups shown; an empty list gives 0.
     */
    public int getGroupCount() {
        if (this.groups.size() > 0) {
            return this.groups.size();
        }
        return 0;
    }

    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder2 groupViewHolder2;
        if (convertView == null) {
            groupViewHolder2 = new GroupViewHolder2(this);
            convertView = LayoutInflater.from(this.context).inflate(R.layout.layout_group_item, null);
            groupViewHolder2.titleView = ((TextView) convertView.findViewById(R.id.group_name));
            groupViewHolder2.arrowView = ((ImageView) convertView.findViewById(R.id.group_expand_arrow));
            groupViewHolder2.countView = ((TextView) convertView.findViewById(R.id.group_count));
            groupViewHolder2.countView.setVisibility(View.VISIBLE);
            convertView.setTag(groupViewHolder2);
        } else {
            groupViewHolder2 = (GroupViewHolder2) convertView.getTag();
        }
        // The arrow image is set on every bind, because a recycled view may still show the other
        // state.
        if (isExpanded)
            groupViewHolder2.arrowView.setImageResource(R.drawable.chat_arrow_up_grey_default);
        else {
            groupViewHolder2.arrowView.setImageResource(R.drawable.chat_arrow_down_grey_default);
        }
        // The title is the group's school, and the count is its member total followed by 人, e.g.
        // 12人 for 12 members.
        groupViewHolder2.titleView.setText(((User) this.groups.get(groupPosition)).getSchool());
        groupViewHolder2.countView.setText(((User) this.groups.get(groupPosition)).getMembers().size() + "人");
        return convertView;
    }

    public boolean hasStableIds() {
        return true;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
