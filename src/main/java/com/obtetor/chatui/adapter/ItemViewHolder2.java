/*
 * Holds the text views of one LoadMoreAdapter data row, looked up once when the row is created.
 */
package com.obtetor.chatui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obtetor.chatui.R;

public class ItemViewHolder2 extends RecyclerView.ViewHolder {
	public TextView nameText;
	public TextView codeText;
	public TextView deptText;
	public TextView timeText;
	public TextView hiddenText;
	public TextView statusText;

	public ItemViewHolder2(View v) {
		super(v);
		nameText = (TextView) v.findViewById(R.id.knowledge_name);
		codeText = (TextView) v.findViewById(R.id.knowledge_code);
		deptText = (TextView) v.findViewById(R.id.knowledge_dept);
		timeText = (TextView) v.findViewById(R.id.knowledge_time);
		hiddenText = (TextView) v.findViewById(R.id.knowledge_id);
		// hiddenText is set GONE right away, so it takes no space in the row but stays reachable
		// through the holder.
		hiddenText.setVisibility(View.GONE);
		statusText = (TextView) v.findViewById(R.id.knowledge_state);
	}

	@Override
	public String toString() {
		// Appends the name text to the default holder description.
		return super.toString() + " '" + nameText.getText();
	}
}
