package com.obtetor.chatui.activity;

import static com.obtetor.chatui.activity.ChatTestSupport.send;
import static com.obtetor.chatui.activity.ChatTestSupport.settle;
import static com.obtetor.chatui.activity.ChatTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.obtetor.applib.boyuyunmanager.SoapRequestManagerTest;
import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The settings tab's chat screens: the message settings decide whether new messages raise a
 * notification, and the personal info screen saves a new nickname on the school server.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationSettingsTest {

    private static int notificationsAfterAMessageFrom(String sender, String receiver) {
        signIn(sender);
        send(receiver, EMMessage.Type.TXT, new TextMessageBody("晚上好"));
        signIn(receiver);
        settle();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        int count = shadowOf(manager).size();
        manager.cancelAll();
        return count;
    }

    @Test
    public void switchingNotificationsOffSilencesNewMessages() {
        signIn("t1002");
        ConversationMysetActivity settings = Robolectric.buildActivity(ConversationMysetActivity.class).setup().get();
        settings.findViewById(R.id.re_notification).performClick();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.iv_off_notification).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.re_sound).getVisibility());
        assertEquals(0, notificationsAfterAMessageFrom("l4001", "t1002"));

        settings = Robolectric.buildActivity(ConversationMysetActivity.class).setup().get();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.iv_off_notification).getVisibility());
        settings.findViewById(R.id.re_notification).performClick();
        assertEquals(1, notificationsAfterAMessageFrom("l4001", "t1002"));
    }

    @Test
    public void aNewNicknameIsSavedOnTheServerAndShown() throws Exception {
        SoapRequestManagerTest.useCampusServer();
        signIn("s2003");
        Settings.getInstance().setCurrentUserNick("强强");
        ConversationPesonInfoActivity info = Robolectric.buildActivity(ConversationPesonInfoActivity.class).setup().get();
        assertEquals("强强", ((TextView) info.findViewById(R.id.nick)).getText().toString());

        info.findViewById(R.id.re_nick).performClick();
        Intent edit = shadowOf(info).getNextStartedActivityForResult().intent;
        EditActivity editor = Robolectric.buildActivity(EditActivity.class, edit).setup().get();
        ((EditText) editor.findViewById(R.id.edit)).setText("小强");
        editor.save(null);
        shadowOf(info).receiveResult(edit, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        for (int i = 0; i < 20 && !"修改成功".equals(ShadowToast.getTextOfLatestToast()); i++) {
            settle();
        }

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("小强", ((TextView) info.findViewById(R.id.user_name)).getText().toString());
        assertEquals("小强", Settings.getInstance().getCurrentUserNick());
    }
}
