/*
 * Shows each image URL of the array in an item_grid_image cell through the shared ImageLoader,
 * with the app's display options.
 */
package com.obtetor.applib.weibo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obtetor.chatui.R;
import com.obtetor.chatui.utils.ImageAndCookieUtils;

/**
 * The pictures of a post, one loaded image per cell.
 */
public class ImageGridAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Stored as given; new contents in the same array show up once the adapter is told to refresh.
     */
    private final String[] imageUrls;

    public ImageGridAdapter(Context context, String[] imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        // A null array counts as empty, so the grid shows no cells and getItem and getView are
        // never asked for a position.
        return imageUrls == null ? 0 : imageUrls.length;
    }

    @Override
    public Object getItem(int position) {
        return imageUrls[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Cells are reused; displayImage runs on every bind so that a recycled cell switches to
        // the URL at its new position.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_image, parent, false);
        }
        ImageView image = (ImageView) convertView.findViewById(R.id.iv_image);
        ImageLoader.getInstance().displayImage(imageUrls[position], image, ImageAndCookieUtils.getDisplayOptions());
        return convertView;
    }
}
