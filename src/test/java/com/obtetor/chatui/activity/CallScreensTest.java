/*
 * Places a call from the chat's more panel as one teacher and builds the call screen from the
 * intent the button fired. The shared helper waits for the connected state, answers through the
 * chat manager, waits for the talking state, and hangs up. It then returns the last message of the
 * caller's conversation with the callee, which is where the call record lands. The voice test then
 * signs in as the callee and checks that no record reached that side. The video test first plays
 * the surface callbacks and checks that the call stays connecting until then.
 */
package com.obtetor.chatui.activity;

import static com.obtetor.chatui.activity.ChatTestSupport.openChat;
import static com.obtetor.chatui.activity.ChatTestSupport.signInToChat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.obtetor.chatui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Voice and video calls placed from the chat: the screen shows the call connecting, connected and
 * talking, and once hung up it closes and the call is recorded in the chat, on this side only.
 */
@RunWith(RobolectricTestRunner.class)
public class CallScreensTest {

    /**
     * The call-state label that every wait below polls.
     */
    private static String status(CallActivity call) {
        return ((TextView) call.findViewById(R.id.tv_call_state)).getText().toString();
    }

    /** The call from the chat's more panel; the other side answers and this side hangs up. */
    private static EMMessage talkAndHangUp(ActivityController<? extends CallActivity> controller) throws Exception {
        final CallActivity call = controller.get();
        // The shown nickname is the callee's, reached from the username extra "t1002" that
        // placeFromChat checks.
        assertEquals("李老师", ((TextView) call.findViewById(R.id.tv_nick)).getText().toString());
        final String connected = call.getString(R.string.call_connected);
        // The expected text is the assert message, so a wait that never comes true names the state
        // that was missed.
        assertTrue(connected, SignIn.waitFor(() -> connected.equals(status(call))));
        EMChatManager.getInstance().answerCall();
        final String talking = call.getString(R.string.call_in_progress);
        assertTrue(talking, SignIn.waitFor(() -> talking.equals(status(call))));
        assertEquals(View.VISIBLE, call.findViewById(R.id.chronometer).getVisibility());

        call.findViewById(R.id.btn_hangup_call).performClick();
        // Moves the main looper 300 ms ahead, so delayed work after the hang-up runs before
        // isFinishing is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(call.isFinishing());
        // The screen is taken through to destroyed before the record is read from the caller's
        // conversation.
        controller.destroy();
        return EMChatManager.getInstance().getConversation("t1002").getLastMessage();
    }

    private static Intent placeFromChat(int button) throws Exception {
        // Signs in as the caller; the controller this returns is not needed here.
        SignIn.as("zhanglaoshi");
        ChatActivity chat = openChat("t1002");
        chat.findViewById(R.id.btn_more).performClick();
        chat.findViewById(button).performClick();
        // Takes the call intent the button started; the test builds the call screen from it
        // itself.
        Intent call = shadowOf(chat).getNextStartedActivity();
        assertEquals("t1002", call.getStringExtra("username"));
        return call;
    }

    @Test
    public void aVoiceCallConnectsTalksAndIsRecordedWhenHungUp() throws Exception {
        Intent intent = placeFromChat(R.id.btn_voice_call);
        EMMessage record = talkAndHangUp(Robolectric.buildActivity(VoiceCallActivity.class, intent).setup());

        // The record carries the voice-call attribute, and its text begins with the hung-up
        // string.
        assertTrue(record.getBooleanAttribute("is_voice_call", false));
        assertTrue(((TextMessageBody) record.getBody()).getMessage().startsWith(
                RuntimeEnvironment.getApplication().getString(R.string.hung_up)));
        // After switching to the callee's account, that side's conversation with t1001 must hold
        // no voice-call record; a null last message means it holds nothing at all.
        openChat("t1002");
        signInToChat("t1002");
        EMMessage last = EMChatManager.getInstance().getConversation("t1001").getLastMessage();
        assertTrue(last == null || !last.getBooleanAttribute("is_voice_call", false));
    }

    @Test
    public void aVideoCallStartsOnceTheSurfaceIsReady() throws Exception {
        Intent intent = placeFromChat(R.id.btn_video_call);
        ActivityController<VideoCallActivity> controller = Robolectric.buildActivity(VideoCallActivity.class, intent).setup();
        VideoCallActivity call = controller.get();
        // Before any surface exists, the status stays at connecting.
        assertEquals(call.getString(R.string.call_connecting), status(call));

        // The device's surface for the other side's picture comes up.
        SurfaceView opposite = (SurfaceView) call.findViewById(R.id.opposite_surface);
        // Each callback the screen registered on Robolectric's fake holder is told that a 320 by
        // 240 surface was created and sized, and only then can the call go on.
        for (SurfaceHolder.Callback callback : shadowOf(opposite).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(opposite.getHolder());
            callback.surfaceChanged(opposite.getHolder(), 0, 320, 240);
        }
        EMMessage record = talkAndHangUp(controller);
        assertTrue(record.getBooleanAttribute("is_video_call", false));
    }
}
