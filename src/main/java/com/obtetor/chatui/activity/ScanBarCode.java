package com.obtetor.chatui.activity;

import com.obtetor.chatui.R;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.obtetor.applib.decoding.BitmapLuminanceSource;
import com.obtetor.applib.decoding.ScanBarCodeActivityHandler;
import com.obtetor.applib.view.CameraManager;
import com.obtetor.applib.view.ViewfinderView;
import com.obtetor.chatui.utils.TitleBarUtils;
import com.obtetor.chatui.utils.ToastUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Camera-preview activity that decodes barcodes through ScanBarCodeActivityHandler and can also
 * decode a picture path returned in onActivityResult. It is the SurfaceHolder callback for its own
 * preview surface.
 */
public class ScanBarCode extends BaseActivity implements SurfaceHolder.Callback {

	private static final String logTag = ScanBarCode.class
			.getSimpleName();

	private boolean hasSurface;
	private boolean playBeep;
	private boolean vibrateOnScan;

	private Vector decodeFormats;
	private String characterSet;
	private ScanBarCodeActivityHandler handler;

	protected CameraManager cameraManager;
	private ViewfinderView viewfinderView;

	private MediaPlayer mediaPlayer;

	private SurfaceView surfaceView;
	private Button photoButton;

	private MultiFormatReader multiFormatReader;
	private Bitmap bitmap;
	final int photoRequestCode = 1;
	String picturePath;
	ProgressDialog progressDialog;

	/**
	 * Decodes the image file at path with a new reader and a UTF8 character-set hint. Returns null
	 * for an empty path or when no barcode is found.
	 */
	Result decodeFromFile(String path) {
		if (TextUtils.isEmpty(path)) {
			return null;
		} else {
			multiFormatReader = new MultiFormatReader();

			Hashtable<DecodeHintType, String> hints = new Hashtable<DecodeHintType, String>();
			hints.put(DecodeHintType.CHARACTER_SET, "UTF8");
			multiFormatReader.setHints(hints);
			Result rawResult = null;
			BitmapFactory.Options options = new BitmapFactory.Options();
			// The first decode only fills outWidth and outHeight, because with inJustDecodeBounds
			// set BitmapFactory returns no bitmap.
			options.inJustDecodeBounds = true;
			bitmap = BitmapFactory.decodeFile(path, options);
			options.inJustDecodeBounds = false;
			float hh = 200;
			// scale the image down so its height is about 200 pixels
			int be = (int) (options.outHeight / hh);
			// Integer division gives 0 for images shorter than 200 px (150 / 200 = 0), and
			// inSampleSize must be at least 1. A 1000 px tall image gives be = 5, which the
			// decoder rounds down to 4, so it decodes at 250 px.
			if (be <= 0) {
				be = 1;
			}
			options.inSampleSize = be;
			bitmap = BitmapFactory.decodeFile(path, options);
			BitmapLuminanceSource source = new BitmapLuminanceSource(bitmap);
			BinaryBitmap bitmap1 = new BinaryBitmap(new HybridBinarizer(source));
			try {
				// A ReaderException means no code was found, and the method falls through to
				// return null.
				rawResult = multiFormatReader.decodeWithState(bitmap1);
				return rawResult;
			} catch (ReaderException re) {

				// continue
			} finally {
				// Runs on both success and failure, so the reader is left without stored state.
				multiFormatReader.reset();
			}
		}
		return null;
	}

	public CameraManager onNotify() {
		return cameraManager;
	}

	public void drawViewfinder() {
		viewfinderView.drawViewfinder();
	}

	public Handler getHandler() {
		return handler;
	}

	/**
	 * If opening the camera throws, no handler is created and no preview decoding starts. The null
	 * check keeps one handler per open; onPause clears it so the next open builds a new one.
	 */
	private void initCamera(SurfaceHolder surfaceHolder) {
		try {
			cameraManager.open(surfaceHolder);
		} catch (IOException ioe) {
			Log.e(logTag, "camera open failed", ioe);
			ToastUtils.showLongToast(ScanBarCode.this, "相机打开失败");
			return;
		} catch (RuntimeException e) {
			Log.e(logTag, "camera open failed", e);
			ToastUtils.showLongToast(ScanBarCode.this, "相机打开失败");
			return;
		}
		if (handler == null) {
			handler = new ScanBarCodeActivityHandler(this, decodeFormats,
					characterSet);
		}
	}

	public void back(View view) {
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK result is read, and data is then used without a null check.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case photoRequestCode:
				picturePath = data.getStringExtra("scan_take_photo");
				if (picturePath != null) {
					Log.v(logTag, "sfq-get_pic:" + picturePath);
					progressDialog = ProgressDialog
							.show(ScanBarCode.this,
									ScanBarCode.this
											.getString(R.string.scan_photo_title),
									ScanBarCode.this
											.getString(R.string.scan_photo_message));
					// Decoding of picturePath runs on a separate thread while the progress dialog
					// stays up.
					new Thread(new ScanResultRunner(this)).start();
					progressDialog.show();
				}
				break;

			default:
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.v(logTag, "sfq-creat");
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.scan_bar_code);
		TitleBarUtils.setupTitleBar(this);

