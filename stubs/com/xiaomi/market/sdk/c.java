/* Stand-in for the Xiaomi market update SDK (not served): told the result code of an update check. */
package com.xiaomi.market.sdk;

public interface c {
	void a(int code, a_2 info);
}
