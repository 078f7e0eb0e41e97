/*
 * Caches the views of an item_dialog_view row for UserListAdapter. Avatar, name and nick are
 * public fields. The action button and container are package-private and get their click listeners
 * from the adapter during each bind.
 */
package com.obtetor.chatui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtetor.chatui.R;

public class UserViewHolder extends RecyclerView.ViewHolder{
	
	public ImageView avatarView;
	public TextView nameView;
	public TextView nickView;
	Button actionButton;
	RelativeLayout container;
	
	public UserViewHolder(View view) {
		super(view);
		
		avatarView = (ImageView) view.findViewById(R.id.avatar);
		nameView = (TextView) view.findViewById(R.id.name);
		// The adapter relabels, restyles, enables or hides this button for each bound user.
		actionButton = (Button) view.findViewById(R.id.btn_add_friend);
		container = (RelativeLayout) view.findViewById(R.id.container_add_friend);
		nickView = (TextView) view.findViewById(R.id.nick);
		
	}

	@Override
	public String toString() {
		return super.toString() + " '" + nameView.getText();
	}
}
