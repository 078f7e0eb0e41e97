/*
 * Provides two helpers. One builds image-loader display options that use the default avatar while
 * loading and for empty or failed images. The other replaces the WebView cookie store with a
 * single cookie for a URL and saves what the store returns as the session id in Settings.
 */
package com.obtetor.chatui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class ImageAndCookieUtils {

	private static final String TAG = ImageAndCookieUtils.class
			.getSimpleName();
	/**
	 * 获取图片显示的选项
	 * @return
	 */
	public static DisplayImageOptions getDisplayOptions(){
		final DisplayImageOptions options = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.default_avatar)
			.showImageForEmptyUri(R.drawable.default_avatar)
			.showImageOnFail(R.drawable.default_avatar)
			.cacheInMemory(true)
			.cacheOnDisc(true)
			.considerExifParams(true)
			.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.resetViewBeforeLoading(true)
			.displayer(new RoundedBitmapDisplayer(20))
			.displayer(new FadeInBitmapDisplayer(100))
			.build();
		return options;
	} 
	/**
	 * 将cookie同步到WebView
	 * @param context
	 * @param url
	 *            cookie对应的地址
	 * @param cookie
	 *            要设置的cookie
	 */
	public static void syncCookie(Context context, String url, String cookie) {
		// Any exception from the cookie APIs is caught and logged; if it happens before the save,
		// Settings keeps its old session id.
		try {
			Log.v(TAG, "dev-syncCookie");
			//创建CookieSyncManager
			CookieSyncManager.createInstance(context);
			CookieSyncManager.getInstance().startSync();
			CookieManager cookieManager = CookieManager.getInstance();
			cookieManager.setAcceptCookie(true);//设置是否接受cookie
			//移除
			cookieManager.removeSessionCookie();//移除
			// All existing cookies are removed first, so the store keeps only the cookie set
			// below; the old value is merely logged when present.
			cookieManager.removeAllCookie();
			
			String oldCookie = cookieManager.getCookie(url);
			if (oldCookie != null) {
				Log.d(TAG, "dev-oldCookie");
			}
			cookieManager.setCookie(url, cookie);
			String newCookie = cookieManager.getCookie(url);
			if (newCookie != null) {
				Log.v(TAG, "dev-newCookie");
				// The cookie string read back from the manager, not the argument, is saved as the
				// session id; a null read-back saves nothing.
				Settings.getInstance().setJsessionId(newCookie);
			}
			//将内存中的Cookie同步到存储中
			CookieSyncManager.getInstance().sync();
		
		} catch (Exception e) {
			// 如果失败，则记录日志
			Log.e(TAG, e.toString());
		}
	}
	
}