		surfaceView = (SurfaceView) findViewById(R.id.surfaceview);
		viewfinderView = (ViewfinderView) findViewById(R.id.viewfinderview);
		Window window = getWindow();
		window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		hasSurface = false;
		photoButton = (Button) findViewById(R.id.btn_photos);
		photoButton.setOnClickListener(new ScanStartListener(this));
	}

	@Override
	protected void onDestroy() {
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		finish();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			finish();
			break;
		// These keys return true without reaching super, so they are consumed here.
		case KeyEvent.KEYCODE_FOCUS:
		case KeyEvent.KEYCODE_CAMERA:
			break;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
		case KeyEvent.KEYCODE_VOLUME_UP:
			flag = super.onKeyDown(keyCode, event);
			break;

		default:
			flag = super.onKeyDown(keyCode, event);
			break;
		}
		return flag;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The handler is stopped before the camera is closed, so decoding ends before the camera
		// is released.
		if (handler != null) {
			handler.quit();
			handler = null;
		}
		cameraManager.close();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A new CameraManager is made on every resume because onPause closed the previous one.
		cameraManager = new CameraManager(getApplication());
		viewfinderView.setCameraManager(cameraManager);

		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		// If the surface still exists, the camera opens now. Otherwise surfaceCreated opens it
		// once the surface is ready.
		if (hasSurface) {
			initCamera(surfaceHolder);
		} else {
			surfaceHolder.addCallback(this);
			// Push buffers are needed for camera preview on older Android versions and are ignored
			// on newer ones.
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		decodeFormats = null;
		characterSet = null;

		playBeep = true;
		AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
		// The beep plays only in normal ringer mode. Silent and vibrate modes skip the sound, but
		// vibration stays on.
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			playBeep = false;
		}
		initBeepSound();
		vibrateOnScan = true;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		Log.v(logTag, "sfq-creat");
		// The hasSurface guard makes initCamera run at most once per surface lifetime.
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		hasSurface = false;
	}

	private void initBeepSound() {
		// The player is built once and kept across resumes.
		if (playBeep && mediaPlayer == null) {
			// Volume keys then adjust the music stream, which is the stream the beep uses.
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnCompletionListener(completionListener);

			AssetFileDescriptor assetFileDescriptor = getResources()
					.openRawResourceFd(R.raw.beep);

			try {
				mediaPlayer.setDataSource(
						assetFileDescriptor.getFileDescriptor(),
						assetFileDescriptor.getStartOffset(),
						assetFileDescriptor.getLength());
				assetFileDescriptor.close();
				mediaPlayer.setVolume(0.1f, 0.1f);
				mediaPlayer.prepare();
			} catch (IOException e) {
				// If loading fails, the player is dropped, and playBeepAndVibrate only vibrates.
				mediaPlayer = null;
			}
		}
	}

	private static final long VIBRATE_DURATION = 200L;
	private final MediaPlayer.OnCompletionListener completionListener = new ScanSoundCompletionListener(this);
	
	private void playBeepAndVibrate() {
		if (playBeep && mediaPlayer != null) {
			mediaPlayer.start();
		}

		if (vibrateOnScan) {
			Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			vibrator.vibrate(VIBRATE_DURATION);
		}
	}

	/**
	 * Every path ends this activity. Text that is not JSON is shown as a long toast. JSON missing
	 * "userName" or "userId" closes silently. Otherwise UserInfoActivity opens with extras
	 * "userId" and "username".
	 */
	public void handleDecodeResult(Result result) {
		playBeepAndVibrate();
		Log.v(logTag, "sfq-scan-result:" + result.getText());
		String uri = result.getText().trim();
		Log.v(logTag, "sfq-uri:" + uri);
		if (uri == null) {
			android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(
					this).create();
			alertDialog.setTitle(getResources().getString(R.string.scan_result_title));
			alertDialog.setMessage(getResources().getString(
					R.string.scan_no_result));
			alertDialog.setButton(getResources().getString(R.string.scan_again),
					new ScanRetryListener(this));
			alertDialog.show();
		} else {
			JSONObject jsonObject = null;
			try {
				jsonObject = new JSONObject(uri);
			} catch (JSONException e) {
				ToastUtils.showLongToast(ScanBarCode.this, uri);
				finish();
				return;
			}
			String userId = null;
			String userName = null;
			try {
				if (jsonObject == null) {
					ToastUtils.showLongToast(ScanBarCode.this, uri);
					finish();
					return;
				}
				userName = jsonObject.getString("userName");
				userId = jsonObject.getString("userId");
			} catch (JSONException e) {
				finish();
				return;
			}
			Intent intent = new Intent();
			intent.setClass(ScanBarCode.this, UserInfoActivity.class);
			intent.putExtra("userId", userId);
			intent.putExtra("username", userName);
			startActivity(intent);
			finish();
		}
	}

	public ViewfinderView getViewfinderView() {
		return viewfinderView;
	}

	void restartPreviewDelayed(long delayMS) {
		if (handler != null) {
			// Sends message 8 after delayMS. Does nothing while paused, because the handler is
			// null then.
			handler.sendEmptyMessageDelayed(8, delayMS);
		}
	}
}
