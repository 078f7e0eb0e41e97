/*
 * Binds search results, each a Map with a "text" entry, into point_search_item rows. Once
 * bindTarget has set an EditText and a prefix, the first binding of row 0 writes the prefix and
 * that row's text into the EditText. A counter makes this auto-selection happen once for the
 * adapter's life.
 */
package com.obtetor.chatui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.obtetor.chatui.R;

import java.util.List;
import java.util.Map;

public class PointListAdapter extends SimpleAdapter {

	private EditText targetEdit;
	private String prefix;
	private int autoSelectCount = 0;
	private String itemText;
	private LayoutInflater inflater;

	private Context context;
	private List items;

	/**
	 * The data list is kept as items so getView can read each row's "text" value directly.
	 */
	public PointListAdapter(Context context, List data, int resource, String[] from, int[] to) {
		super(context, data, resource, from, to);
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.items = data;
	}

	/**
	 * Call before the list is first drawn; otherwise row 0's one-time auto-selection passes with
	 * nothing written.
	 */
	public void bindTarget(EditText edit, String prefixStr) {
		targetEdit = edit;
		prefix = prefixStr;
	}

	public int getCount() {
		return super.getCount();
	}

	@Override
	public View getDropDownView(int position, View view, ViewGroup parent) {
		throw new RuntimeException("Stub!");
	}

	@Override
	public Filter getFilter() {
		throw new RuntimeException("Stub!");
	}

	public Object getItem(int position) {
		return super.getItem(position);
	}

	public long getItemId(int position) {
		return super.getItemId(position);
	}

	public View getView(int position, View view, ViewGroup parent) {
		// A new row is inflated against the parent without attaching it, and its holder is created
		// below only when the tag is empty.
		if (view == null) {
			view = inflater.inflate(R.layout.point_search_item, parent, false);
		}
		PointItemHolder holder = (PointItemHolder) view.getTag();
		if (holder == null) {
			holder = new PointItemHolder();
			holder.text = (TextView) view.findViewById(R.id.name);
			holder.container = (RelativeLayout) view.findViewById(R.id.container_to_group);
			view.setTag(holder);
		}

		// Each entry must be a Map whose "text" value is a String, or the casts throw.
		itemText = (String) ((Map<String, String>) items.get(position)).get("text");
		// Every row starts with the orange background, so a recycled view never keeps the
		// highlight from earlier.
		holder.container.setBackgroundResource(R.drawable.popup_sel_bg_orange);
		// Only the first binding of position 0 takes this path: with prefix "A" and text "B" the
		// target becomes "A-B" and the count goes to 1, so later binds of row 0 stay orange and
		// leave the EditText as it is.
		if (position == 0 && autoSelectCount == 0) {
			holder.container.setBackgroundResource(R.drawable.bg_chat_item);
			if (targetEdit != null)
				targetEdit.setText(prefix + "-" + itemText);
			autoSelectCount++;
		}
		holder.text.setText(itemText);
		return view;
	}

	@Override
	public SimpleAdapter.ViewBinder getViewBinder() {
		throw new RuntimeException("Stub!");
	}

	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	@Override
	public void setDropDownViewResource(int resource) {
		throw new RuntimeException("Stub!");
	}

	@Override
	public void setViewBinder(SimpleAdapter.ViewBinder viewBinder) {
		throw new RuntimeException("Stub!");
	}

	@Override
	public void setViewImage(ImageView imageView, int value) {
		throw new RuntimeException("Stub!");
	}

	@Override
	public void setViewImage(ImageView imageView, String value) {
		throw new RuntimeException("Stub!");
	}

	@Override
	public void setViewText(TextView textView, String text) {
		throw new RuntimeException("Stub!");
	}
}
