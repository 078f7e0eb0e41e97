/*
 * Renders Approver items as single text rows, reusing a recycled row or inflating
 * select_list_item, and styles the final row differently from all earlier ones.
 */
package com.obtetor.chatui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtetor.applib.model.Approver;
import com.obtetor.chatui.R;

import java.util.List;

public class ApproverAdapter2 extends BaseListAdapter {
	private Context context;
	public ApproverAdapter2(Context context,List list) {
		super(context,list);
		this.context=context;
	}
	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.select_list_item, parent, false);
		}
		Approver approver=(Approver)getItem(position);
		TextView nameText = ViewCache.findCachedView(convertView, R.id.tv_select_type);
		// The last position (getCount()-1) shows the plain name in the _black color resource, and
		// every earlier row shows the name plus "  >" in the _green resource. With three items,
		// rows 0 and 1 get the suffix and row 2 does not. Both branches set the color and the
		// text, so a recycled view never keeps the other style.
		if(position==getCount()-1){
			nameText.setTextColor(context.getResources().getColor(R.color.bpaas_lib_color_black));
			nameText.setText(approver.getName());
		}else{
		nameText.setTextColor(context.getResources().getColor(R.color.bpaas_lib_color_green));
		nameText.setText(approver.getName()+"  >");
		}
		return convertView;
	}
}
