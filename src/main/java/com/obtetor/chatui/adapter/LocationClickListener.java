package com.obtetor.chatui.adapter;

import android.content.Intent;
import android.view.View;

import com.easemob.chat.LocationMessageBody;
import com.obtetor.chatui.activity.BaiduMapActivity;

/** A tap on a location row shows the place on BaiduMapActivity, which reads it from its extras. */
class LocationClickListener implements View.OnClickListener {
    final ChatAdapter adapter;
    final LocationMessageBody location;

    LocationClickListener(ChatAdapter adapter, LocationMessageBody location) {
        this.adapter = adapter;
        this.location = location;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.startActivity(new Intent(adapter.activity, BaiduMapActivity.class)
                .putExtra("latitude", location.getLatitude()).putExtra("longitude", location.getLongitude())
                .putExtra("address", location.getAddress()));
    }
}
