/*
 * Lists User entries in a RecyclerView with an optional load-more footer, using the same footer
 * rules as ImageHistoryAdapter. Each bound row shows name, nick and avatar. The container opens
 * the user's profile, and the action button goes through AddFriendClickListener. The button is
 * hidden on the signed-in user's row, shows a disabled chat label when the username is a key in
 * ChatHelper's user map, and otherwise shows an enabled add label.
 */
package com.obtetor.chatui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.obtetor.chatui.ChatHelper;
import com.obtetor.chatui.ObtetorApplication;
import com.obtetor.chatui.R;
import com.obtetor.chatui.domain.User;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class UserListAdapter extends RecyclerView.Adapter implements
		OnClickListener {
	static final String TAG = UserListAdapter.class.getSimpleName();
	/**
	 * The constructor casts the context, so it must be an Activity; both click listeners read this
	 * field to start screens.
	 */
	Activity activity;
	private List users;
	/**
	 * onClick does nothing while this stays null.
	 */
	private ItemClickListener listener = null;

	private boolean loading;
	private boolean footerVisible;
	private final int typeDefault = Integer.MIN_VALUE;
	private final int typeFooter = Integer.MIN_VALUE + 1;
	private final int typeTwo = 2;
	private final int typeThree = 3;
	private final int typeFour = 4;

	public UserListAdapter(Context context, List users) {
		super();
		this.activity = (Activity) context;
		this.users = users;
	}

	@Override
	public int getItemCount() {

		// For example, 3 users plus a visible footer give 4 rows, and the footer is at index 3.
		return users.size() + (footerVisible ? 1 : 0);
	}

	@Override
	public int getItemViewType(int position) {

		if (position == getDataCount() && footerVisible) {
			return typeFooter;
		}
		return super.getItemViewType(position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		RecyclerView.ViewHolder viewHolder = null;

		if (viewType == typeFooter) {
			View v = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.load_more_footer, parent, false);
			viewHolder = new UserLoadingViewHolder(this, v);
		} else {
			View v = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.item_dialog_view, parent, false);
			// Every data row's root view sends its clicks to this adapter's onClick.
			v.setOnClickListener(this);
			viewHolder = new UserViewHolder(v);
		}

		return viewHolder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof UserViewHolder) {
			final User user = (User) users.get(position);
			((UserViewHolder) holder).nameView.setText(user.getUsername());
			((UserViewHolder) holder).avatarView
					.setImageResource(R.drawable.main_headpic_defaultlogo);
			((UserViewHolder) holder).nickView.setText(user.getNick());
			// The default picture set just before stays visible until ImageLoader replaces it, so
			// a recycled row does not show the previous user's avatar in the meantime.
			ImageLoader.getInstance().displayImage(user.getAvatar(),
					((UserViewHolder) holder).avatarView);
			((UserViewHolder) holder).container
					.setOnClickListener(new UserInfoClickListener(this, user));

			// The username decides the button: the user's own row hides it, and other rows are
			// styled by whether they are already in the user map.
			if (ObtetorApplication.getInstance().getUserName()
					.equals(user.getUsername())) {
				((UserViewHolder) holder).actionButton.setVisibility(View.GONE);
			} else {
				if (((ChatHelper) ChatHelper
						.getInstance()).getUserMap().containsKey(
						user.getUsername())) { // 已经是好友
					((UserViewHolder) holder).actionButton.setEnabled(false);
					((UserViewHolder) holder).actionButton
							.setText(activity.getResources().getString(
									R.string.chat));
					((UserViewHolder) holder).actionButton
							.setTextColor(activity.getResources().getColor(
									R.color.textColor2));
					((UserViewHolder) holder).actionButton
							.setBackgroundResource(R.drawable.editbox_background_normal);
				} else {

					((UserViewHolder) holder).actionButton.setEnabled(true);
					((UserViewHolder) holder).actionButton
							.setBackgroundResource(R.drawable.button_style_1);
					((UserViewHolder) holder).actionButton
							.setTextColor(Color.WHITE);
					((UserViewHolder) holder).actionButton
							.setText(activity.getResources().getString(R.string.add));
				}
			}
			// The User stored as the row's tag is what onClick hands to the listener.
			holder.itemView.setTag(user);
			((UserViewHolder) holder).actionButton
					.setOnClickListener(new AddFriendClickListener(this, user));
		} else {
			// While loading, the footer shows a spinning bar and the loading label; otherwise it
			// hides the bar and shows the idle label.
			if (loading) {
				((UserLoadingViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
				((UserLoadingViewHolder) holder).progressBar
						.showProgress();
				((UserLoadingViewHolder) holder).label
						.setText(R.string.load_more_footer2);
			} else {
				((UserLoadingViewHolder) holder).progressBar.hideProgress();
				((UserLoadingViewHolder) holder).progressBar.setVisibility(View.GONE);
				((UserLoadingViewHolder) holder).label
						.setText(R.string.load_more_footer);
			}
		}
	}

	public void setFooterVisible(boolean footerVisible) {
		if (this.footerVisible != footerVisible) {
			this.footerVisible = footerVisible;
			notifyDataSetChanged();
		}
	}

	/**
	 * Sets both flags with no notify call, so the footer only picks them up at the next data
	 * change notification.
	 */
	public void setLoadingAndFooter(boolean state1, boolean state2) {
		if (this.loading != state1 || this.footerVisible != state2) {
			this.loading = state1;
			this.footerVisible = state2;
		} else {
			return;
		}
	}

	public void setLoading(boolean loading) {
		if (this.loading != loading) {
			this.loading = loading;
			notifyDataSetChanged();
		}
	}

	/**
	 * Counts users only, excluding the footer; this is also the footer's position.
	 */
	public int getDataCount() {
		return users.size();
	}

	public boolean isLoading() {
		return loading;
	}

	@Override
	public void onClick(View v) {

		// Forwards a row tap with the row's tag cast to String.
		if (listener != null)
			listener.onItemClick(v, (String) v.getTag());
	}
}
