/* Stand-in for the Baidu location SDK (not served): told of each location fix. */
package com.baidu.location;

public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);
}
