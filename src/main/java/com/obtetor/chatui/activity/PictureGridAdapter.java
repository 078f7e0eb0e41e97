/*
 * Grid adapter for the pictures of SelectPictureActivity.currentFolder, with a camera tile always
 * in the first cell. Each picture cell loads its thumbnail asynchronously from a file URI and
 * shows a check button wired to PictureCheckListener unless clip or scan mode is on.
 */
package com.obtetor.chatui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;

import com.obtetor.chatui.R;

class PictureGridAdapter extends BaseAdapter {

    final SelectPictureActivity activity;

    PictureGridAdapter(SelectPictureActivity act) {
        activity = act;
    }

    @Override
    public int getCount() {
        // One extra cell holds the tile at position 0: a folder with 5 pictures gives 6 cells, and
        // cell 3 shows pictures.get(2).
        return activity.currentFolder.pictures.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int pos, View v, ViewGroup arg2) {
        PictureViewHolder holder;
        // Cells are reused through the PictureViewHolder tag, so each bind below sets the button's
        // visibility again in both branches.
        if (v == null) {
            v = View.inflate(activity.context, R.layout.item_picture, null);
            holder = new PictureViewHolder(activity);
            holder.thumbnail = (ImageView) v
                    .findViewById(R.id.id_item_picture_thumbnail);
            holder.checkButton = (Button) v
                    .findViewById(R.id.id_item_picture_check_button);
            v.setTag(holder);
        } else {
            holder = (PictureViewHolder) v.getTag();
        }

        if (pos == 0) {
            holder.thumbnail.setImageResource(R.drawable.select_picture_take_picture);
            // INVISIBLE keeps the button's space in the tile cell, unlike GONE below.
            holder.checkButton.setVisibility(View.INVISIBLE);
        } else {
            final PictureItem item = activity.currentFolder.pictures.get(pos - 1);

            // 使用universal，有异步加载机制
            // 显示图片
            activity.imageLoader.displayImage("file://" + item.path,
                    holder.thumbnail, activity.displayOptions);

            final boolean selected = activity.selectedPictures.contains(item.path);
            if (activity.clipPicture || activity.scanMode) {
                holder.checkButton.setVisibility(View.GONE);
            } else {
                holder.checkButton.setVisibility(View.VISIBLE);
                // A new listener is attached on every bind so a recycled cell toggles its current
                // picture, not the one it showed before.
                holder.checkButton.setOnClickListener(new PictureCheckListener(this, item));
            }
            // The selected state comes from selectedPictures by path, so it survives scrolling and
            // recycling.
            holder.checkButton.setSelected(selected);
        }

        return v;
    }
}
