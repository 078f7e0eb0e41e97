package com.obtetor.applib.model;

import android.content.Intent;

import com.easemob.chat.EMMessage;

/**
 * Supplies what a new-message notification shows and opens. A null text or title, or a 0 icon,
 * leaves MessageNotifier's default.
 */
public interface NotificationInfoProvider {

    String getDisplayedText(EMMessage message);

    String getLatestText(EMMessage message, int fromUsersNum, int messageNum);

    String getTitle(EMMessage message);

    int getSmallIcon(EMMessage message);

    Intent getLaunchIntent(EMMessage message);
}
