/*
 * Callback for a tap on a list row, given the tapped view and its position.
 */
package com.obtetor.chatui.adapter;

import android.view.View;

/**
 * OnItemClickListener的接口定义
 */
public interface OnItemClickListener {
    public void onItemClick(View view, int position);
}
