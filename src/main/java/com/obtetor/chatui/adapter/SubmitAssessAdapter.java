/*
 * Lists SubmitStudentAssessItem entries. Each row shows a content name, an optional child line, a
 * signed score and a marker for entries not yet synced. Names with attached images become
 * clickable and open them through ImageClickListener2. That listener reads the context field,
 * which must be a FragmentActivity for the dialog to open.
 */
package com.obtetor.chatui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtetor.chatui.R;
import com.obtetor.chatui.domain.SubmitStudentAssessItem;

import java.util.ArrayList;
import java.util.List;

public class SubmitAssessAdapter extends BaseAdapter {
	private List items;
	private LayoutInflater inflater;
	/**
	 * Package-private so that ImageClickListener2 can reach it.
	 */
	Context context;
	public SubmitAssessAdapter(Context context, List items) {
		inflater = LayoutInflater.from(context);
		this.context=context;
		this.items=items;
	}	
	public void removeItem(int position) {
		items.remove(position);
		this.notifyDataSetChanged();
	}
	
	public SubmitStudentAssessItem getAssessItem(int position) {
		return  (SubmitStudentAssessItem)items.get(position);
	}
	
	@Override
	public int getCount() {
		return items.size();
	}
	@Override
	public Object getItem(int position) {
		return getAssessItem(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AssessViewHolder2 holder;
		if (convertView == null) {
			holder = new AssessViewHolder2(this);
			convertView = inflater.inflate(R.layout.student_assess_list_item, null);
			holder.nameView=(TextView) convertView.findViewById(R.id.tv_class);
			holder.childView=(TextView) convertView.findViewById(R.id.tv_student);
			holder.scoreView=(TextView) convertView.findViewById(R.id.tv_score);
			holder.syncView=(ImageView) convertView.findViewById(R.id.iv_sync);
			convertView.setTag(holder);
		} else {
			holder = (AssessViewHolder2) convertView.getTag();
		}
		SubmitStudentAssessItem assessItem=(SubmitStudentAssessItem) items.get(position);
		ArrayList images=assessItem.getImagePathArray();
		// getImagePathArray() must not return null here. With no images, the listener is cleared
		// and the view made non-clickable, so a recycled view does not keep another row's click.
		// With images, a fixed suffix is appended and a new listener holds this row's list.
		if(images.isEmpty()){
			holder.nameView.setText(assessItem.getContentName());
			holder.nameView.setOnClickListener(null);
			holder.nameView.setClickable(false);
     	}else{
     		holder.nameView.setText(assessItem.getContentName()+"图");
     		View.OnClickListener listener=new ImageClickListener2(this,images);
     		holder.nameView.setOnClickListener(listener);
     	}
		String child=assessItem.getChild();
		// The child line is hidden when empty. getType() must not be null, since equals is called
		// on it. For type "dorm" with a bed name, the bed name is appended in parentheses: child
		// "A" and bed "3" give "A(3)".
		if(TextUtils.isEmpty(child)){
			holder.childView.setVisibility(View.GONE);
		}else{
			if(assessItem.getType().equals("dorm")&&!TextUtils.isEmpty(assessItem.getBedName())){
			holder.childView.setVisibility(View.VISIBLE);
			holder.childView.setText(child+"("+assessItem.getBedName()+")");			
			}else{
			holder.childView.setVisibility(View.VISIBLE);
			holder.childView.setText(child);
			}
		}		
		Log.v("ISsync", "是否同步："+Boolean.toString(assessItem.getSync()));
		Log.v("ISsync", "键值对："+assessItem.getSubmitId());
		// Positive and negative scores use "%+4.2f" with an explicit sign, so 2.5 gives "+2.50"
		// and -1 gives "-1.00". Zero formats 0-score without a sign. This turns -0.0 into 0.0, so
		// the row shows "0.00" rather than "-0.00".
		if(assessItem.getScore()>0){
			holder.scoreView.setText(String.format("%+4.2f", assessItem.getScore())+"分");
		}else if(assessItem.getScore()==0){
			holder.scoreView.setText(String.format("%4.2f", 0-assessItem.getScore())+"分");
		}else{
			holder.scoreView.setText(String.format("%+4.2f", assessItem.getScore())+"分");
		}
		// Positive scores get one color; zero and negative scores get the other.
		if(assessItem.getScore()>0){
			holder.scoreView.setTextColor(0xFF16BF4C);
		}else{
			holder.scoreView.setTextColor(0xFFFF4F51);
		}
		// The marker shows when the entry is not synced. INVISIBLE rather than GONE keeps its
		// space, so the other views stay in place across rows.
		if(assessItem.getSync()==false){
			holder.syncView.setVisibility(View.VISIBLE);
		}else{
			holder.syncView.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}
}
