/*
 * Counts incoming chat messages and distinct senders, posts a notification under one fixed id, and
 * plays a throttled vibration and notification tone. Everything is gated by the notification
 * setting read through ChatHelper. setContext must be called first, because until then appContext
 * is null and both sendNotification and playAlert return at once. An optional
 * NotificationInfoProvider supplies the texts, icon and intent, and each one has an app-derived
 * fallback.
 */
package com.obtetor.applib.model;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Vibrator;

import com.obtetor.applib.chat.ChatHelper;
import com.easemob.chat.EMMessage;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Tells the user of new chat messages: one status bar notification for all unread messages, and
 * a vibration and a ring tone as the settings allow. refresh() clears it when the app is back.
 */
public class MessageNotifier {
    /**
     * Every post uses this one id, so a new message replaces the earlier notification instead of
     * stacking. The id is also the PendingIntent request code.
     */
    protected static final int NOTIFY_ID = 341;
    private static final String CHANNEL_ID = "chat_messages";
    // a tone at most once in this many milliseconds
    private static final long ALERT_INTERVAL = 1000;

    protected Context appContext;
    protected NotificationInfoProvider infoProvider;
    protected NotificationManager notificationManager;
    /**
     * Counts messages since the last refresh. fromUsers is a set, so several messages from one
     * sender count that sender once.
     */
    protected int notifyNum = 0;
    protected Set<String> fromUsers = new HashSet<String>();
    /**
     * Epoch milliseconds of the last alert that passed the throttle; the starting 0 lets the first
     * alert through.
     */
    private long lastAlertTime = 0;
    private Ringtone ringtone;

    public void setContext(Context context) {
        appContext = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void setExtraModel(NotificationInfoProvider provider) {
        infoProvider = provider;
    }

    /**
     * Clears the count and the notification.
     */
    public synchronized void refresh() {
        notifyNum = 0;
        fromUsers.clear();
        if (notificationManager != null) {
            notificationManager.cancel(NOTIFY_ID);
        }
    }

    public synchronized void onNewMessage(EMMessage message) {
        // Always takes the background path, so each message updates the posted notification before
        // an alert is tried.
        sendNotification(message, false);
        playAlert(message);
    }

    public synchronized void onNewMessages(List<EMMessage> messages) {
        // A null list is ignored. The batch's messages go through onNewMessage one by one, and
        // playAlert's one-second throttle lets a batch handled within a second ring only once.
        if (messages == null) {
            return;
        }
        for (EMMessage message : messages) {
            onNewMessage(message);
        }
    }

    public synchronized void notifyNewMessage(EMMessage message) {
        onNewMessage(message);
    }

    /**
     * In the foreground only the count grows; in the background the notification shows the
     * provider's texts, or "n contacts sent m messages".
     */
    protected void sendNotification(EMMessage message, boolean isForeground) {
        if (appContext == null || !isNotifyOn()) {
            return;
        }
        // The counters grow before the foreground check, so foreground messages still raise the
        // numbers a later background notification shows.
        notifyNum++;
        fromUsers.add(message.getFrom());
        if (isForeground) {
            return;
        }
        String ticker = infoProvider == null ? null : infoProvider.getDisplayedText(message);
        String title = infoProvider == null ? null : infoProvider.getTitle(message);
        // The provider gets the distinct sender count and the message total, for example 2 and 5
        // after five messages from two users.
        String content = infoProvider == null ? null : infoProvider.getLatestText(message, fromUsers.size(), notifyNum);
        int icon = infoProvider == null ? 0 : infoProvider.getSmallIcon(message);
        Intent intent = infoProvider == null ? null : infoProvider.getLaunchIntent(message);
        if (title == null) {
            title = appContext.getApplicationInfo().loadLabel(appContext.getPackageManager()).toString();
        }
        if (content == null) {
            content = fromUsers.size() + "个联系人发来" + notifyNum + "条消息";
        }
        if (icon == 0) {
            icon = appContext.getApplicationInfo().icon;
        }
        if (intent == null) {
            // Falls back to the app's launcher intent. That can still be null, and then no content
            // intent is set below.
            intent = appContext.getPackageManager().getLaunchIntentForPackage(appContext.getPackageName());
        }

        Notification.Builder builder;
        // From API 26 a notification needs a channel, so the channel is registered before each
        // post and named after this message's title.
        if (Build.VERSION.SDK_INT >= 26) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title,
                    NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(appContext, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(appContext);
        }
        builder.setSmallIcon(icon).setContentTitle(title).setContentText(content)
                .setTicker(ticker).setWhen(System.currentTimeMillis()).setAutoCancel(true);
        if (intent != null) {
            // FLAG_UPDATE_CURRENT makes the existing pending intent carry this message's intent
            // extras. A mutability flag such as FLAG_IMMUTABLE is required from API 31.
            builder.setContentIntent(PendingIntent.getActivity(appContext, NOTIFY_ID, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        notificationManager.notify(NOTIFY_ID, builder.build());
    }

    /**
     * Vibrates and rings as the app's settings say, at most once a second.
     */
    public void playAlert(EMMessage message) {
        if (appContext == null || !isNotifyOn()) {
            return;
        }
        long now = System.currentTimeMillis();
        // Example: an alert at 10000 ms blocks a message at 10600, since 600 < 1000. lastAlertTime
        // stays 10000, so a message at 11000 can ring.
        if (now - lastAlertTime < ALERT_INTERVAL) {
            return;
        }
        // The time is stamped before the settings check, so the window starts even when no model
        // is found and nothing plays.
        lastAlertTime = now;
        SettingsModel model = ChatHelper.getInstance() == null ? null : ChatHelper.getInstance().getAppModel();
        if (model == null) {
            return;
        }
        if (model.isVibrateEnabled()) {
            Vibrator vibrator = (Vibrator) appContext.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                // The pattern is in milliseconds: wait 0, vibrate 180, pause 80, vibrate 120. The
                // -1 means no repeat.
                vibrator.vibrate(new long[]{0, 180, 80, 120}, -1);
            }
        }
        if (model.isSoundEnabled()) {
            if (ringtone == null) {
                ringtone = RingtoneManager.getRingtone(appContext,
                        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            }
            if (ringtone != null && !ringtone.isPlaying()) {
                ringtone.play();
            }
        }
    }

    private boolean isNotifyOn() {
        ChatHelper helper = ChatHelper.getInstance();
        // Defaults to on when ChatHelper or its model is missing; otherwise it follows
        // isNotificationEnabled.
        return helper == null || helper.getAppModel() == null || helper.getAppModel().isNotificationEnabled();
    }
}
