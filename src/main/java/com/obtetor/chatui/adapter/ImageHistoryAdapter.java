/*
 * Shows ClassInfo records in a RecyclerView as message_item rows, followed by an optional
 * load-more footer. The footer is counted only while footerVisible is set, and it sits at the
 * position equal to the data count. Its look follows the loading flag. setFooterVisible and
 * setLoading redraw the list only when a flag actually changes, so callers toggle them around a
 * paged load.
 */
package com.obtetor.chatui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.R;
import com.obtetor.chatui.domain.ClassInfo;

import java.util.List;

public class ImageHistoryAdapter extends RecyclerView.Adapter{
	static final String TAG = AssessRecordAdapter.class.getSimpleName();
	private String userId;
	Context context;
	private boolean loading;
	private boolean footerVisible;
	private List items;
	private final int typeDefault = Integer.MIN_VALUE;
	/**
	 * The footer type lies near Integer.MIN_VALUE, so it cannot collide with the type 0 that
	 * super.getItemViewType gives data rows.
	 */
	private final int typeFooter = Integer.MIN_VALUE + 1;
	private final int typeTwo = 2;
	private final int typeThree = 3;
	private final int typeFour = 4;
	
	public ImageHistoryAdapter(Context context, List list) {
		super();
		this.context = context;
		this.items = list;
		userId = Settings.getInstance().getCurrentUserId();
	}

	@Override
	public int getItemCount() {

		// For example, 5 records with the footer shown give 6 rows, and the footer is at position
		// 5.
		return items.size() + (footerVisible?1:0);
	}

	@Override
	public int getItemViewType(int position) {
		// Every other position falls through to super, so all data rows share one view type and
		// one layout.
		if (position == getDataCount() && footerVisible) {
			return  typeFooter;
		}
		return super.getItemViewType(position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		
		RecyclerView.ViewHolder viewHolder = null;
		if (viewType == typeFooter) {
			View v = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.load_more_footer, parent, false);
			viewHolder = new ImageLoadingViewHolder(this, v);
		} else {
			View v = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.message_item, parent, false);
			viewHolder = new MessageViewHolder(v);
		}

		return viewHolder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof MessageViewHolder) {
			ClassInfo item = (ClassInfo) items.get(position);
			((MessageViewHolder) holder).titleView.setText(item.getId());
			((MessageViewHolder) holder).subtitleView.setText(item.getName());
			// Items with at least one image get a marker appended to the description in countView.
			// countView is also the tap target that opens those images.
			if (!item.getImagePaths().isEmpty()) {
				((MessageViewHolder) holder).countView.setText(item.getDescription() + " 图");
			} else {
				((MessageViewHolder) holder).countView.setText(item.getDescription());
			}
			((MessageViewHolder) holder).timeView.setText(item.getAddress());
			((MessageViewHolder) holder).statusView.setText(item.getPhone());
			((MessageViewHolder) holder).extraView.setText(item.getAvatar());
			((MessageViewHolder) holder).countView.setOnClickListener(new ImageClickListener(this, item));
		}else{
			// While loading, the footer shows a spinning bar and the loading label; otherwise it
			// hides the bar and shows the idle label.
			if (loading) {
				((ImageLoadingViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
				((ImageLoadingViewHolder) holder).progressBar
						.showProgress();
				((ImageLoadingViewHolder) holder).label
						.setText(R.string.load_more_footer2);
			} else {
				((ImageLoadingViewHolder) holder).progressBar.hideProgress();
				((ImageLoadingViewHolder) holder).progressBar.setVisibility(View.GONE);
				((ImageLoadingViewHolder) holder).label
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
	 * Updates both flags without notifying the adapter, so the footer only reflects them after a
	 * later change notification.
	 */
	public void setLoadingAndFooter(boolean state1, boolean state2) {
		if(this.loading != state1 || this.footerVisible != state2){
			this.loading = state1;
			this.footerVisible = state2;
		}else{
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
	 * Counts records only, excluding the footer; getItemViewType uses this as the footer's
	 * position.
	 */
	public int getDataCount() {
		return items.size();
	}
	public boolean isLoading() {
		return loading;
	}
}
