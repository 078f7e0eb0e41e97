/*
 * Looks up, once for a row view, each view a chat row can hold and keeps them in public fields, so
 * code that fills the row reads fields instead of searching the row again.
 */
package com.obtetor.chatui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obtetor.chatui.R;

/**
 * The views of one chat row (row_sent_* / row_received_*); a row has only some of them, the
 * others stay null.
 */
public class MessageViewHolder2 {
    public TextView timestampView;
    public ImageView avatarView;
    public TextView nameView;
    public TextView textView;
    public ImageView imageView;
    public ImageView voiceView;
    public ImageView unreadVoiceView;
    public TextView lengthView;
    public TextView fileNameView;
    public TextView fileSizeView;
    public TextView locationView;
    public ProgressBar progressBar;
    public TextView percentageView;
    public ImageView failedIcon;

    /**
     * Each lookup searches below row; an id the row's layout lacks gives null, so a caller checks
     * a field before using it on a row type that may not have that view.
     */
    public MessageViewHolder2(View row) {
        timestampView = (TextView) row.findViewById(R.id.timestamp);
        avatarView = (ImageView) row.findViewById(R.id.iv_userhead);
        nameView = (TextView) row.findViewById(R.id.tv_userid);
        textView = (TextView) row.findViewById(R.id.tv_chatcontent);
        imageView = (ImageView) row.findViewById(R.id.iv_sendPicture);
        voiceView = (ImageView) row.findViewById(R.id.iv_voice);
        unreadVoiceView = (ImageView) row.findViewById(R.id.iv_unread_voice);
        lengthView = (TextView) row.findViewById(R.id.tv_length);
        fileNameView = (TextView) row.findViewById(R.id.tv_file_name);
        fileSizeView = (TextView) row.findViewById(R.id.tv_file_size);
        locationView = (TextView) row.findViewById(R.id.tv_location);
        progressBar = (ProgressBar) row.findViewById(R.id.progress_bar);
        percentageView = (TextView) row.findViewById(R.id.percentage);
        // The fields are filled only here, so a row view needs its own holder built from that
        // view.
        failedIcon = (ImageView) row.findViewById(R.id.msg_status);
    }
}
