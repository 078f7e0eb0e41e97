/* Stand-in for the Baidu map SDK (not served): keeps the overlays and the status it is given. */
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
	final List<OverlayOptions> overlays = new ArrayList<OverlayOptions>();
	MapStatus status = new MapStatus(null, 12f);
	MyLocationConfiguration locationConfiguration;

	public void setMapStatus(MapStatusUpdate update) {
		status = update.applyTo(status);
	}

	public void animateMapStatus(MapStatusUpdate update) {
		setMapStatus(update);
	}

	public void addOverlay(OverlayOptions options) {
		overlays.add(options);
	}

	public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
		locationConfiguration = configuration;
	}
}
