/*
 * Drives the teacher's tool screens under Robolectric and checks what each hands on. A QR code
 * bitmap from the info screen becomes a camera preview frame that is fed to the scan screen. The
 * picture and video pickers read file paths from a stub media store, and a clipped avatar and a
 * scan photo travel back through intents. An attachment preview and a file message are checked as
 * they open and close. The nested Gallery provider and the gallery helper share one static cursor,
 * which a test must set before it builds its picker.
 */
package com.obtetor.chatui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.SurfaceView;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.NormalFileMessageBody;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.obtetor.applib.view.CameraManager;
import com.obtetor.chatui.R;
import com.obtetor.chatui.ServerUrls;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * The tools a signed-in teacher reaches: scanning a QR code, picking and clipping pictures,
 * previewing an attachment, and a file message whose copy is gone.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolJobsTest {

    /**
     * Robolectric's media player shadow needs media info for each data source it is handed. This
     * provider gives every source the same info, a 200 ms length with no preparation delay, so the
     * scan screen's sound can play whatever source it uses.
     */
    @Before
    public void setUp() {
        // the device plays any sound the app gives it (the scan's beep) for a fifth of a second
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            public ShadowMediaPlayer.MediaInfo get(DataSource source) {
                return new ShadowMediaPlayer.MediaInfo(200, 0);
            }
        });
    }

    /** A camera preview frame (NV21) of the given size showing the bitmap in its middle. */
    private static byte[] frameShowing(Bitmap code, int width, int height) {
        // NV21 holds a full-size luminance plane of width*height bytes, then interleaved chroma at
        // half that size. For a 640x480 preview that is 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[width * height * 3 / 2];
        // The 255 fill makes the background white in the luminance plane that a barcode decoder
        // reads. The chroma bytes are filled too but are never overwritten.
        Arrays.fill(frame, (byte) 255);
        // Centres the code in the frame. For a 640x480 frame and a 200x200 code, left is 220 and
        // top is 140. The code must fit: a larger bitmap gives a negative offset and writes land
        // in the wrong rows or outside the array.
        int left = (width - code.getWidth()) / 2;
        int top = (height - code.getHeight()) / 2;
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                // Only the luminance plane is written, one byte per pixel at row (top+y), column
                // (left+x). The low byte of the ARGB pixel is its blue channel, which equals the
                // grey level for a black and white code.
                frame[(top + y) * width + left + x] = (byte) (code.getPixel(x, y) & 0xff);
            }
        }
        return frame;
    }

    @Test
    public void theQrCodeOnTheInfoScreenScansBackToThatUser() throws Exception {
        SignIn.as("lilaoshi");
        // The QR image is taken from the info screen itself, so the test checks what that screen
        // really renders rather than a code built by the test.
        ConversationPesonInfoActivity info = Robolectric.buildActivity(ConversationPesonInfoActivity.class).setup().get();
        Bitmap code = ((BitmapDrawable) ((ImageView) info.findViewById(R.id.qrCodeView)).getDrawable()).getBitmap();

        ActivityController<ScanBarCode> controller = Robolectric.buildActivity(ScanBarCode.class).setup();
        ScanBarCode scan = controller.get();
        SurfaceView preview = (SurfaceView) scan.findViewById(R.id.surfaceview);
        // surfaceCreated is called by hand before the camera field is read, because the test
        // relies on this call to open the camera.
        scan.surfaceCreated(preview.getHolder());
        // The value returned by scan.onNotify() is read as a CameraManager. Its private camera
        // field holds the Camera whose shadow can deliver a preview frame.
        Field opened = CameraManager.class.getDeclaredField("camera");
        opened.setAccessible(true);
        Camera camera = (Camera) opened.get(scan.onNotify());
        // The frame is sized from the camera's own preview size, so the NV21 length matches what
        // the preview callback expects.
        Camera.Size size = camera.getParameters().getPreviewSize();
        shadowOf(camera).invokePreviewCallback(frameShowing(code, size.width, size.height));

        Intent next = SignIn.nextScreen();
        assertNotNull("the scan opened nothing", next);
        assertEquals(UserInfoActivity.class.getName(), next.getComponent().getClassName());
        // The scanned code must lead to the user info screen carrying the signed-in user's id and
        // name, both of which were encoded in the info screen's QR image.
        assertEquals("t1002", next.getStringExtra("userId"));
        assertEquals("lilaoshi", next.getStringExtra("username"));
        controller.pause();
    }

    /** The phone's media store: it answers every query with the rows a test puts in. */
    public static class Gallery extends ContentProvider {
        /**
         * Shared by the provider and the tests: every query, whatever its URI, columns or
         * selection, returns this one cursor. It must be set before the picker queries, or the
         * picker sees null or a cursor left by an earlier test.
         */
        static Cursor rows;

        public boolean onCreate() {
            // Returning true lets the provider be created. The insert, update and delete methods
            // below change nothing and report nothing done.
            return true;
        }

        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            return rows;
        }

        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Small PNG files in the phone's camera folder, listed by its media store; gives their paths. */
    static List<String> gallery(String... names) throws Exception {
        // Files go under the app's external files directory in a DCIM folder. The media store rows
        // point at these paths, so the pickers can open real image files.
        File camera = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "DCIM");
        camera.mkdirs();
        MatrixCursor rows = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
        List<String> paths = new ArrayList<String>();
        for (String name : names) {
            File file = new File(camera, name);
            FileOutputStream out = new FileOutputStream(file);
            // Each picture is a 40x40 PNG of all-zero pixels. Its content does not matter; it only
            // has to be a decodable image at the listed path.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            // Rows and returned paths keep the order of the names. Tests compare the picker's
            // result list with this list, so ticking order and gallery order must agree. A
            // repeated name rewrites the same file but adds a second row.
            rows.addRow(new Object[] {file.getPath()});
            paths.add(file.getPath());
        }
        Gallery.rows = rows;
        // Registers Gallery under the media store's authority, so the pickers' media queries reach
        // the static cursor set just above.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        return paths;
    }

    @Test
    public void twoPicturesTickedInThePickerGoBackToTheCaller() throws Exception {
        List<String> pictures = gallery("a.png", "b.png");

        // as the approval form's page asks for pictures (CommonJsToJava.selectPic)
        Intent asked = new Intent(RuntimeEnvironment.getApplication(), SelectPictureActivity.class)
                .putExtra("intent_max_num", 6).putExtra("divId", "div1");
        SelectPictureActivity picker = Robolectric.buildActivity(SelectPictureActivity.class, asked).setup().get();
        GridView grid = (GridView) picker.findViewById(R.id.picGridView);
        SignIn.idle();
        // The grid holds one cell ahead of the pictures, so two pictures give three children and
        // the pictures sit at positions 1 and 2.
        assertEquals(3, grid.getChildCount());
        grid.getChildAt(1).findViewById(R.id.id_item_picture_check_button).performClick();
        grid.getChildAt(2).findViewById(R.id.id_item_picture_check_button).performClick();
        // The counter reads ticked/maximum: two ticks against the intent_max_num extra of 6 give
        // "2/6".
        assertEquals("2/6", ((TextView) picker.findViewById(R.id.select_pic_count)).getText().toString());
        picker.findViewById(R.id.select_pic_okButton).performClick();

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("div1", result.getStringExtra("divId"));
        // The divId extra is echoed back so the page knows which element asked. The list must
        // equal the gallery paths in the order they were ticked.
        assertEquals(pictures, result.getSerializableExtra("intent_selected_picture"));
    }

    @Test
    public void aVideoTappedInTheChatsVideoGridGoesBackWithItsLength() throws Exception {
        File movies = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "Movies");
        movies.mkdirs();
        File video = new File(movies, "class.mp4");
        // Creates an empty file, so the row's DATA path points at something on disk.
        new FileOutputStream(video).close();
        MatrixCursor videos = new MatrixCursor(new String[] {MediaStore.Video.Media.TITLE, MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DURATION});
        // The duration is in milliseconds. 15000 ms is 15 seconds, which the grid cell is expected
        // to show as "00:15".
        videos.addRow(new Object[] {"class", video.getPath(), 2048, 15000});
        Gallery.rows = videos;
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);

        ImageGridActivity picker = Robolectric.buildActivity(ImageGridActivity.class).setup().get();
        SignIn.idle();
        GridView grid = (GridView) picker.findViewById(R.id.gridView);
        // One video gives two adapter items, so the video is at position 1.
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("00:15", ((TextView) grid.getChildAt(1).findViewById(R.id.time)).getText().toString());
        grid.performItemClick(grid.getChildAt(1), 1, 1);

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(video.getPath(), shadowOf(picker).getResultIntent().getStringExtra("path"));
        // The result carries the row's path and its duration as an int in milliseconds.
        assertEquals(15000, shadowOf(picker).getResultIntent().getIntExtra("dur", 0));
    }

    @Test
    public void aPictureClippedForTheAvatarGoesToTheInfoScreenAsTheClipFramesSquare() throws Exception {
        String photo = gallery("me.png").get(0);

        // the info screen's avatar row asks for a picture to clip
        Intent asked = new Intent(RuntimeEnvironment.getApplication(), SelectPictureActivity.class).putExtra("isClipPic", true);
        SelectPictureActivity picker = Robolectric.buildActivity(SelectPictureActivity.class, asked).setup().get();
        GridView grid = (GridView) picker.findViewById(R.id.picGridView);
        SignIn.idle();
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent clipping = shadowOf(picker).getNextStartedActivity();
        assertEquals(photo, clipping.getStringExtra("ClipPic"));

        ActivityController<ClipPictureActivity> controller = Robolectric.buildActivity(ClipPictureActivity.class, clipping).setup();
        // The clip frame is looked for only after the window reports focus, which the test sets by
        // hand before reading clipView.
        controller.windowFocusChanged(true);
        SignIn.idle();
        ClipPictureActivity clip = controller.get();
        assertNotNull("no clip frame", clip.clipView);
        // The clip side is read from the live view. The avatar decoded from the "bitmap" extra
        // must be that many pixels on both sides; for example, a 300 px clip yields a 300x300
        // image.
        int side = clip.clipView.getClipWidth();
        assertTrue(side > 0);
        clip.findViewById(R.id.btn_ok).performClick();

        Intent next = shadowOf(clip).getNextStartedActivity();
        assertEquals(ConversationPesonInfoActivity.class.getName(), next.getComponent().getClassName());
        byte[] clipped = next.getByteArrayExtra("bitmap");
        Bitmap avatar = BitmapFactory.decodeByteArray(clipped, 0, clipped.length);
        assertEquals(side, avatar.getWidth());
        assertEquals(side, avatar.getHeight());
        assertTrue(clip.isFinishing());
    }

    @Test
    public void aPicturePickedForTheScanGoesStraightBack() throws Exception {
        String photo = gallery("code.png").get(0);

        // the scan screen's photo button asks for one picture to decode (ScanStartListener)
        Intent asked = new Intent(RuntimeEnvironment.getApplication(), SelectPictureActivity.class)
                .putExtra("isScan", true).putExtra("intent_max_num", 1);
        SelectPictureActivity picker = Robolectric.buildActivity(SelectPictureActivity.class, asked).setup().get();
        GridView grid = (GridView) picker.findViewById(R.id.picGridView);
        SignIn.idle();
        grid.performItemClick(grid.getChildAt(1), 1, 1);

        assertNull(shadowOf(picker).getNextStartedActivity());
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(photo, shadowOf(picker).getResultIntent().getStringExtra("scan_take_photo"));
    }

    /**
     * A file message lilaoshi sends to zhanglaoshi from his phone, as zhanglaoshi's phone has it:
     * the file has a place of its own (received/<name>) and is not there yet.
     */
    private static NormalFileMessageBody fileMessage(String name, String content) throws Exception {
        // The message's file is written under the app's files directory in a sent folder, encoded
        // as UTF-8.
        File sent = new File(RuntimeEnvironment.getApplication().getFilesDir(), "sent/" + name);
        sent.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(sent);
        out.write(content.getBytes("UTF-8"));
        out.close();
        // The file is sent as t1002 to t1001. Then the chat signs in as t1001, and the body of the
        // last message in the conversation with t1002 is the receiver's copy that is returned.
        ChatTestSupport.signInToChat("t1002");
        ChatTestSupport.send("t1001", EMMessage.Type.FILE, new NormalFileMessageBody(sent));
        ChatTestSupport.signInToChat("t1001");
        return (NormalFileMessageBody) EMChatManager.getInstance().getConversation("t1002").getLastMessage().getBody();
    }

    @Test
    public void anAttachmentLinkOpensInThePreviewWhichCleansItsCacheWhenClosed() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "preview/page.html");
        cached.getParentFile().mkdirs();
        // createNewFile must return true, so a file left over from an earlier run fails the test
        // here.
        assertTrue(cached.createNewFile());
        // The cached file is dated one minute back. The test expects it removed once the preview
        // is destroyed.
        cached.setLastModified(System.currentTimeMillis() - 60000);
        // as a notice page's attachment link asks for it (CommonJsToJava.attachmentPreview)
        Intent previewing = new Intent(RuntimeEnvironment.getApplication(), AttachmentPreview.class)
                .putExtra("linkUrl", ServerUrls.devHost + "/upload/file/1/plan.pdf");
        ActivityController<AttachmentPreview> controller = Robolectric.buildActivity(AttachmentPreview.class, previewing).setup();
        WebView page = (WebView) controller.get().findViewById(R.id.webview);
        assertEquals(ServerUrls.devHost + "/upload/file/1/plan.pdf", shadowOf(page).getLastLoadedUrl());

        SignIn.tap(controller.get().getWindow().getDecorView(), "返回");
        assertTrue(controller.get().isFinishing());
        // The full lifecycle down to destroy runs before the cache is checked, since the file is
        // only expected gone after destroy.
        controller.pause().stop().destroy();
        assertFalse(cached.exists());
    }

    @Test
    public void aScannedCodeThatIsNoUserCardIsShownAsItsText() {
        ScanBarCode scan = Robolectric.buildActivity(ScanBarCode.class).setup().get();
        // A Result with no raw bytes and no result points. Its text is a plain address rather than
        // a user card, so the screen should toast the text, finish, and open nothing.
        scan.handleDecodeResult(new Result("http://web.campus.example/notice", null, null, BarcodeFormat.QR_CODE));
        assertEquals("http://web.campus.example/notice", ShadowToast.getTextOfLatestToast());
        assertTrue(scan.isFinishing());
        assertNull(shadowOf(scan).getNextStartedActivity());
    }

    @Test
    public void thePickerStopsAtTheNumberItWasAskedFor() throws Exception {
        gallery("a.png", "b.png");

        Intent asked = new Intent(RuntimeEnvironment.getApplication(), SelectPictureActivity.class).putExtra("intent_max_num", 1);
        SelectPictureActivity picker = Robolectric.buildActivity(SelectPictureActivity.class, asked).setup().get();
        GridView grid = (GridView) picker.findViewById(R.id.picGridView);
        SignIn.idle();
        grid.getChildAt(1).findViewById(R.id.id_item_picture_check_button).performClick();
        grid.getChildAt(2).findViewById(R.id.id_item_picture_check_button).performClick();

        // The second tick goes over a maximum of 1. It is refused with a toast, the counter stays
        // "1/1", and the second check button is left unselected.
        assertEquals("最多选择1张", ShadowToast.getTextOfLatestToast());
        assertEquals("1/1", ((TextView) picker.findViewById(R.id.select_pic_count)).getText().toString());
        assertFalse(grid.getChildAt(2).findViewById(R.id.id_item_picture_check_button).isSelected());
    }

    @Test
    public void aFileWhoseCopyIsGoneIsReportedAndTheScreenCloses() throws Exception {
        NormalFileMessageBody body = fileMessage("lost.txt", "...");
        // The sender's copy is deleted after sending, so the receiver's screen has no file it can
        // obtain.
        new File(RuntimeEnvironment.getApplication().getFilesDir(), "sent/lost.txt").delete();

        Intent opening = new Intent(RuntimeEnvironment.getApplication(), ShowNormalFileActivity.class).putExtra("msgbody", body);
        ShowNormalFileActivity screen = Robolectric.buildActivity(ShowNormalFileActivity.class, opening).setup().get();
        SignIn.idle();

        // startsWith is used because the toast is only required to begin with the failure string;
        // any text after it is ignored.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(screen.getString(R.string.Failed_to_download_file)));
        assertTrue(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
