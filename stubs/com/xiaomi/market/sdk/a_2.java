/* Stand-in for the Xiaomi market update SDK (not served): an update's details; a is its change log. */
package com.xiaomi.market.sdk;

public class a_2 {
	public String a;
}
