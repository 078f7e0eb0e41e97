/*
 * Fills listview_item rows, the layout CommentAdapter also uses, with the avatar and nick of each
 * liker, and hides that layout's comment text and time views.
 */
package com.obtetor.applib.weibo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obtetor.chatui.R;
import com.obtetor.chatui.domain.UserInfo;
import com.obtetor.chatui.utils.ImageAndCookieUtils;

import java.util.List;

/**
 * Who liked a post: avatar and nick, as ResponseParser.parseLikeList packs them (content holds the
 * nick, time the avatar URL).
 */
public class LikeAdapter extends BaseAdapter {
    private final Context context;
    /**
     * A raw list stored as given; the caller changes it and refreshes the adapter. It must not be
     * null, as getCount reads its size directly.
     */
    private final List likes;

    public LikeAdapter(Context context, List likes) {
        this.context = context;
        this.likes = likes;
    }

    @Override
    public int getCount() {
        return likes.size();
    }

    @Override
    public Object getItem(int position) {
        return likes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_item, parent, false);
        }
        // Each element must be the chatui.domain UserInfo, not the model class of the same name,
        // or this cast fails.
        UserInfo like = (UserInfo) likes.get(position);
        ImageLoader.getInstance().displayImage(like.getTime(),
                (ImageView) convertView.findViewById(R.id.iv_avatar), ImageAndCookieUtils.getDisplayOptions());
        ((TextView) convertView.findViewById(R.id.nick_name)).setText(like.getContent());
        // The text and time views are hidden on every bind, not only after inflating, so a reused
        // row stays the same.
        convertView.findViewById(R.id.content).setVisibility(View.GONE);
        convertView.findViewById(R.id.comment_time).setVisibility(View.GONE);
        return convertView;
    }
}
