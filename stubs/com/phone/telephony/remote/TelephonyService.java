/*
 * Stand-in for the phone's hidden telephony interface (a device, not served), as CallUtils reaches it
 * by reflection. Nothing here implements it, so those calls end in their caught exception.
 */
package com.phone.telephony.remote;

public interface TelephonyService {
	boolean endCall();

	void answerRingingCall();
}
