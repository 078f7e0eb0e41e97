/*
 * Holds a cart row's title, subtitle and remove button so recycled rows skip findViewById, plus
 * the owning adapter.
 */
package com.obtetor.chatui.adapter;

import android.widget.Button;
import android.widget.TextView;

class CartViewHolder
{
 public TextView titleText;

 public TextView subtitleText;

 public Button removeButton;

 final CartListAdapter adapter;

 CartViewHolder(CartListAdapter adapter)
 {

     this.adapter = adapter;
 }
}
