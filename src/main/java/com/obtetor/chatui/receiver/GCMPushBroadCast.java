/*
 * Turns an incoming push broadcast into a status bar notification. onReceive passes the intent's
 * alert extra to showNotification. showNotification posts it with the app's label as the title,
 * the app icon, the default notification sound, and a tap action that launches the app. The
 * NotificationManager is looked up once per receiver instance and then reused.
 */
package com.obtetor.chatui.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.obtetor.applib.chat.ChatHelper;

public class GCMPushBroadCast extends BroadcastReceiver {
	/**
	 * A fixed notifyId means each new notification replaces the previous one instead of stacking.
	 */
	protected static int notifyId = 341;
	protected static int requestCode = 365;
	protected NotificationManager notificationManager = null;

	public void showNotification(String text, boolean notiyfy) {
		Context ctx = ChatHelper.getInstance().getAppContext();

		if (notificationManager == null) {
			notificationManager = (NotificationManager) ctx.getSystemService(
					Context.NOTIFICATION_SERVICE);
		}
		// Exceptions raised while building or posting are printed and swallowed, so a failed
		// notification does not propagate out of onReceive.
		try {
			String pkgName = ctx.getApplicationInfo().packageName;
			String title = (String) ctx.getPackageManager().getApplicationLabel(
					ctx.getApplicationInfo());

			Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

			// Auto-cancel removes the notification once the user taps it.
			NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx).setSmallIcon(
					ctx.getApplicationInfo().icon).setSound(soundUri).setWhen(System.currentTimeMillis()).setAutoCancel(
					true);

			Intent msgIntent = ctx.getPackageManager().getLaunchIntentForPackage(pkgName);

			// notifyId doubles as the PendingIntent request code; FLAG_UPDATE_CURRENT refreshes an
			// existing pending intent with that code instead of creating a new one.
			PendingIntent pi = PendingIntent.getActivity(ctx,notifyId,msgIntent,PendingIntent.FLAG_UPDATE_CURRENT);

			builder.setContentTitle(title);
			builder.setTicker(text);
			builder.setContentText(text);
			builder.setContentIntent(pi);

			Notification notification = builder.build();

			notificationManager.notify(notifyId,notification);


		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.i("info", "gcmpush onreceive");
		// 当点击gcm通知的时候跳转到应用程序的主页面
		showNotification(intent.getStringExtra("alert"), true);
	}
}
