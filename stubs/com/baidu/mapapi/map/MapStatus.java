/* Stand-in for the Baidu map SDK (not served): the map's centre and zoom. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatus {

	public static class Builder {

		public Builder target(LatLng target) {
			return this;
		}

		public MapStatus build() {
			return new MapStatus();
		}
	}
}
