/* Stand-in for the Baidu map SDK (not served): draws nothing, so what it is given is dropped. */
package com.baidu.mapapi.map;

public class BaiduMap {

	public void setMapStatus(MapStatusUpdate update) {
	}

	public void animateMapStatus(MapStatusUpdate update) {
	}

	public void addOverlay(OverlayOptions options) {
	}

	public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
	}
}
