/*
 * Each test signs in through SignIn or ChatTestSupport, opens a ChatActivity and drives it with
 * clicks, touches and handed-back results. It then checks the last row of the message list, the
 * next started intent or the stored chat conversation. Screens the chat starts are built by hand
 * from their started intent, and their results are fed back with receiveResult, so each step runs
 * in order on the test thread. settle and waitFor let posted or background work finish before a
 * check. The other party is played by signing in to chat as its id, which is how a test reads what
 * that side received.
 */
package com.obtetor.chatui.activity;

import static com.obtetor.chatui.activity.ChatTestSupport.lastRow;
import static com.obtetor.chatui.activity.ChatTestSupport.openChat;
import static com.obtetor.chatui.activity.ChatTestSupport.send;
import static com.obtetor.chatui.activity.ChatTestSupport.signInToChat;
import static com.obtetor.chatui.activity.SignIn.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.LocationMessageBody;
import com.easemob.chat.NormalFileMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.obtetor.chatui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;


import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The chat screen as a teacher uses it: it names the peer and the sender; each kind of message is
 * picked, sent and shown with its send state, opened from its row, resent after a failure, and
 * copied, deleted, forwarded or saved.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    /**
     * Writes size zero bytes into the app's files directory and returns the file; writing a name a
     * second time overwrites the file.
     */
    private static File writeFile(String name, int size) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[size]);
        out.close();
        return file;
    }

    /**
     * A real 40x30 PNG, so the picture row and ShowBigImage have something they can decode; PNG
     * ignores the quality argument of 100.
     */
    private static File writePicture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

    /**
     * Every tap is followed by settle, so work posted by the click is done before the next step.
     */
    private static void tap(ChatActivity chat, int id) throws InterruptedException {
        chat.findViewById(id).performClick();
        settle();
    }

    /** What the screen the chat opened for a result hands back. */
    private static void answer(ChatActivity chat, Intent data) throws InterruptedException {
        // getNextStartedActivityForResult removes the pending request from the queue, so each call
        // answers the oldest request not yet answered; with none pending, reading .intent throws.
        ShadowActivity shadow = shadowOf(chat);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, data);
        settle();
    }

    private static void typeAndSend(ChatActivity chat, String text) throws InterruptedException {
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText(text);
        tap(chat, R.id.btn_send);
    }

    /** A long press on the last message's view, then a tap on one entry of the menu it opens. */
    private static void chooseFromMenu(ChatActivity chat, int view, String entry) throws InterruptedException {
        // The long press starts ContextMenu for a result; its intent is taken here and used to
        // build the menu screen.
        lastRow(chat).findViewById(view).performLongClick();
        Intent menu = shadowOf(chat).getNextStartedActivityForResult().intent;
        ContextMenu contextMenu = Robolectric.buildActivity(ContextMenu.class, menu).setup().get();
        // The entries are the children of the content root's first child. Each entry whose text
        // equals entry is clicked, so with no match nothing is clicked.
        ViewGroup entries = (ViewGroup) ((ViewGroup) contextMenu.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < entries.getChildCount(); i++) {
            if (((TextView) entries.getChildAt(i)).getText().toString().equals(entry)) {
                entries.getChildAt(i).performClick();
            }
        }
        // The menu's result code and intent go back to the chat under the same request intent, as
        // the system would deliver them.
        shadowOf(chat).receiveResult(menu, shadowOf(contextMenu).getResultCode(), shadowOf(contextMenu).getResultIntent());
        settle();
    }

    /**
     * t1001 signs in to chat and sends a text to t1002; lilaoshi then opens it from the first
     * conversation row. The title and the sender show "张老师" while getToChatUsername stays the id
     * t1001: people are shown by display name but addressed by id.
     */
    @Test
    public void aChatFromTheConversationsTabNamesThePeerAndTheSender() throws Exception {
        signInToChat("t1001");
        send("t1002", EMMessage.Type.TXT, new TextMessageBody("下午好"));
        MainActivity main = SignIn.as("lilaoshi").get();
        ListView conversations = SignIn.laidOut((ListView) main.conversationFragment.getView().findViewById(R.id.list));
        conversations.performItemClick(conversations.getChildAt(0), 0, 0);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        settle();

        assertEquals("张老师", ((TextView) chat.findViewById(R.id.name)).getText().toString());
        assertEquals("张老师", ((TextView) lastRow(chat).findViewById(R.id.tv_userid)).getText().toString());
        assertEquals("t1001", chat.getToChatUsername());
    }

    @Test
    public void aTypedTextIsSentAndShowsAsSent() throws Exception {
        SignIn.as("zhanglaoshi");
        ChatActivity chat = openChat("t1002");
        typeAndSend(chat, "明天开会");

        View row = lastRow(chat);
        assertEquals("明天开会", ((TextView) row.findViewById(R.id.tv_chatcontent)).getText().toString());
        // A sent message hides its failure mark. The progress bar is INVISIBLE, which keeps its
        // space in the row, and the input box is cleared.
        assertEquals(View.GONE, row.findViewById(R.id.msg_status).getVisibility());
        assertEquals(View.INVISIBLE, row.findViewById(R.id.progress_bar).getVisibility());
        assertEquals("", ((EditText) chat.findViewById(R.id.et_sendmessage)).getText().toString());
    }

    @Test
    public void aPickedPictureIsSentAndOpensFullSize() throws Exception {
        SignIn.as("zhanglaoshi");
        ChatActivity chat = openChat("l4001");
        // btn_more and then btn_picture start a picker for a result; answer hands back the
        // picture's file URI.
        tap(chat, R.id.btn_more);
        tap(chat, R.id.btn_picture);
        answer(chat, new Intent().setData(Uri.fromFile(writePicture("class.png"))));

        final ImageView picture = (ImageView) lastRow(chat).findViewById(R.id.iv_sendPicture);
        // The picture appears later, so waitFor polls until the row's ImageView has a drawable;
        // ShowBigImage is polled the same way.
        assertTrue(SignIn.waitFor(() -> picture.getDrawable() != null));
        picture.performClick();
        Intent open = shadowOf(chat).getNextStartedActivity();
        assertEquals(ShowBigImage.class.getName(), open.getComponent().getClassName());
        final ShowBigImage big = Robolectric.buildActivity(ShowBigImage.class, open).setup().get();
        assertTrue(SignIn.waitFor(() -> ((ImageView) big.findViewById(R.id.image)).getDrawable() != null));
    }

    @Test
    public void aPickedFileIsSentAndOpensInItsViewer() throws Exception {
        SignIn.as("zhanglaoshi");
        ChatActivity chat = openChat("p3001");
        tap(chat, R.id.btn_more);
        tap(chat, R.id.btn_file);
        // 3072 bytes is 3 × 1024, shown as "3KB".
        answer(chat, new Intent().setData(Uri.fromFile(writeFile("plan.txt", 3072))));
        settle();

        TextView name = (TextView) lastRow(chat).findViewById(R.id.tv_file_name);
        assertEquals("plan.txt", name.getText().toString());
        assertEquals("3KB", ((TextView) lastRow(chat).findViewById(R.id.tv_file_size)).getText().toString());
        // A tap on the name opens the file with ACTION_VIEW on its own path.
        name.performClick();
        Intent view = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getData().getPath().endsWith("plan.txt"));
    }

    @Test
    public void aVideoFromTheGridIsSentAndPlays() throws Exception {
        SignIn.as("zhanglaoshi");
        ChatActivity chat = openChat("t1002");
        tap(chat, R.id.btn_more);
        tap(chat, R.id.btn_video);
        File video = writeFile("lesson.mp4", 1000);
        // The grid's answer carries a path and a duration in milliseconds; 4000 ms shows as 4".
        answer(chat, new Intent().putExtra("path", video.getPath()).putExtra("dur", 4000));

        View row = lastRow(chat);
        assertEquals("4\"", ((TextView) row.findViewById(R.id.tv_length)).getText().toString());
        // The thumbnail starts ShowVideoActivity. Since the file exists, it starts the player at
        // once with the file URI and type video/mp4.
        row.findViewById(R.id.iv_sendPicture).performClick();
        ShowVideoActivity show = Robolectric.buildActivity(ShowVideoActivity.class,
                shadowOf(chat).getNextStartedActivity()).setup().get();
        Intent player = shadowOf(show).getNextStartedActivity();
        assertEquals(Uri.fromFile(video), player.getData());
        assertEquals("video/mp4", player.getType());
    }

    @Test
    public void aVideoWithNoLocalCopyIsFetchedWhereThePlayerCanReadIt() throws Exception {
        SignIn.as("zhanglaoshi");
        // The server's copy is reached through a file: URI, so the download reads these 1000
        // bytes.
        File sent = writeFile("received.mp4", 1000); // the server's copy
        ShowVideoActivity show = Robolectric.buildActivity(ShowVideoActivity.class,
                new Intent().putExtra("remotepath", sent.toURI().toString())).setup().get();
        // With no localpath extra, ShowVideoActivity names its own target under
        // getExternalFilesDir(null) and starts the player after the download, so waitFor polls for
        // that start.
        assertTrue(SignIn.waitFor(() -> shadowOf(show).peekNextStartedActivity() != null));
        File played = new File(shadowOf(show).getNextStartedActivity().getData().getPath());
        // The played file has the full 1000 bytes and lies outside getFilesDir, the private
        // directory named in the assertion message.
        assertEquals(1000, played.length());
        assertFalse("the player can't read the app's private files",
                played.getPath().startsWith(show.getFilesDir().getPath()));
    }

    @Test
    public void theGridsCameraTileRecordsAVideoAndHandsItBack() throws Exception {
        SignIn.as("zhanglaoshi");
        ChatActivity chat = openChat("t1002");
        tap(chat, R.id.btn_more);
        tap(chat, R.id.btn_video);
        ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class,
                shadowOf(chat).getNextStartedActivityForResult().intent).setup().get();
        GridView tiles = (GridView) grid.findViewById(R.id.gridView);
        // Tile 0 of the grid is the camera tile, which starts RecorderVideoActivity for a result.
        tiles.performItemClick(tiles.getChildAt(0), 0, 0);

        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // A back-facing camera is registered before the recorder is built, so one exists when the
        // recorder sets up.
        ShadowCamera.addCameraInfo(0, back);
        final RecorderVideoActivity recorder = Robolectric.buildActivity(RecorderVideoActivity.class,
                shadowOf(grid).getNextStartedActivityForResult().intent).setup().get();
        // Start makes the stop button visible; stop raises a dialog whose positive button
        // confirms.
        recorder.findViewById(R.id.recorder_start).performClick();
        assertEquals(View.VISIBLE, recorder.findViewById(R.id.recorder_stop).getVisibility());
        recorder.findViewById(R.id.recorder_stop).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The recorder finishes some time after the dialog, so waitFor polls; it hands back
        // RESULT_OK.
        assertTrue(SignIn.waitFor(recorder::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(recorder).getResultCode());
    }

    @Test
    public void aFailedMessageIsResentFromItsMark() throws Exception {
        signInToChat("p3001");
        // p3001 blocks t1001, the id zhanglaoshi sends from, so the text is refused and its row
        // shows the failure mark.
        EMContactManager.getInstance().addUserToBlackList("t1001", false);
        MainActivity main = SignIn.as("zhanglaoshi").get();
        final ChatActivity chat = openChat("p3001");
        typeAndSend(chat, "作业");
        assertEquals(View.VISIBLE, lastRow(chat).findViewById(R.id.msg_status).getVisibility());
        // the conversations tab, shown again, marks the conversation too
        main.findViewById(R.id.btn_address_list).performClick();
        SignIn.idle();
        main.findViewById(R.id.btn_conversation).performClick();
        SignIn.idle();
        ListView conversations = SignIn.laidOut((ListView) main.conversationFragment.getView().findViewById(R.id.list));
        assertEquals(View.VISIBLE, conversations.getChildAt(0).findViewById(R.id.msg_state).getVisibility());

        // p3001 lifts the block, then chat is signed in as t1001 again so the resend goes out from
        // the sender.
        signInToChat("p3001");
        EMContactManager.getInstance().deleteUserFromBlackList("t1001");
        signInToChat("t1001");
        // A tap on the mark resends the message; the mark goes once the send succeeds.
        lastRow(chat).findViewById(R.id.msg_status).performClick();
        assertTrue(SignIn.waitFor(() -> lastRow(chat).findViewById(R.id.msg_status).getVisibility() == View.GONE));
        signInToChat("p3001");
        // p3001 holds one unread message from t1001: the resent one, since the first was refused.
        assertEquals(1, EMChatManager.getInstance().getConversation("t1001").getUnreadMsgCount());
    }

    @Test
    public void aLongPressedTextIsCopiedThenDeleted() throws Exception {
        SignIn.as("zhanglaoshi");
        ChatActivity chat = openChat("l4001");
        typeAndSend(chat, "校长好");
        typeAndSend(chat, "请审批");

        // chooseFromMenu acts on the last row, "请审批", so the clipboard gets that text.
        chooseFromMenu(chat, R.id.tv_chatcontent, "复制");
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("请审批", clipboard.getText().toString());

        // Deleting removes the last row from the list and from the stored conversation, leaving
        // "校长好" as the last message.
        chooseFromMenu(chat, R.id.tv_chatcontent, "删除");
        assertEquals(1, chat.getMessageListView().getAdapter().getCount());
        EMConversation conversation = EMChatManager.getInstance().getConversation("l4001");
        assertEquals("校长好", ((TextMessageBody) conversation.getLastMessage().getBody()).getMessage());
    }

    @Test
    public void aForwardedTextLandsInTheChatWithTheChosenContact() throws Exception {
        SignIn.as("zhanglaoshi");
        ChatActivity chat = openChat("t1002");
        typeAndSend(chat, "周五家长会");

        // Forwarding starts ForwardMessageActivity. Tapping a contact asks for confirmation
        // through a screen whose msg extra names that contact.
        chooseFromMenu(chat, R.id.tv_chatcontent, "转发");
        ForwardMessageActivity pick = Robolectric.buildActivity(ForwardMessageActivity.class,
                shadowOf(chat).getNextStartedActivity()).setup().get();
        ListView contacts = (ListView) pick.findViewById(R.id.contact_list);
        SignIn.tapRow(contacts, SignIn.rowWith(contacts, "小明爸爸"));
        Intent confirm = shadowOf(pick).getNextStartedActivityForResult().intent;
        assertTrue(confirm.getStringExtra("msg").contains("小明爸爸"));
        // Confirming with RESULT_OK closes the chat and starts a new ChatActivity for the chosen
        // contact; that chat sends the text once it is built.
        shadowOf(pick).receiveResult(confirm, Activity.RESULT_OK, null);

        assertTrue(chat.isFinishing());
        Robolectric.buildActivity(ChatActivity.class, shadowOf(pick).getNextStartedActivity()).setup();
        settle();
        // The text arrives as p3001's last message from t1001, so 小明爸爸 is p3001.
        signInToChat("p3001");
        EMConversation received = EMChatManager.getInstance().getConversation("t1001");
        assertEquals("周五家长会", ((TextMessageBody) received.getLastMessage().getBody()).getMessage());
    }

    @Test
    public void aReceivedFileNotYetHereIsFetchedThenOpened() throws Exception {
        // t1002 sends a 2048-byte file to t1001. After zhanglaoshi signs in, the received body's
        // local URL is where the download will land.
        signInToChat("t1002");
        File sent = writeFile("schedule.xls", 2048);
        ChatTestSupport.send("t1001", EMMessage.Type.FILE, new NormalFileMessageBody(sent));
        SignIn.as("zhanglaoshi");
        EMConversation conversation = EMChatManager.getInstance().getConversation("t1002");
        File here = new File(((NormalFileMessageBody) conversation.getLastMessage().getBody()).getLocalUrl());

        ChatActivity chat = openChat("t1002");
        // A tap on the name starts ShowNormalFileActivity, which downloads to that local URL,
        // opens the file in a viewer and finishes.
        lastRow(chat).findViewById(R.id.tv_file_name).performClick();
        final ShowNormalFileActivity download = Robolectric.buildActivity(ShowNormalFileActivity.class,
                shadowOf(chat).getNextStartedActivity()).setup().get();
        assertTrue(SignIn.waitFor(download::isFinishing));
        assertEquals(2048, here.length());
        assertEquals(Uri.fromFile(here), shadowOf(download).getNextStartedActivity().getData());
        assertTrue(download.isFinishing());
    }

    @Test
    public void aReceivedFileOpensAndDownloadsFromItsMenu() throws Exception {
        signInToChat("t1002");
        send("t1001", EMMessage.Type.FILE, new NormalFileMessageBody(writeFile("notes.doc", 1536)));
        SignIn.as("zhanglaoshi");
        ChatActivity chat = openChat("t1002");

        // "下载" copies the file into the public Downloads directory and toasts saved_to with that
        // path; "打开" starts ShowNormalFileActivity.
        chooseFromMenu(chat, R.id.tv_file_name, "下载");
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "notes.doc");
        assertEquals(1536, saved.length());
        assertEquals(chat.getString(R.string.saved_to, saved.getPath()), ShadowToast.getTextOfLatestToast());

        chooseFromMenu(chat, R.id.tv_file_name, "打开");
        assertEquals(ShowNormalFileActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aReceivedLocationShowsWhereAndATapShowsItOnTheMap() throws Exception {
        signInToChat("t1001");
        // With a null address, the row shows the latitude and longitude joined by ", ". A tap
        // opens BaiduMapActivity with the coordinates as extras, and for a received place sendBtn
        // is hidden there.
        send("t1002", EMMessage.Type.LOCATION, new LocationMessageBody(null, 31.23, 121.47));
        SignIn.as("lilaoshi");
        ChatActivity chat = openChat("t1001");

        TextView place = (TextView) lastRow(chat).findViewById(R.id.tv_location);
        assertEquals("31.23, 121.47", place.getText().toString());
        place.performClick();
        Intent show = shadowOf(chat).getNextStartedActivity();
        assertEquals(121.47, show.getDoubleExtra("longitude", 0), 1e-9);
        BaiduMapActivity map = Robolectric.buildActivity(BaiduMapActivity.class, show).setup().get();
        assertEquals(View.GONE, map.findViewById(R.id.sendBtn).getVisibility());
    }

    @Test
    public void theDevicesLocationIsPickedOnTheMapAndSent() throws Exception {
        SignIn.as("zhanglaoshi");
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.23);
        here.setLongitude(121.47);
        Context app = RuntimeEnvironment.getApplication();
        // The GPS fix is set on the LocationManager shadow before the map opens, so the map has a
        // location and its send button is enabled.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);

        ChatActivity chat = openChat("t1002");
        tap(chat, R.id.btn_more);
        tap(chat, R.id.btn_location);
        Intent locate = shadowOf(chat).getNextStartedActivityForResult().intent;
        BaiduMapActivity map = Robolectric.buildActivity(BaiduMapActivity.class, locate).setup().get();
        assertTrue(map.findViewById(R.id.sendBtn).isEnabled());
        map.findViewById(R.id.sendBtn).performClick();
        // The map's result goes back to the chat under its request intent. The location is sent
        // with no failure mark, and t1002 receives the same coordinates.
        shadowOf(chat).receiveResult(locate, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        settle();

        assertNotNull(lastRow(chat).findViewById(R.id.tv_location));
        assertEquals(View.GONE, lastRow(chat).findViewById(R.id.msg_status).getVisibility());
        signInToChat("t1002");
        LocationMessageBody sent = (LocationMessageBody) EMChatManager.getInstance().getConversation("t1001").getLastMessage().getBody();
        assertEquals(31.23, sent.getLatitude(), 1e-9);
        assertEquals(121.47, sent.getLongitude(), 1e-9);
    }

    @Test
    public void aHeldButtonRecordsAVoiceThatTheOtherSidePlays() throws Exception {
        SignIn.as("zhanglaoshi");
        ChatActivity chat = openChat("t1002");
        View speak = chat.findViewById(R.id.btn_press_to_speak);
        speak.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The main looper advances 2500 ms between press and release; the row shows 3" for that
        // recording.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        speak.dispatchTouchEvent(MotionEvent.obtain(0, 2500, MotionEvent.ACTION_UP, 0, 0, 0));
        settle();
        assertEquals("3\"", ((TextView) lastRow(chat).findViewById(R.id.tv_length)).getText().toString());
        assertEquals(View.GONE, lastRow(chat).findViewById(R.id.msg_status).getVisibility());

        // What the microphone recorded, for the player.
        String recorded = ((VoiceMessageBody) EMChatManager.getInstance().getConversation("t1002").getLastMessage().getBody()).getLocalUrl();
        // An empty file is enough here, because the player's media info is registered below.
        new FileOutputStream(recorded).close();
        SignIn.as("lilaoshi");
        String received = ((VoiceMessageBody) EMChatManager.getInstance().getConversation("t1001").getLastMessage().getBody()).getLocalUrl();
        // ShadowMediaPlayer is given a 3000 ms duration and no preparation delay for the received
        // path, so the voice row can play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(received), new ShadowMediaPlayer.MediaInfo(3000, 0));
        chat = openChat("t1001");
        View unread = lastRow(chat).findViewById(R.id.iv_unread_voice);
        // The unread dot shows until the voice is tapped. Playing hides it, sets playingMsgId and
        // marks the message listened.
        assertEquals(View.VISIBLE, unread.getVisibility());
        lastRow(chat).findViewById(R.id.iv_voice).performClick();
        assertEquals(View.INVISIBLE, unread.getVisibility());
        assertNotNull(chat.playingMsgId);
        assertTrue(EMChatManager.getInstance().getConversation("t1001").getLastMessage().isListened());
    }
}
