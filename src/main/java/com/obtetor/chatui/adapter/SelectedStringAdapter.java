/*
 * Shows a list of strings, each with a left icon that marks whether its row is the one selected
 * position fixed at construction.
 */
package com.obtetor.chatui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtetor.chatui.R;

import java.util.List;

public class SelectedStringAdapter extends BaseListAdapter {
	private  static final  String TAG= SelectedStringAdapter.class.getSimpleName();
	private Context context;
	/**
	 * Set only by the constructor. A value outside 0 to count-1, such as -1, marks no row.
	 */
	private int selectedPosition;
	public SelectedStringAdapter(Context context, List list,int selectedPosition) {
		super(context, list);
		this.context = context;
		this.selectedPosition=selectedPosition;
	}
	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Items must be Strings, or this cast throws.
		String approver= (String) getItem(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.pop_list_item2, parent, false);
		}
		ImageView leftIcon = ViewCache.findCachedView(convertView, R.id.icon_select);
		// Both branches set the icon, so a view recycled from the selected row is reset to the
		// normal icon.
		if(position==selectedPosition){
			leftIcon.setImageResource(R.drawable.pop_icon_select);
		}else{
			leftIcon.setImageResource(R.drawable.pop_icon_normal);
		}
		TextView nameText = ViewCache.findCachedView(convertView, R.id.item_title);
		nameText.setText(approver);
		return convertView;
	}
}
