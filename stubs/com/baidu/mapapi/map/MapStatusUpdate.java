/* Stand-in for the Baidu map SDK (not served): a change of the map's centre and/or zoom. */
package com.baidu.mapapi.map;

public class MapStatusUpdate {
}
