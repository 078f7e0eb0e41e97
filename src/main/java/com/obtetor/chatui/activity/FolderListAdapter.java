/*
 * List adapter for the folder picker in SelectPictureActivity, with one row per entry in
 * activity.folders. Each row shows the folder's cover thumbnail, its name, its picture count and a
 * mark when it is the current folder.
 */
package com.obtetor.chatui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtetor.chatui.R;

class FolderListAdapter extends BaseAdapter {
    final SelectPictureActivity activity;

    FolderListAdapter(SelectPictureActivity act) {
        activity = act;
    }

    @Override
    public int getCount() {
        return activity.folders.size();
    }

    /**
     * getItem and getItemId return fixed placeholders; SelectFolderItemClickListener reads
     * activity.folders by position instead.
     */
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
        FolderViewHolder holder;
        // A new row is inflated and its child views cached in a FolderViewHolder tag; a recycled
        // row reuses that holder.
        if (v == null) {
            v = View.inflate(activity.context, R.layout.item_folder, null);
            holder = new FolderViewHolder(activity);
            holder.thumbnail = (ImageView) v
                    .findViewById(R.id.id_item_folder_thumbnail);
            holder.nameView = (TextView) v
                    .findViewById(R.id.id_item_folder_name);
            holder.countView = (TextView) v
                    .findViewById(R.id.id_item_folder_count);
            holder.selectedMark = (ImageView) v
                    .findViewById(R.id.id_item_folder_selected_mark);
            v.setTag(holder);
        } else {
            holder = (FolderViewHolder) v.getTag();
        }

        // Elements are cast to PictureFolder, so folders must hold only that type.
        PictureFolder folder = (PictureFolder) activity.folders.get(pos);

        // 显示图片
        activity.imageLoader.displayImage("file://" + folder.getCoverPath(), holder.thumbnail, activity.displayOptions);

        // For example, a folder with 12 pictures shows 12张.
        holder.countView.setText(folder.pictures.size() + "张");
        holder.nameView.setText(folder.getFolderName());

        // The mark uses reference equality, so only the exact object stored in currentFolder is
        // marked.
        holder.selectedMark
                .setVisibility(activity.currentFolder == folder ? View.VISIBLE : View.GONE);

        return v;
    }
}
