/* Stand-in for the Baidu map SDK (not served): the status a new map view starts with. */
package com.baidu.mapapi.map;

public class BaiduMapOptions {

	public BaiduMapOptions mapStatus(MapStatus mapStatus) {
		return this;
	}
}
