/*
 * Stand-in for the Baidu map SDK's coordinate converter (not served). The stand-in map draws
 * nothing, so the point is handed back in the coordinates it came in.
 */
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

public class CoordinateConverter {
	public enum CoordType {
		COMMON, GPS
	}

	private LatLng point;

	public CoordinateConverter coord(LatLng point) {
		this.point = point;
		return this;
	}

	public CoordinateConverter from(CoordType from) {
		return this;
	}

	public LatLng convert() {
		return point;
	}
}
