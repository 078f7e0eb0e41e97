/*
 * Backs an expandable list of contacts grouped by key. groups maps each group name to a list of
 * User, and groupNames holds its keys in iteration order so that positions can be mapped to
 * groups. The two must be replaced together, as ContactFilter2.publishResults does. The filter
 * reads originalGroups, the map given at construction, while groups and groupNames switch to each
 * filtered result.
 */
package com.obtetor.chatui.adapter;

import android.app.Activity;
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
import com.obtetor.chatui.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GroupedContactAdapter extends BaseExpandableListAdapter implements
		Filterable {
	/**
	 * The map currently shown. It is package-visible so ContactFilter2 can replace it.
	 */
	Map groups;
	/**
	 * Keys of groups in the map's iteration order, so group order follows whatever Map type the
	 * caller passes.
	 */
	List groupNames;
	private Activity activity;
	private ContactFilter2 contactFilter;
	/**
	 * Overwritten by each getChildView call; it carries nothing from one row to the next.
	 */
	private String displayName;
	static final String TAG = GroupedContactAdapter.class.getSimpleName();
	/**
	 * Kept so the filter always starts from the full set, even after groups has been replaced.
	 */
	private Map originalGroups;

	public GroupedContactAdapter(Activity activity, Map groups) {
		this.groups = groups;
		this.originalGroups = groups;
		this.activity = activity;
		groupNames = new ArrayList();
		for (Object o : groups.keySet()) {
			groupNames.add(o);
		}
	}

	// 根据组及child位置返回child对象
	private User getChildUser(int groupPosition, int childPosition) {
		// Looks up the group name by position, then the user by child position. An out-of-range
		// index throws from List.get.
		return (User) ((List) groups.get(groupNames.get(groupPosition))).get(childPosition);
	}

	private String getGroupName(int groupPosition) {
		return (String) groupNames.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return getChildUser(groupPosition, childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids are positions within the group, so they shift when a filter removes users;
		// hasStableIds returns false to match.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		User ruleResource = getChildUser(groupPosition, childPosition);
		View view;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflating with a null parent ignores the layout's root layout params.
			view = inflater.inflate(R.layout.item_contact, null);
		} else {
			view = convertView;
		}
		TextView nameView = (TextView) view.findViewById(R.id.name);
		ImageView avatarView = (ImageView) view.findViewById(R.id.avatar);

		// Shows the company when it is non-empty, otherwise the nick. For example, an empty
		// company and nick "Amy" shows "Amy".
		displayName  = CommonUtils.isEmpty(ruleResource.getCompany())?ruleResource.getNick():ruleResource.getCompany();
		nameView.setText(displayName);

		// Every row gets the default avatar; no per-user image is loaded here.
		avatarView.setImageResource(R.drawable.default_avatar);

		return view;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		String groupName = getGroupName(groupPosition);
		// The group name is cast to String and used as the map key, so keys must be Strings that
		// are present in groups.
		return ((List) groups.get(groupName)).size();
	}

	@Override
	public Filter getFilter() {
		if (contactFilter == null)
			contactFilter = new ContactFilter2(this, originalGroups);
		return contactFilter;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groupNames.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groupNames.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Keyed by the group name, so a filter that publishes other groups keeps each group's
		// expansion on that group.
		return getGroupName(groupPosition).hashCode();
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		View view;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.group, null);
		} else {
			view = convertView;
		}
		TextView groupTitle = (TextView) view.findViewById(R.id.sidebar_index);
		ImageView groupIndicator = (ImageView) view
				.findViewById(R.id.group_indicator);
		// The arrow reflects the expansion state the list passes in on each bind.
		if (isExpanded)
			groupIndicator.setImageResource(R.drawable.arrow_down);
		else
			groupIndicator.setImageResource(R.drawable.arrow_right);
		groupTitle.setText(getGroupName(groupPosition));

		return view;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
