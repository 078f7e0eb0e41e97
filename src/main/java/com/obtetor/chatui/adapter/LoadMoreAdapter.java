package com.obtetor.chatui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obtetor.applib.model.KnowledgePoint;
import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.R;

import java.util.List;

/**
 * Adapter of KnowledgePoint rows with an optional status footer after the last data row.
 */
public class LoadMoreAdapter extends RecyclerView.Adapter {
	private static final String TAG = KnowledgeAdapter.class.getSimpleName();
	private Context context;
	private List items;
	private String userId;

	/**
	 * typeFooter is Integer.MIN_VALUE + 1. onCreateViewHolder treats every other view type as a
	 * data row.
	 */
	private final int typeNone = Integer.MIN_VALUE;
	private final int typeFooter = typeNone + 1;

	private final int pageSize=2;
	private boolean showFooter;
	private boolean loading;

	public LoadMoreAdapter(Context context, List items) {
		this.context=context;
		this.items=items;
		this.userId=Settings.getInstance().getCurrentUserId();
	}
	
	// number of rows, the footer included
	@Override
	public int getItemCount() {
		return items.size()+ ((showFooter) ? 1 : 0);
	}

	// view type of a row; the row after the data is the footer
	@Override
	public int getItemViewType(int position) {
		// The footer sits at index getDataCount(). For example, 5 items with the footer make rows
		// 0..5, with the footer at 5. When showFooter is false, that index is not a row.
		if (position == getDataCount() && showFooter) {
			return typeFooter;
		}
		return super.getItemViewType(position);
	}

	// creates the holder for a view type
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder;
		if (viewType == typeFooter) {
			View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.knowledge_footer_holder, parent, false);
			holder = new FooterViewHolder(this,v);
		} else {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.approver_list_item, parent, false);
			holder = new ItemViewHolder2(view);
		}
		return holder;
	}

	// binds a data row or the footer
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The holder's class decides the binding. Any holder that is not an ItemViewHolder2 is
		// cast to FooterViewHolder.
		if (holder instanceof ItemViewHolder2) {
			KnowledgePoint point = (KnowledgePoint) items.get(position);
			((ItemViewHolder2) holder).nameText.setText(point.getName());
			((ItemViewHolder2) holder).codeText.setText(point.getCode());
			((ItemViewHolder2) holder).deptText.setText(point.getDept());
			((ItemViewHolder2) holder).timeText.setText(point.getTime());
			((ItemViewHolder2) holder).statusText.setText(point.getStatus());
		} else {
			// While loading, the footer shows the progress bar and the loading text. Otherwise it
			// hides the bar with GONE and shows the idle text.
			if (loading) {
				((FooterViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
				((FooterViewHolder) holder).progressBar.showProgress();
				((FooterViewHolder) holder).statusText.setText(R.string.card_view_state_loading);
			} else {
				((FooterViewHolder) holder).progressBar.hideProgress();
				((FooterViewHolder) holder).progressBar.setVisibility(View.GONE);
				((FooterViewHolder) holder).statusText.setText(R.string.card_view_state_idle);
			}
		}

	}
	/**
	 * notifyDataSetChanged() is called only when the value actually changes, so repeated calls with the same value do
	 * nothing.
	 */
	public void setShowFooter(boolean show) {
		if (this.showFooter != show) {
			this.showFooter = show;
			notifyDataSetChanged();
		}
	}
	/**
	 * Stores both flags without calling notifyDataSetChanged(), unlike setShowFooter and setLoading.
	 */
	public void updateState(boolean loading, boolean showFooter) {
		if (this.loading != loading || this.showFooter != showFooter) {
			this.loading = loading;
			this.showFooter = showFooter;
		}
	}
	/**
	 * As in setShowFooter, notifyDataSetChanged() runs only when the flag changes.
	 */
	public void setLoading(boolean loading) {
		if (this.loading != loading) {
			this.loading = loading;
			notifyDataSetChanged();
		}
	}
	public int getDataCount() {
		return items.size();
	}
	public boolean isLoading() {
		return loading;
	}
}
