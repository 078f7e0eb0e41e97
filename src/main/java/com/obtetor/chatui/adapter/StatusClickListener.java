package com.obtetor.chatui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obtetor.chatui.activity.StatusDetailActivity;

import java.io.Serializable;

/**
 * Opens StatusDetailActivity for one row, passing the item at the stored position as a
 * serializable extra under the key "Item".
 */
class StatusClickListener implements View.OnClickListener {

    final StatusAdapter adapter;
    final int position;

    StatusClickListener(StatusAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(adapter.context, StatusDetailActivity.class);
        Bundle bundle = new Bundle();
        // The item must implement Serializable, or this cast throws ClassCastException.
        bundle.putSerializable("Item", (Serializable) adapter.items.get(position));
        intent.putExtras(bundle);
        adapter.context.startActivity(intent);
    }
}
