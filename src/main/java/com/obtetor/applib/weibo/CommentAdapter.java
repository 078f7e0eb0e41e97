/*
 * Binds each DynamicUserPo in the list to a listview_item row and reports a tap on a row to an
 * optional reply listener by its position. The list is stored as given, so the caller changes it
 * and then calls notifyDataSetChanged to refresh.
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
import com.obtetor.chatui.domain.DynamicUserPo;
import com.obtetor.chatui.utils.ImageAndCookieUtils;

import java.util.List;

/**
 * The comments of a post: avatar, nick, text (with the replied-to nick for a reply) and time.
 * Tapping a comment tells the reply listener its position.
 */
public class CommentAdapter extends BaseAdapter {
    private final Context context;
    /**
     * A raw list; getView casts each element to DynamicUserPo, so an element of any other type
     * fails there.
     */
    private final List feeds;
    private ItemSelectCallback onReplyListener;

    public CommentAdapter(Context context, List feeds) {
        this.context = context;
        this.feeds = feeds;
    }

    public void setOnReplyListener(ItemSelectCallback listener) {
        onReplyListener = listener;
    }

    @Override
    public int getCount() {
        // feeds must not be null; its size is read directly.
        return feeds.size();
    }

    @Override
    public Object getItem(int position) {
        return feeds.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are reused, so every view below is set again on each call and a recycled row keeps
        // nothing from its last position.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_item, parent, false);
        }
        DynamicUserPo comment = (DynamicUserPo) feeds.get(position);
        // The avatar image is loaded from getRemark, and the nick text set next comes from
        // getAvatarUrl.
        ImageLoader.getInstance().displayImage(comment.getRemark(),
                (ImageView) convertView.findViewById(R.id.iv_avatar), ImageAndCookieUtils.getDisplayOptions());
        ((TextView) convertView.findViewById(R.id.nick_name)).setText(comment.getAvatarUrl());
        String text = comment.getSign();
        // With the checked flag set, the text becomes a reply: for example sign "ok" and school
        // "X" show as "回复 X: ok"; without it only the sign is shown.
        if (comment.isChecked()) {
            text = "回复 " + comment.getSchool() + ": " + text;
        }
        ((TextView) convertView.findViewById(R.id.content)).setText(text);
        ((TextView) convertView.findViewById(R.id.comment_time)).setText(comment.getBirthday());
        // A fresh listener is set on every bind so that it captures this row's position even on a
        // recycled view; with no reply listener set, a tap does nothing.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReplyListener != null) {
                    onReplyListener.onItemSelected(position);
                }
            }
        });
        return convertView;
    }
}
