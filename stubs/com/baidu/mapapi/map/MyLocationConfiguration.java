/* Stand-in for the Baidu map SDK (not served): how the device's own location is shown. */
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
	public enum LocationMode {
		NORMAL, FOLLOWING, COMPASS
	}

	public MyLocationConfiguration(LocationMode mode, boolean showDirection, BitmapDescriptor marker) {
	}
}
