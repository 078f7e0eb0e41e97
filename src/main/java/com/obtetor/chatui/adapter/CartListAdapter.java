/*
 * Shows a list of UserProfile entries as cart rows, each with a title, a bracketed subtitle and a
 * remove button. getView binds rows through a CartViewHolder kept in the row's tag and gives each
 * button a CartRemoveListener that calls back into removeItem with that row's position.
 */
package com.obtetor.chatui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.obtetor.chatui.R;
import com.obtetor.chatui.domain.UserProfile;

import java.util.List;

public class CartListAdapter extends BaseAdapter
{
 private Context context;

 /**
  * The caller's list is held as is, so removals here change it for the caller too.
  */
 private List<UserProfile> items;

 private LayoutInflater inflater;

 public CartListAdapter(Context context, List<UserProfile> items)
 {
     this.context = context;
     this.inflater = LayoutInflater.from(context);
     this.items = items;
 }

 /**
  * The position must be inside the list or List.remove throws; the empty check runs after the
  * refresh, so the broadcast fires when the last row is removed.
  */
 public void removeItem(int position)
 {
     items.remove(position);
     notifyDataSetChanged();
     if (items.size() == 0)
     {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("android.intent.action.CART_TV_VISBIL"));
     }
 }

public UserProfile itemAt(int vi)
 {
     return items.get(vi);
 }

 @Override
 public int getCount()
 {
     return items.size();
 }

 @Override
 public Object getItem(int position)
 {
     return itemAt(position);
 }

 @Override
 public long getItemId(int position)
 {
     return position;
 }

 @Override
 public View getView(final int position, View convertView, ViewGroup parent)
 {
     CartViewHolder holder = null;
     if (convertView == null)
     {
         holder = new CartViewHolder(this);
         convertView = inflater.inflate(R.layout.item_cart, null);
         holder.titleText = (TextView) convertView.findViewById(R.id.titleTV);
         holder.subtitleText = (TextView) convertView.findViewById(R.id.subtitleTV);
         holder.removeButton = (Button) convertView.findViewById(R.id.remove);
         convertView.setTag(holder);
     }
     else
     {
         holder = (CartViewHolder) convertView.getTag();
     }
     holder.titleText.setText(items.get(position).getName());
     // For example, a last message "hi" and an email "x" give "[hix]", with nothing between the
     // two parts.
     holder.subtitleText.setText("["+items.get(position).getLastMsg()+items.get(position).getEmail()+"]");
     // A new listener is set on each bind, so a recycled button always removes the position its
     // row now shows.
     holder.removeButton.setOnClickListener(new CartRemoveListener(this, position));
     return convertView;
 }
}
