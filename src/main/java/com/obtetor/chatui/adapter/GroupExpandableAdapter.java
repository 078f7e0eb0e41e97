/*
 * Backs an expandable list of SortableItem groups with checkable children, keeping the check state
 * in two arrays indexed by group position and child position. childChecked starts from each
 * child's isChecked() and seeds selectedChildren, while groupChecked starts all false.
 * GroupCheckListener and ChildCheckListener are attached during row binding; they update those
 * arrays and rebuild selectedChildren. GroupFilter replaces groups with a filtered copy. The
 * arrays are sized once in the constructor from the list passed in.
 */
package com.obtetor.chatui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtetor.applib.model.SortableItem;
import com.obtetor.chatui.R;
import com.obtetor.chatui.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupExpandableAdapter extends BaseExpandableListAdapter implements Filterable {
	private GroupFilter filter;
	/**
	 * The list currently displayed. GroupFilter swaps it for its results, while originalGroups
	 * keeps the constructor's list.
	 */
	List groups;
	private Context context;
	private List originalGroups;
	static final String TAG=GroupExpandableAdapter.class.getSimpleName();
	/**
	 * Child items whose checkbox is checked. The listeners and selectAll rebuild it from scratch.
	 */
	public List selectedChildren;
	/**
	 * childChecked[i][j] is the check state of child j in group i.
	 */
	boolean[][] childChecked;
	/**
	 * One flag per group, set by the group checkboxes and by selectAll.
	 */
	boolean[] groupChecked;

	public GroupExpandableAdapter(Context context, List groups) {
		this.context = context;
		this.groups = groups;
		this.originalGroups = groups;
		this.selectedChildren = new ArrayList();

		// Each row of the jagged array gets exactly its group's child count. For example, groups
		// with 3 and 0 children give rows of length 3 and 0.
		childChecked = new boolean[groups.size()][];
		for (int i = 0; i < groups.size(); i++) {
			childChecked[i] = new boolean[((SortableItem)groups.get(i)).getChildren().size()];
			for (int j = 0; j < ((SortableItem)groups.get(i)).getChildren().size();j++) {
				childChecked[i][j]=((SortableItem)((SortableItem)groups.get(i)).getChildren().get(j)).isChecked();
			}
		}
		// Seeds selectedChildren with the children already marked checked, in group order and then
		// child order.
		for (int i = 0; i < childChecked.length; i++) {
			for (int j=0;j<childChecked[i].length;j++){
				if(childChecked[i][j]==true) {
                    selectedChildren.add(((SortableItem)groups.get(i)).getChildren().get(j));
				}
			}

		}

		groupChecked = new boolean[groups.size()];
	}

	/**
	 * Sets every group flag to the argument. With false, it also clears every child flag and
	 * leaves selectedChildren empty. With true, it fills selectedChildren with every child of each
	 * group by index but leaves childChecked unchanged. It then notifies once.
	 */
	public void selectAll(boolean isTureSelect) {
		this.selectedChildren.clear();
		for (int i = 0; i < groupChecked.length; i++) {
			groupChecked[i] = isTureSelect;
		}

		if (isTureSelect == false) {
			for (int i = 0; i < childChecked.length; i++) {
				for (int j=0;j<childChecked[i].length;j++){
					childChecked[i][j] = isTureSelect;
				}
			}
		} else {
			for (int i = 0; i < groupChecked.length; i++) {
				this.selectedChildren.addAll(((SortableItem)groups.get(i)).getChildren());
			}
		}
		LogUtils.logInfo(TAG,"sfq-all:" + selectedChildren.size());
		notifyDataSetChanged();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return ((SortableItem)groups.get(groupPosition)).getChildren().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		ChildViewHolder holder;
		// On inflate, the sub-text and arrow are hidden for child rows, the checkbox gets the
		// chk_cb_status drawable, and the holder is stored in the tag for reuse.
		if (convertView == null) {
			holder = new ChildViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.login_account_layout, null);

			holder.nameText = (TextView) convertView.findViewById(R.id.account);
			holder.subText = (TextView) convertView.findViewById(R.id.delete_account);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.check_box);
			holder.checkBox.setButtonDrawable(context.getResources().getDrawable(R.drawable.chk_cb_status));
			holder.rowLayout = (RelativeLayout) convertView.findViewById(R.id.choose_account_layout);
			holder.subText.setVisibility(View.GONE);
			holder.arrowIcon = (ImageView) convertView.findViewById(R.id.arrow_icon);
			holder.arrowIcon.setVisibility(View.GONE);
			convertView.setTag(holder);
		} else {
			holder = (ChildViewHolder) convertView.getTag();
		}
		holder.nameText.setText(((SortableItem)((SortableItem)groups.get(groupPosition)).getChildren().get(childPosition))
				.getName());

		boolean checkedNess = ((SortableItem)((SortableItem)groups.get(groupPosition)).getChildren().get(childPosition))
				.isChecked();
		// The listener for this row's positions is attached before setChecked. If the recycled
		// box's state differs, that listener runs, writes the same value back into childChecked
		// and rebuilds selectedChildren. An unchecked value also clears the group flag.
		holder.checkBox.setOnCheckedChangeListener(new ChildCheckListener(this, groupPosition, childPosition));

		holder.checkBox.setChecked(childChecked[groupPosition][childPosition]);
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Returns the group's child count. The ternary yields the same value as size(), because
		// sizes are never negative.
		return ((SortableItem)groups.get(groupPosition)).getChildren().size() > 0 ? ((SortableItem)groups.get(groupPosition))
				.getChildren().size() : 0;
	}

	@Override
	public Filter getFilter() {
		// The filter is created once and bound to originalGroups, so every query searches the
		// constructor's full list rather than a previous result.
		if (filter == null) {
			filter = new GroupFilter(this, originalGroups);
		}

		return filter;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groups.size() > 0 ? groups.size() : 0;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		GroupViewHolder holder;
		// On inflate, the count text is hidden, the arrow is kept, and the row background is set
		// to the _group_item color resource.
		if (convertView == null) {
			holder = new GroupViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.login_account_layout, null);

			holder.nameText = (TextView) convertView.findViewById(R.id.account);
			holder.countText = (TextView) convertView.findViewById(R.id.delete_account);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.check_box);
			holder.rowLayout = (RelativeLayout) convertView.findViewById(R.id.choose_account_layout);
			holder.countText.setVisibility(View.GONE);
			holder.arrowIcon = (ImageView) convertView.findViewById(R.id.arrow_icon);
			holder.rowLayout.setBackgroundColor(context.getResources().getColor(R.color.bpaas_lib_color_group_item));
			convertView.setTag(holder);
		} else {
			holder = (GroupViewHolder) convertView.getTag();
		}

		// The arrow drawable is set on every bind, because a recycled view may come from a group
		// with the other expansion state.
		if (isExpanded) {
			holder.arrowIcon.setBackgroundResource(R.drawable.arrow_up);
		} else {
			holder.arrowIcon.setBackgroundResource(R.drawable.arrow_down);
		}

		holder.nameText.setText(((SortableItem)groups.get(groupPosition)).getName());
		String code = ((SortableItem)groups.get(groupPosition)).getCode();
		// As with child rows, the listener for this group is attached before setChecked applies
		// the stored groupChecked value.
		holder.checkBox.setOnCheckedChangeListener(new GroupCheckListener(this, groupPosition));
		holder.checkBox.setChecked(groupChecked[groupPosition]);
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
