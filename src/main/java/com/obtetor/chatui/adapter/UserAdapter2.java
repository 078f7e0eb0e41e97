/*
 * Shows User items as an avatar and a scrolling label per row, reusing recycled views.
 */
package com.obtetor.chatui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obtetor.chatui.R;
import com.obtetor.chatui.domain.User;
import com.obtetor.chatui.utils.CommonUtils;
import com.obtetor.chatui.utils.ImageAndCookieUtils;
import com.obtetor.chatui.widget.view.ScrollAlwaysTextView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class UserAdapter2 extends BaseListAdapter {
	private Context context;
	public UserAdapter2(Context context,List list) {
		super(context,list);
		this.context=context;
	}
	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.line_list_item, parent, false);
		}
		ImageView headPic = ViewCache.findCachedView(convertView, R.id.iv_head);
		ScrollAlwaysTextView nameText = ViewCache.findCachedView(convertView, R.id.tv_select_type);
		User user=(User)getItem(position);
		String nick;
		// The label shows the company, unless CommonUtils.isEmpty2 returns true for it, in which
		// case the nick is used.
		if(CommonUtils.isEmpty2(user.getCompany())){
			nick=user.getNick();
		}else{
			nick=user.getCompany();
		}
		// Universal Image Loader fetches the avatar using the shared display options and sets it
		// on headPic asynchronously, so the image can appear after the row is returned.
		ImageLoader.getInstance().displayImage(user.getAvatar(), headPic,ImageAndCookieUtils.getDisplayOptions());
		nameText.setText(nick);
		return convertView;
	}
}
