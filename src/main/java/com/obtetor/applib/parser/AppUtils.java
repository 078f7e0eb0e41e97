/*
 * Static helpers that look up the app version and map school stage and grade strings to codes and
 * display names. Others join strings, toggle the translucent status bar, compute MD5 hex digests
 * and queue an APK download. The grade helpers compare against Stage constants and, for
 * non-numeric grades, against the grade names in AppHolder's UserInfo. downloadApk reads Settings,
 * so Settings.init must have run first, and it stores the URL it builds in the static downloadPath
 * field.
 */
package com.obtetor.applib.parser;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.obtetor.applib.model.Stage;
import com.obtetor.chatui.ObtetorApplication;
import com.obtetor.chatui.R;
import com.obtetor.chatui.ServerUrls;
import com.obtetor.chatui.utils.ToastUtils;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AppUtils {

	private static final String TAG = AppUtils.class.getSimpleName();
	/**
	 * Holds the last URL built by downloadApk; it is static, so every caller shares it.
	 */
	private static String downloadPath = "";

	/**
	 * 获取当前程序的版本
	 */
	public static int getVersionCode(Context ctx) {
		int version = 0;
		PackageManager pm = ctx.getPackageManager();
		try {
			PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), 0);
			version = pi.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}

	public static int stageToCode(String stage) {
		// 5 is returned for an empty stage or one matching none of the three Stage constants
		// checked; matches map to 0, 1 and 2 in that order.
		int stageCode = 5;
		if (!TextUtils.isEmpty(stage)) {
			if (stage.equals(Stage.小学.toString())) {
				stageCode = 0;
			} else if (stage.equals(Stage.初中.toString())) {
				stageCode = 1;
			} else if (stage.equals(Stage.高中.toString())) {
				stageCode = 2;
			}
		}
		return stageCode;
	}

	/**
	 * Returns 999 unless keywords occurs after position 0 in gradeString. The text before its last
	 * occurrence is parsed as a number plus one: "3年级" with keywords "年级" gives i = 1, prefix "3"
	 * and result 4.
	 */
	public static int gradeIndex(String gradeString, String keywords) {
		int gradeIndex = 999;
		if (!TextUtils.isEmpty(gradeString) && !TextUtils.isEmpty(keywords)) {
			int i = gradeString.lastIndexOf(keywords);
			if (i > 0) {
				gradeString = gradeString.substring(0, i);
				try {
					gradeIndex = Integer.parseInt(gradeString) + 1;
				} catch (Exception e) {
					// Not a number: look the grade up by name
					List<String> list = AppHolder.getInstance().getUserInfo()
							.getGradeNames();
					// The loop does not break, so a name listed twice yields its later position; a
					// name not in the list leaves 999.
					for (int j = 0; j < list.size(); j++) {
						if (gradeString.equals(list.get(j))) {
							gradeIndex = j + 1;
						}
					}
				}
			}
		}
		return gradeIndex;
	}

	/**
	 * Comma-joins with no spaces and no trailing comma: {"a","b"} gives "a,b"; a null or empty
	 * array gives an empty string.
	 */
	public static String joinArray(String[] classes) {
		StringBuilder stringBuilder = new StringBuilder();
		if (classes != null && classes.length > 0) {
			for (int i = 0; i < classes.length; i++) {
				if (i < classes.length - 1) {
					stringBuilder.append(classes[i] + ",");
				} else {
					stringBuilder.append(classes[i]);
				}
			}
		}
		return stringBuilder.toString();
	}

	/**
	 * Sets or clears only FLAG_TRANSLUCENT_STATUS, an API 19 flag, and leaves the window's other
	 * flags untouched; the change applies once setAttributes writes the params back.
	 */
	@TargetApi(19)
	public static void setFullScreen(Activity context, boolean enabled) {
		Window window = context.getWindow();
		WindowManager.LayoutParams winParams = window.getAttributes();
		int myFlags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (enabled) {
			winParams.flags |= myFlags;
		} else {
			winParams.flags &= ~myFlags;
		}
		window.setAttributes(winParams);
	}

	// 下载apk
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	public static void downloadApk(String apkUrl, Context context) {
		// isNetModel defaults to true, which selects webHost; only a stored false picks devHost.
		// apkUrl is appended after a slash.
		if (!Settings.getInstance().isNetModel()) {
			downloadPath = ServerUrls.devHost + "/" + apkUrl;
		} else {
			downloadPath = ServerUrls.webHost + "/" + apkUrl;
		}
		Log.v(TAG, "下载路径 ：" + downloadPath);

		String sdpath = Environment
				.getExternalStorageDirectory().getAbsolutePath();

		sdpath = sdpath == null ? context.getApplicationContext()
				.getFilesDir().getAbsolutePath() : sdpath;
		sdpath += "/obtetor";
		Log.v(TAG, "sdpath:" + sdpath);
		// Without mounted external storage nothing is queued and the no_sd_card toast is shown
		// instead.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			File file = Environment.getExternalStoragePublicDirectory("OBTETOR");
			if (!file.exists() && !file.isDirectory()) {
				file.mkdir();
			}
			DownloadManager downloadManager = (DownloadManager) context
					.getSystemService(Context.DOWNLOAD_SERVICE);
			Uri uri = Uri.parse(downloadPath);
			DownloadManager.Request req = new DownloadManager.Request(uri);
			// The file name is the current time in the day-month-year_hour-minute-second pattern
			// plus ".apk", so each call writes a new file in the public OBTETOR directory.
			req.setDestinationInExternalPublicDir("OBTETOR",
					new SimpleDateFormat("ddMMyyyy_HHmmss")
							.format(new Date()) + ".apk");
			req.setTitle(context.getResources().getString(
					R.string.downlaod_title));
			// From Honeycomb on, the download is limited to Wi-Fi and its notification stays after
			// completion; older versions only show a running notification.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				req.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
				req.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
			} else {
				req.setShowRunningNotification(true);
			}
			req.setMimeType("application/vnd.android.package-archive");
			// Any exception from enqueue is reported with the duplicate_downloads_error toast,
			// shown through the application instance rather than the passed context.
			try {
				downloadManager.enqueue(req);
			} catch (Exception e) {
				ToastUtils.showShortToast(ObtetorApplication.getInstance(),
						ObtetorApplication.getInstance().getString(R.string.duplicate_downloads_error));
			}

		} else {
			ToastUtils.showLongToast(context,
					context.getResources().getString(R.string.no_sd_card));
		}
	}

	/**
	 * 获取当前程序的版本名
	 */
	public static String getVersionName(Context ctx) {
		String version = null;
		PackageManager manager = ctx.getPackageManager();
		try {
			PackageInfo info = manager.getPackageInfo(ctx.getPackageName(), 0);
			version = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}

	/* 将字符串转成MD5值 */
	public static String md5(String string) {
		byte[] hash;

		try {
			// getBytes uses the platform default charset, so non-ASCII input hashes differently
			// across charsets; a null string throws NullPointerException.
			hash = MessageDigest.getInstance("MD5").digest(string.getBytes());
		} catch (NoSuchAlgorithmException e) {
			return null;
		}

		StringBuilder hex = new StringBuilder(hash.length * 2);

		for (byte b : hash) {
			// Each byte is masked to 0–255 and padded to two hex digits, so 0x0A gives "0a" and -1
			// gives "ff"; the 16-byte digest always becomes 32 lowercase characters.
			if ((b & 0xFF) < 0x10)
				hex.append("0");
			hex.append(Integer.toHexString(b & 0xFF));
		}

		return hex.toString();
	}

	/**
	 * Strips the "年级" suffix only when it occurs after position 0, then prepends a one-character
	 * prefix for each known stage, or stageExt itself for any other stage. An empty grade or stage
	 * yields a fixed placeholder text.
	 */
	public static String gradeName(String grade, String stageExt) {
		String gradeName;
		if (!TextUtils.isEmpty(grade) && !TextUtils.isEmpty(stageExt)) {
			int index = grade.lastIndexOf("年级");
			if (index > 0) {
				grade = grade.substring(0, index);
			}
			if (stageExt.equals(Stage.小学.toString())) {
				gradeName = "小" + grade;
			} else if (stageExt.equals(Stage.初中.toString())) {
				gradeName = "初" + grade;
			} else if (stageExt.equals(Stage.高中.toString())) {
				gradeName = "高" + grade;
			} else {
				gradeName = stageExt + grade;
			}
		} else {
			gradeName = "班级不存在";
		}

		return gradeName;
	}
}
