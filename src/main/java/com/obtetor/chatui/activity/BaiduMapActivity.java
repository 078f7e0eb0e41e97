/*
 * Shows a Baidu map in one of two modes. If the intent carries a latitude, the map centers on the
 * passed coordinates with a marker. If the latitude extra is 0.0, it shows the device position
 * through LocationClient under a non-cancelable dialog. The location client is only configured in
 * onCreate; onResume starts it, and onPause and onDestroy stop it. sendLocation returns
 * currentLocation's latitude, longitude and address as the result. mapView, currentLocation and
 * instance are static, and a receiver registered in onCreate is unregistered in onDestroy.
 */
package com.obtetor.chatui.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.obtetor.applib.SystemBarTint;
import com.obtetor.applib.parser.AppUtils;
import com.obtetor.chatui.R;
import com.obtetor.chatui.widget.view.LoadingDialog2;

public class BaiduMapActivity extends BaseActivity {

    private FrameLayout frameLayout = null;

    /**
     * Static, so it outlives any one activity instance; each onCreate assigns it again.
     */
    private static MapView mapView = null;
    BaiduMap baiduMap;

    private LocationClient locationClient;
    private MapLocationListener locationListener = new MapLocationListener(this);

    private MyLocationConfiguration.LocationMode locationMode;

    private MapClickListener clickListener = null;

    Button sendButton = null;
    private EditText addressInput = null;

    /**
     * Cleared in onPause. sendLocation reads it without a null check, so a fix must arrive after
     * the last resume before sending.
     */
    static BDLocation currentLocation = null;

    LoadingDialog2 loadingDialog;
    private int pendingCount = 0;

    private NetworkErrorReceiver networkReceiver;

    /**
     * Set to the current activity in each onCreate.
     */
    static BaiduMapActivity instance = null;

    /**
     * Hides the send button while a passed-in location is shown.
     */
    private void showMarker(double latitude, double longitude, String description) {
        sendButton.setVisibility(View.GONE);
        LatLng point = new LatLng(latitude, longitude);

        CoordinateConverter converter = new CoordinateConverter();
        // Converts from COMMON coordinates to the map's system, and both the marker and the camera
        // use the converted point.
        converter.coord(point);
        converter.from(CoordinateConverter.CoordType.COMMON);
        LatLng sourceLatLng = converter.convert();

        OverlayOptions overlayOptions = new MarkerOptions()
                .position(sourceLatLng)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_msg_obj_location))
                .zIndex(4)
                .draggable(true);
        baiduMap.addOverlay(overlayOptions);

        // use animation
        MapStatusUpdate update1 = MapStatusUpdateFactory.newLatLngZoom(sourceLatLng, 17.0f);
        // Animates to zoom 17 around the marker, closer than the 15 set in onCreate.
        baiduMap.animateMapStatus(update1);

    }

    private void initLocation() {

        String message = getResources().getString(R.string.location_recver_tip);

        loadingDialog = new LoadingDialog2(this);
        loadingDialog.setCancelable(false);
        loadingDialog.setTimeout(-1);
        loadingDialog.setMessage(message);

        loadingDialog.setOnCancelListener(new CancelDialogListener(this));

        loadingDialog.show();

        // initialize location client
        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(locationListener);

        LocationClientOption option = new LocationClientOption();
        // open gps
        option.setOpenGps(true);
        // set coordinate type
        option.setCoorType("gcj02");
        // Fixes repeat every 30000 ms, and "all" requests address data, which sendLocation reads
        // through getAddrStr.
        option.setScanSpan(30000);
        option.setAddrType("all");

        // set location options
        locationClient.setLocOption(option);

    }

    private void enableLongClick() {
        mapView.setLongClickable(true);
    }

    /*
     * for back button clicked
     */
    public void back(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        instance = this;

        // The Baidu SDK is initialized before setContentView inflates the MapView.
        SDKInitializer.initialize(getApplicationContext());

        setContentView(R.layout.baidu_map);

        // Full screen applies only from API 19, while the tint setup below runs on every version.
        if (Build.VERSION.SDK_INT >= 19) {
            AppUtils.setFullScreen(this, true);
        }

        SystemBarTint systemBarTint = new SystemBarTint(this);
        systemBarTint.setTintVisible(true);
        systemBarTint.setTintResource(R.color.blue);

        mapView = (MapView) findViewById(R.id.bmapView);

        sendButton = (Button) findViewById(R.id.sendBtn);

        // get location info
        Intent intent = getIntent();
        // 0.0 is also the default for a missing extra and selects the live-location branch, so an
        // exact latitude of 0.0 takes that branch too.
        double latitude = intent.getDoubleExtra("latitude", 0.0);

        locationMode = MyLocationConfiguration.LocationMode.NORMAL;

        baiduMap = mapView.getMap();
        MapStatusUpdate msUpdate = MapStatusUpdateFactory.zoomTo(15);
        baiduMap.setMapStatus(msUpdate);

        enableLongClick();

        if (latitude == 0.0d) {

            // Turns on the my-location layer in NORMAL mode with direction shown and the default
            // icon (null).
            baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(locationMode, true,
                    null));

            initLocation();
        } else {
            double longitude = intent.getDoubleExtra("longitude", 0.0);
            String description = intent.getStringExtra("address");

            LatLng marker = new LatLng(latitude, longitude);

            // The map first centers on the raw coordinates; showMarker then animates to the
            // converted point.
            MapStatus mapStatus = new MapStatus.Builder()
                    .target(marker)
                    .build();

            baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
            showMarker(latitude, longitude, description);
        }

        IntentFilter filter = new IntentFilter();
        // register permission error receiver
        filter.addAction("permission check error");
        filter.addAction("network error");
        // NetworkErrorReceiver gets both actions; this registration pairs with unregisterReceiver
        // in onDestroy.
        networkReceiver = new NetworkErrorReceiver(this);
        registerReceiver(networkReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        if (locationClient != null) {
            locationClient.stop();
        }
        // The MapView's onDestroy, onPause and onResume are forwarded from the matching activity
        // callbacks.
        mapView.onDestroy();
        unregisterReceiver(networkReceiver);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        if (locationClient != null) {
            locationClient.stop();
        }
        super.onPause();
        // Cleared after stopping, so a location from before the pause is never sent.
        currentLocation = null;
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        if (locationClient != null) {
            locationClient.start();
        }
        super.onResume();
    }

    public void sendLocation(View view) {
        // The launching intent is reused as result data, so its original extras go back too, with
        // latitude, longitude and address overwritten.
        Intent intent = getIntent();
        intent.putExtra("latitude", currentLocation.getLatitude());
        intent.putExtra("longitude", currentLocation.getLongitude());
        intent.putExtra("address", currentLocation.getAddrStr());
        BaiduMapActivity.this.setResult(RESULT_OK, intent);

        finish();
        // Custom exit animation applied right after finish.
        overridePendingTransition(R.anim.hold, R.anim.push_out);
    }

}
