/*
 * Caches a status row's top and content layouts, plus the adapter that created it.
 */
package com.obtetor.chatui.adapter;

import android.widget.LinearLayout;

class StatusViewHolder {
    /**
     * 图层
     */
    public LinearLayout topLayout;
    /**
     * 图层
     */
    public LinearLayout contentLayout;
    final StatusAdapter adapter;

    StatusViewHolder(StatusAdapter adapter) {
        this.adapter = adapter;
    }
}
