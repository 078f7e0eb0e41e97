/*
 * Feeds ImageGridFragment's grid. Position 0 is a fixed camera tile, and positions 1 to n show
 * fragment.eventList shifted by one. Cell height comes from setItemHeight, which
 * ImageGridLayoutListener calls once the grid width is known. All cells share one layoutParams
 * object. Thumbnails load through fragment.imageLoader, and each cell's views are cached in an
 * ImageGridViewHolder stored as the view's tag.
 */
package com.obtetor.chatui.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtetor.chatui.R;
import com.obtetor.chatui.domain.Event;
import com.obtetor.chatui.widget.RecyclingImageView;
import com.easemob.util.DateUtils;
import com.easemob.util.TextFormater;

class ImageGridAdapter extends BaseAdapter {
	private final Context context;
	/**
	 * Stays 0 until setItemHeight runs. Until then layoutParams is MATCH_PARENT in both
	 * directions.
	 */
	private int itemHeight = 0;
	private RelativeLayout.LayoutParams layoutParams;
	final ImageGridFragment fragment;

	public ImageGridAdapter(ImageGridFragment fragment1, Context context) {
		super();
		this.fragment = fragment1;
		this.context = context;
		layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
	}

	public void setItemHeight(int height) {
		// An unchanged height returns early, which avoids rebuilding the params, resizing the
		// loader and redrawing the whole grid.
		if (height == itemHeight) {
			return;
		}
		itemHeight = height;
		layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, itemHeight);
		fragment.imageLoader.setImageSize(height);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// The extra 1 is the camera tile, so an empty eventList still gives a count of 1.
		return fragment.eventList.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		// Position 0 (the camera tile) has no item. For example, position 3 returns
		// eventList.get(2).
		return position == 0 ? null : fragment.eventList.get(position - 1);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageGridViewHolder holder;
		// A new cell is inflated once and its child views are looked up and cached. Recycled cells
		// reuse the holder from their tag.
		if (convertView == null) {
			holder = new ImageGridViewHolder(ImageGridAdapter.this);
			convertView = LayoutInflater.from(context).inflate(R.layout.grid_item_image, parent,
					false);
			holder.image = (RecyclingImageView) convertView.findViewById(R.id.image);
			holder.checkMark = (ImageView) convertView.findViewById(R.id.check_mark);
			holder.timeText = (TextView) convertView.findViewById(R.id.time);
			holder.sizeText = (TextView) convertView.findViewById(R.id.size);
			holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			holder.image.setLayoutParams(layoutParams);
			convertView.setTag(holder);
		}
		else {
			holder = (ImageGridViewHolder) convertView.getTag();
		}

		// A recycled cell may still carry params for an older height, so the current shared params
		// are applied again.
		if (holder.image.getLayoutParams().height != itemHeight) {
			holder.image.setLayoutParams(layoutParams);
		}

		String tabName = fragment.getResources().getString(R.string.Chat_Camera);
		// The camera tile hides the check mark and time and shows the Chat_Camera label in the
		// size text.
		if (position == 0) {
			holder.checkMark.setVisibility(View.GONE);
			holder.timeText.setVisibility(View.GONE);
			holder.sizeText.setText(tabName);
			holder.image.setImageResource(R.drawable.tf_plugin_video_default);

		}
		else {
			holder.checkMark.setVisibility(View.VISIBLE);
			Event event = (Event) fragment.eventList.get(position - 1);
			holder.timeText.setVisibility(View.VISIBLE);
			// event.end is formatted with DateUtils.toTime and event.start with
			// TextFormater.getDataSize. Visibility is set back to VISIBLE because a recycled
			// camera tile had these views hidden.
			holder.timeText.setText(DateUtils.toTime(event.end));
			holder.sizeText.setText(TextFormater.getDataSize(event.start));
			// The placeholder is set first so a recycled cell does not keep showing its previous
			// image while imageLoader fetches event.content.
			holder.image.setImageResource(R.drawable.de_plugin_video_default);
			fragment.imageLoader.loadImage(event.content, holder.image);

		}
		return convertView;
	}
}
