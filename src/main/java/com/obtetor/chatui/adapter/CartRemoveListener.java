/*
 * Click handler for a cart row's remove button that asks the adapter to drop the position fixed
 * when the row was bound.
 */
package com.obtetor.chatui.adapter;

import android.view.View;

class CartRemoveListener implements View.OnClickListener
{
    final CartListAdapter adapter;

    final int position;

    CartRemoveListener(CartListAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        this.adapter.removeItem(position);
    }
}
