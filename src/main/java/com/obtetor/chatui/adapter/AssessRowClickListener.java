/*
 * Forwards a tap on an AssessAdapter row to notifyItemClick, passing the tapped view and the
 * position fixed when the listener was built.
 */
package com.obtetor.chatui.adapter;

import android.view.View;

/**
 * Tells the AssessAdapter's item listener which row was tapped.
 */
class AssessRowClickListener implements View.OnClickListener {
    final AssessAdapter adapter;
    final int position;

    AssessRowClickListener(AssessAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.notifyItemClick(view, position);
    }
}
