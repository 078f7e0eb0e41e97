/*
 * Backs the group details member grid and appends two control cells after the members: the second
 * to last adds members and the last turns on removal mode. Both control cells appear only for the
 * group owner and hide once edit mode is on. Member cells show an avatar, the remark, a teacher
 * badge and, in edit mode, a selection icon. Clicks go to AddMembersClickListener,
 * EnableEditClickListener, MemberClickListener and MemberLongClickListener, which all share this
 * adapter's inEditMode flag and activity.
 */
package com.obtetor.chatui.activity;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtetor.chatui.R;
import com.obtetor.chatui.domain.CardItem;
import com.easemob.chat.EMChatManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 群成员Adapter
 * 
 */
class GroupMembersAdapter extends ArrayAdapter {
	private int itemLayoutRes = 0;
	/**
	 * Removal mode flag. EnableEditClickListener sets it, RemoveMemberRunnable2 clears it after
	 * sending a request, and every getView reads it.
	 */
	public boolean inEditMode;
	final GroupDetailsActivity activity;
	private List items;

	public GroupMembersAdapter(GroupDetailsActivity activity, Context context,
			int textViewResourceId, List objects) {
		super(context, textViewResourceId, objects);
		this.activity = activity;
		items = objects;
		itemLayoutRes = textViewResourceId;
		inEditMode = false;
	}

	@Override
	public int getCount() {
		// Adds two slots for the add and remove cells. With 3 members the count is 5: positions 0
		// to 2 are members, 3 is add and 4 is remove.
		return super.getCount() + 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder(activity);
			convertView = LayoutInflater.from(getContext()).inflate(
					itemLayoutRes, null);
			holder.avatar = (ImageView) convertView
					.findViewById(R.id.iv_avatar);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.tv_username);
			holder.teacherIcon = (ImageView) convertView
					.findViewById(R.id.teacher_icon);
			holder.selectedIcon = (ImageView) convertView
					.findViewById(R.id.selectedIcon);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final LinearLayout ll = (LinearLayout) convertView
				.findViewById(R.id.ll_user);
		// Cells are recycled, so the teacher badge and long-click listener are reset before each
		// bind; member rows set them again below.
		holder.teacherIcon.setVisibility(View.GONE);
		ll.setOnLongClickListener(null);
		if (position == getCount() - 1) {
			holder.nameText.setText("");
			holder.avatar.setImageResource(R.drawable.group_member_remove);

			// Only the group owner, matched against the current chat user, sees the control cells.
			if (!activity.group.getOwner().equals(
					EMChatManager.getInstance().getCurrentUser())) {
				convertView.setVisibility(View.GONE);
			} else {
				if (inEditMode) {
					convertView.setVisibility(View.GONE);
				} else {
					convertView.setVisibility(View.VISIBLE);
					convertView.findViewById(R.id.selectedIcon).setVisibility(
							View.INVISIBLE);
				}
				final String st13 = activity.getResources().getString(
						R.string.group_delete_member_clicked);
				ll.setOnClickListener(new EnableEditClickListener(this, st13));
			}
		} else if (position == getCount() - 2) {
			holder.nameText.setText("");
			holder.avatar.setImageResource(R.drawable.group_member_add);
			if (!activity.group.getOwner().equals(
					EMChatManager.getInstance().getCurrentUser())) {
				convertView.setVisibility(View.GONE);
			} else {
				if (inEditMode) {
					convertView.setVisibility(View.GONE);
				} else {
					convertView.setVisibility(View.VISIBLE);
					convertView.findViewById(R.id.selectedIcon).setVisibility(
							View.INVISIBLE);
				}
				final String st14 = activity.getResources().getString(
						R.string.group_add_member_clicked);
				ll.setOnClickListener(new AddMembersClickListener(this, st14));
			}
		} else {
			// CardItem fields are used as stored: remark is the shown name, code the avatar image
			// URI, name the user id, and status the duty checked for the badge.
			final CardItem user = (CardItem) getItem(position);
			final String muserRemark = user.getRemark();
			final String muserName = user.getCode();
			final String userId = user.getName();
			final String muserDuty = user.getStatus();
			convertView.setVisibility(View.VISIBLE);
			ll.setVisibility(View.VISIBLE);
			Log.i(GroupDetailsActivity.TAG, "getView " + muserDuty);
			holder.nameText.setText(muserRemark);
			// The badge shows only when status equals the escaped literal; a null or empty status
			// hides it.
			if (muserDuty != null && muserDuty.length() > 0
					&& muserDuty.equals("\u6559\u5e08")) {
				holder.teacherIcon.setImageResource(R.drawable.teacher_icon);
				holder.teacherIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
				holder.teacherIcon.setVisibility(View.VISIBLE);
			} else {
				holder.teacherIcon.setVisibility(View.GONE);
			}
			ImageLoader
					.getInstance()
					.displayImage(
							muserName,
							holder.avatar);
			if (inEditMode) {
				convertView.findViewById(R.id.selectedIcon).setVisibility(
						View.VISIBLE);
			} else {
				convertView.findViewById(R.id.selectedIcon).setVisibility(
						View.INVISIBLE);
			}
			final String st15 = activity.getResources().getString(
					R.string.member_cannot_remove_self);
			final String st16 = activity.getResources().getString(
					R.string.member_removing);
			final String DeletingData = activity.getResources().getString(
					R.string.member_remove_failed);
			activity.getResources().getString(R.string.group_member_label);
			// The remark fills MemberClickListener's groupId slot. st16 becomes the progress
			// message and DeletingData the prefix of failure toasts.
			ll.setOnClickListener(new MemberClickListener(this, userId, st15,
					muserRemark, user, st16, DeletingData));

			// Only member rows get a long-press handler; the control cells had theirs cleared
			// above.
			ll.setOnLongClickListener(new MemberLongClickListener(this,
					userId));
		}
		return convertView;
	}

}
