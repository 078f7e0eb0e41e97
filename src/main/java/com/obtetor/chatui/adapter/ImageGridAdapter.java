package com.obtetor.chatui.adapter;

import com.obtetor.chatui.R;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.obtetor.chatui.utils.upload.AttachmentStore;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Grid over AttachmentStore.imagePaths, plus a trailing add cell while there are fewer
 * than nine images.
 */
public class ImageGridAdapter extends BaseAdapter {
	private LayoutInflater inflater;

	private int lastPosition = -1;

	private Context context;
	/**
	 * A message with what == 1 refreshes this grid.
	 */
	Handler handler = new GridHandler(this);

	public ImageGridAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		this.context = context;
	}

	@Override
	public int getCount() {
		// at most 9 cells; below that one extra cell for the add button
		if (AttachmentStore.imagePaths.size() == 9) {
			return 9;
		}
		// For example, 3 paths give 4 cells, the fourth being the add cell.
		return AttachmentStore.imagePaths.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0L;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		GridViewHolder gridViewHolder;
		if (view == null) {
			view = inflater.inflate(R.layout.item_published_grida, viewGroup, false);
			gridViewHolder = new GridViewHolder(this);
			gridViewHolder.image = (ImageView)view.findViewById(R.id.item_grida_image);
			view.setTag(gridViewHolder);
		}
		else{
			gridViewHolder = (GridViewHolder)view.getTag();
		}

		ImageLoader instance = ImageLoader.getInstance();
		// The cell right after the last path is the add cell; with 9 paths getCount stops at 9, so
		// no such position exists.
		if (position == AttachmentStore.imagePaths.size()) {
			instance.displayImage("drawable://2130837855", gridViewHolder.image);
			// With eight images the add cell falls in the ninth slot and stays visible.
			if(position == 8)
				gridViewHolder.image.setVisibility(View.VISIBLE);
		}
		else{
			instance.displayImage((String)AttachmentStore.imagePaths.get(position), gridViewHolder.image);
		}

		return view;
	}
}
