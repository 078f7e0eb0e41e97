/* Stand-in for the Baidu map SDK (not served): an image for a marker. */
package com.baidu.mapapi.map;

public class BitmapDescriptor {
}
