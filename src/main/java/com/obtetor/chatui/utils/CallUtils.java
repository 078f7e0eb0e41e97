/*
 * Controls phone calls. endCall and answerCall reach the hidden telephony interface by reflection
 * on TelephonyManager, while answerCallCompat picks, by SDK level, between answerCall and
 * pressHeadsetButton, which fakes headset hook key broadcasts. The two reflective methods are
 * synchronized on the class and only print any failure.
 */
package com.obtetor.chatui.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;

import com.phone.telephony.remote.TelephonyService;

import java.lang.reflect.Method;

public class CallUtils {
	private static String TAG = "Utils";
	// to end a phone call
	public synchronized static void endCall(Context mContext) {
		TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
		try {
			// getITelephony is not public, so it is looked up as a declared method and made
			// accessible. A missing method, a refused access or an unexpected return type all land
			// in the catch block, and the call is left as it was.
			Method m1 = TelephonyManager.class.getDeclaredMethod("getITelephony");
			m1.setAccessible(true);
			System.out.println("End call.");
			TelephonyService iTelephony = (TelephonyService) m1.invoke(tm);
			iTelephony.endCall();
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("Fail to answer ring call.");
		}
	}
	/**
	 * 是否为Gingerbread (API 9) 及以上版本
	 */
	public static boolean isGingerbreadOrLater() {
    	return Build.VERSION.SDK_INT >= 9;
    }
	// 通过反射获取的电话服务接听来电
	public synchronized static void answerCall(Context mContext) {
		Log.d("电话", "接听进入");
		TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
		try {
			Method m1 = TelephonyManager.class.getDeclaredMethod("getITelephony");
			m1.setAccessible(true);
			TelephonyService iTelephony = (TelephonyService) m1.invoke(tm);
			iTelephony.answerRingingCall();
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("Fail to answer ring call.");
		}
	}
	/**
     * answer phone call
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
	public static void answerCallCompat(Context mContext) {
    	// API 10 and above use the simulated headset button; API 9 and below fall back to the
    	// reflective answerCall.
    	if (Build.VERSION.SDK_INT >= 10) {
    		pressHeadsetButton(mContext);
      	} else {
      		answerCall(mContext);
      	}
    }
    
    @TargetApi(Build.VERSION_CODES.FROYO)
	public static void pressHeadsetButton(Context mContext) {
    	AudioManager localAudioManager = (AudioManager)mContext.getSystemService(Context.AUDIO_SERVICE);

    	
    	// Registering a null receiver only returns the last sticky headset-plug intent and
    	// receives nothing further; the returned intent is not used.
    	mContext.registerReceiver(null, new IntentFilter(Intent.ACTION_HEADSET_PLUG));
    	
    	// Without a wired headset, API 15 and above send a single hook key-up broadcast, while
    	// older levels run a plug, press, release, unplug sequence. With a headset plugged in, the
    	// single key-up broadcast at the end is sent instead.
    	if (!localAudioManager.isWiredHeadsetOn()) {
    		if (Build.VERSION.SDK_INT >= 15) {
	    		Intent i = new Intent("android.intent.action.MEDIA_BUTTON");
				i.putExtra("android.intent.extra.KEY_EVENT", new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK));
				mContext.sendOrderedBroadcast(i, null);
	    	} else {
				// 模拟插入耳机、按下耳机按键后再拔出耳机
				Intent i = new Intent(Intent.ACTION_HEADSET_PLUG);
	            // FLAG_RECEIVER_REGISTERED_ONLY limits delivery to receivers registered at
	            // runtime, not receivers declared in a manifest.
	            i.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY);
	            i.putExtra("state", 1);
	            i.putExtra("microphone", 1);
	            i.putExtra("name", "Headset");
	          
	            // Only receivers that hold the call-privileged permission receive these ordered
	            // broadcasts.
	            mContext.sendOrderedBroadcast(i, "android.permission.CALL_PRIVILEGED");
	            
	            // The hook key is sent as a down event then an up event, a full press, between the
	            // plug and unplug broadcasts.
	            KeyEvent localKeyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK);
	            Intent localIntent1 = new Intent(Intent.ACTION_MEDIA_BUTTON);
	            localIntent1.putExtra("android.intent.extra.KEY_EVENT", localKeyEvent);
	            mContext.sendOrderedBroadcast(localIntent1, "android.permission.CALL_PRIVILEGED");
	            
	            localKeyEvent = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK);
	            localIntent1 = new Intent(Intent.ACTION_MEDIA_BUTTON);
	            localIntent1.putExtra("android.intent.extra.KEY_EVENT", localKeyEvent);
	            mContext.sendOrderedBroadcast(localIntent1, "android.permission.CALL_PRIVILEGED");
	            
	            i = new Intent(Intent.ACTION_HEADSET_PLUG);
	            i.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY);
	            // state 0 reports the headset as unplugged again, undoing the state 1 broadcast
	            // sent before the key press.
	            i.putExtra("state", 0);
	            i.putExtra("microphone", 1);
	            i.putExtra("name", "Headset");
	          
	            mContext.sendOrderedBroadcast(i, "android.permission.CALL_PRIVILEGED");
	    	}
    	} else {
    		Intent i = new Intent("android.intent.action.MEDIA_BUTTON");
    		i.putExtra("android.intent.extra.KEY_EVENT", new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK));
    		mContext.sendOrderedBroadcast(i, null);
    	}
    }
}
