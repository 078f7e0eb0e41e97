package com.obtetor.chatui.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;

/**
 * Locate mode: each fix is kept for sendLocation, the locating dialog closes and the map centres
 * on the device.
 */
class MapLocationListener implements BDLocationListener {
    final BaiduMapActivity activity;

    MapLocationListener(BaiduMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        if (location == null) {
            return;
        }
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        BaiduMapActivity.currentLocation = location;
        activity.sendButton.setEnabled(true);
        LatLng here = new LatLng(location.getLatitude(), location.getLongitude());
        activity.baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(here, 17.0f));
    }
}
