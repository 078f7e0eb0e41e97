/*
 * Array adapter that shows each EMChatRoom as a row_group row with the room name in its name
 * TextView, reusing a recycled row when one is passed in.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.easemob.chat.EMChatRoom;

import java.util.List;

class ChatRoomListAdapter
  extends ArrayAdapter
{
  final PublicChatRoomsActivity activity;
  private LayoutInflater inflater;
  
  public ChatRoomListAdapter(PublicChatRoomsActivity activity, Context context, int resource, List list)
  {
    super(context, resource, list);
    this.activity = activity;
    this.inflater = LayoutInflater.from(context);
  }
  
  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    View itemView = convertView;
    if (convertView == null) {
      // Only a missing convertView is inflated, and without attaching it to a parent; recycled
      // rows only get their text replaced.
      itemView = this.inflater.inflate(R.layout.row_group, null);
    }
    ((TextView)itemView.findViewById(R.id.name)).setText(((EMChatRoom)getItem(position)).getName());
    return itemView;
  }
}
