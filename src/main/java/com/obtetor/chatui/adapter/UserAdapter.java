/*
 * A plain list adapter over a list of User. Each row shows the user's avatar, loaded by URL
 * through ImageLoader, and the company name, or the nick when the company is empty. Views are
 * inflated once and cached in a UserViewHolder2 tag for recycled rows.
 */
package com.obtetor.chatui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtetor.chatui.R;
import com.obtetor.chatui.domain.User;
import com.obtetor.chatui.utils.CommonUtils;
import com.obtetor.chatui.utils.ImageAndCookieUtils;
import com.obtetor.chatui.utils.LogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class UserAdapter extends BaseAdapter {

	/**
	 * Held by reference, so a caller that changes this list must call notifyDataSetChanged.
	 */
	private List users;
	private LayoutInflater inflater;

	public UserAdapter(Context context, List users) {
		inflater = LayoutInflater.from(context);
		this.users = users;
	}

	public User getUser(int position) {
		return (User) users.get(position);
	}

	@Override
	public int getCount() {
		return users.size();
	}

	@Override
	public Object getItem(int position) {
		return getUser(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they shift when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		UserViewHolder2 holder;
		if (convertView == null) {
			holder = new UserViewHolder2();
			// Inflating with a null parent ignores the layout's root layout params.
			convertView = inflater.inflate(R.layout.item_contact, null);

			holder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			convertView.setTag(holder);
		} else {
			holder = (UserViewHolder2) convertView.getTag();
		}
		User user = (User) users.get(position);
		// Logs each bound username at warn level under the tag "dev".
		LogUtils.logWarn("dev",user.getUsername());
		ImageLoader.getInstance().displayImage(user.getAvatar(), holder.avatar ,
				ImageAndCookieUtils.getDisplayOptions());

		// The company wins when non-empty. For example, company "Acme" shows "Acme", and an empty
		// company shows the nick.
		String name =  CommonUtils.isEmpty(user.getCompany())?user.getNick():user.getCompany();
		holder.nameView.setText(name);

		return convertView;
	}

}
