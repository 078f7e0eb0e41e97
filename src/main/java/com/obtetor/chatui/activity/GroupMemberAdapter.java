/*
 * Draws contact rows with checkboxes for the new group screen. Each row draw also resizes the
 * activity's horizontal grid to one column per contact. The checked array keeps each row's
 * selection when views are reused. Existing members are always drawn checked, with the
 * disabled-style icon.
 */
package com.obtetor.chatui.activity;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.obtetor.chatui.R;
import com.obtetor.chatui.adapter.ContactAdapter;
import com.obtetor.chatui.adapter.UserAdapter2;
import com.obtetor.chatui.domain.User;

import java.util.List;

// 自定义adapter
class GroupMemberAdapter extends ContactAdapter {
    final NewGroupActivity activity;
    /**
     * Holds one flag per contact, sized from the list given to the constructor.
     * MemberCheckListener reads and writes it.
     */
    boolean[] checked;

    public GroupMemberAdapter(NewGroupActivity activity, Context context, int textViewResourceId, List<User> objects) {
        super(context, textViewResourceId, objects);
        this.activity = activity;
        checked = new boolean[objects.size()];
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int length = activity.contacts.size();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        // The grid is 61 dp wide per contact, e.g. 5 contacts at density 2.0 give 610 px.
        int width = (int) (61 * length * density);
        int height = LinearLayout.LayoutParams.FILL_PARENT;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        activity.gridView.setLayoutParams(params);
        // 设置单个宽度为55
        width = (int) (55 * density);
        activity.gridView.setColumnWidth(width);
        // 单列之间的间隔
        activity.gridView.setHorizontalSpacing(1);
        // 如果控件的大小在布局中固定,选择stretchModeNone
        activity.gridView.setStretchMode(GridView.NO_STRETCH);
        // 设置列数为联系人数目
        activity.gridView.setNumColumns(length);

        View view = super.getView(position, convertView, parent);
        String username = getUser(position).getUsername();
        CheckBox checkBox = ((CheckBox) view.findViewById(R.id.checkbox));

        if (activity.existingMembers != null && activity.existingMembers.contains(username)) {
            checkBox.setButtonDrawable(R.drawable.btn_check_green_disable);
        } else {
            checkBox.setButtonDrawable(R.drawable.btn_check_green);
        }
        // A new UserAdapter2 over selectedContacts is made on every row draw. MemberCheckListener
        // attaches it to the grid.
        activity.memberAdapter = new UserAdapter2(activity, activity.selectedContacts);

        if (checkBox != null) {
            // The listener is attached before setChecked, so restoring the state goes through
            // MemberCheckListener whenever a reused box's state differs.
            checkBox.setOnCheckedChangeListener(new MemberCheckListener(this, username, checkBox, position));
            // Existing members are forced to checked. Other rows take their stored flag, so a
            // recycled view does not show a previous row's state.
            if (activity.existingMembers.contains(username)) {
                checkBox.setChecked(true);
                checked[position] = true;
            } else {
                checkBox.setChecked(checked[position]);
            }
        }
        return view;
    }
}
