/*
 * Profile screen for the signed-in user: it shows nickname, signature, a description line, the
 * avatar and a QR code built from a JSON object holding userName and userId. The nickname and
 * signature rows open EditActivity for a result, and onActivityResult sends the edited text to the
 * server through the manager's updateUserInfo with callbacks holding this activity. An avatar
 * passed as bytes in the bitmap extra is decoded in onCreate and handed to a worker thread, and
 * uploadAvatar sends a bitmap as PNG bytes through the same updateUserInfo call.
 */
package com.obtetor.chatui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtetor.applib.chat.ChatHelper;
import com.obtetor.applib.parser.AppHolder;
import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.ObtetorApplication;
import com.obtetor.chatui.R;
import com.obtetor.chatui.database.ActivityStack;
import com.obtetor.chatui.database.UserDao;
import com.obtetor.chatui.utils.TitleBarUtils;
import com.obtetor.chatui.utils.UserDisplayUtils;
import com.obtetor.chatui.widget.view.LoadingDialog;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

public class ConversationPesonInfoActivity extends BaseActivity implements View.OnClickListener {
	static final String logTag = ConversationPesonInfoActivity.class.getSimpleName();

    private String gender;
    private String nickname;
    private String signature;
    private String avatarPath;
    private String remark;
    private String userName;
    private String userId;
    private String companyId;
    private TextView nicknameView;
    private TextView descView;
    private TextView signatureView;
    private RelativeLayout avatarLayout;

    private String userKey;
    private RelativeLayout signatureLayout;
    private RelativeLayout nicknameLayout;
    ImageView avatarView;
    UserDao avatarHelper;
    Context context;
    private ImageView qrCodeView;
    /**
     * Side length in pixels of the QR bitmap drawn by showQrCode.
     */
    int qrWidth = 150;
    int qrHeight = 150;

    static String refreshAvatarKey = "refreshAvatar";

    public void back(View view) {
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			context = ChatHelper.getInstance().getAppContext();
			avatarHelper = new UserDao(context);
			String url = data.getStringExtra("data");
			switch (requestCode) {
			// A nickname change both starts NickUpdateRunnable on a new thread and calls
			// updateUserInfo with the text in the fourth argument.
			case 0:

				if (!TextUtils.isEmpty(url)) {
					new Thread(new NickUpdateRunnable(this, url)).start();

					LoadingDialog ld = LoadingDialog.getInstance((Activity) this);
					ld.show(3);

					AppHolder.getInstance().getObtetorManager().updateUserInfo(userKey, null, null, url, null, new UserInfoCallback(this, url));

				}
				break;
			case 1:
				if (!TextUtils.isEmpty(url)) {
					LoadingDialog ld = LoadingDialog.getInstance((Activity) this);
					ld.show(3);
					// The signature goes in the fifth argument of updateUserInfo and the avatar
					// upload uses the second and third, so each call fills one slot and leaves the
					// others null.
					AppHolder.getInstance().getObtetorManager().updateUserInfo(userKey, null, null, null, url, new FriendInfoCallback(this, url));
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// These request codes must match the cases in onActivityResult; the current stored value
		// is passed so the editor starts from it.
		case R.id.re_nick:
			Intent intent = new Intent(ConversationPesonInfoActivity.this, EditActivity.class);
			intent.putExtra("data", Settings.getInstance().getCurrentUserNick());
			intent.putExtra("title", "更改昵称");
			intent.putExtra("type", "editName");
			startActivityForResult(intent, 0);
			break;
		case R.id.re_signature:
			Intent intent1 = new Intent(ConversationPesonInfoActivity.this, EditActivity.class);
			intent1.putExtra("data", Settings.getInstance().getCurrentUserSign());
			intent1.putExtra("title", "更改签名");
			intent1.putExtra("type", "editDesc");
			startActivityForResult(intent1, 1);
			break;

		// Started without a result, so a new avatar does not come back through onActivityResult.
		case R.id.re_avatar:   //点击更换头像
			Intent it = new Intent();
			it.putExtra("isClipPic", true);
			it.setClass(ConversationPesonInfoActivity.this,SelectPictureActivity.class);
			startActivity(it);
			break;
		// Opens the stored avatar URL as a one-image list starting at index 0.
		case R.id.iv_avatar_frame://点击显示头像
			String avatarurl = Settings.getInstance().getCurrentUserAvatar();
			Intent intentreceive;
			intentreceive = new Intent();
			intentreceive.putExtra("image_urls", avatarurl);
			Log.v(logTag, "sfq-avatarpath:" + avatarurl);
			intentreceive.putExtra("position", 0);
			intentreceive.setClass(ConversationPesonInfoActivity.this, ShowWebImageActivity.class);
			startActivity(intentreceive);
			Log.i(logTag, "onClick "+avatarurl);
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_person);
        TitleBarUtils.setupTitleBar(this);

		// The contains check keeps the same instance from being registered twice.
		if(!ActivityStack.activities.contains(this))
		    ActivityStack.register(this); // 加入  Activity栈管理
        // Views must be bound before the fields read below are used to fill them.
        initViews();

        this.companyId = ObtetorApplication.getInstance().getCurrentUserName();
        this.userKey = Settings.getInstance().getCurrentUserId();
        this.gender = Settings.getInstance().getCurrentUserType();
        this.nickname = Settings.getInstance().getCurrentUserNick();
        this.signature = Settings.getInstance().getCurrentUserSign();
        this.avatarPath = Settings.getInstance().getCurrentUserAvatar();
        this.remark = Settings.getInstance().getCurrentUserSex();
        this.userId = Settings.getInstance().getCurrentUserId();
        this.userName = Settings.getInstance().getCurrentUserName();

        // If a put throws, only a trace is printed and the QR code is built from whatever was
        // already added.
        JSONObject json = new JSONObject();

        try {
            json.put("userName", userName);
            json.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        showQrCode(json.toString(), qrCodeView);

        nicknameView.setText(nickname);
        signatureView.setText(signature);
        descView.setText(remark);

        UserDisplayUtils.loadCurrentUserAvatar(this, avatarView);

		// 处理传入的bitmap图片数据
		byte[] datas = getIntent().getByteArrayExtra("bitmap");
		// Only a non-empty byte array is decoded; a null or empty extra skips the loading dialog
		// and the worker thread.
		if(datas != null&& datas.length > 0){
			Log.v(logTag, "sfq-debug-receiveClick");
			Bitmap bmp = BitmapFactory.decodeByteArray(datas,0,datas.length);
			LoadingDialog ld = LoadingDialog.getInstance((Activity) this);
			ld.show(3);

			new Thread(new AvatarDecodeRunnable(this, bmp)).start();

		}
	}

    final void uploadAvatar(Bitmap bmp) {
        // The .png extension passed below matches the PNG encoding done by bitmapToBytes.
        byte[] data = bitmapToBytes(bmp);
        //new avatar upload callback
        AppHolder.getInstance().getObtetorManager().updateUserInfo(userKey, data, ".png", null, null, new AvatarUploadCallback(this));
    }

    private void showQrCode(String info, ImageView qrImageView) {
        try {
            // Null or empty text leaves the image view untouched.
            if (info==null || "".equals(info)||info.length()<1) {
                return;
            }
            QRCodeWriter writer = new QRCodeWriter();

            // 把输入的文本转为二维码
            Hashtable hints = new Hashtable();
            // The UTF-8 hint lets non-ASCII names be encoded.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            BitMatrix martix = writer.encode(info,  BarcodeFormat.QR_CODE, qrWidth, qrHeight, hints);
            int[] pixels = new int[qrWidth * qrHeight];
            for (int y = 0; y < qrHeight; y++) {
                // Pixels are stored row by row: module (x=3, y=2) lands at index 2*150+3 = 303,
                // black when set and white otherwise.
                for (int x = 0; x < qrWidth; x++) {

                    if (martix.get(x, y))
                        pixels[y * qrWidth + x] = Color.BLACK;
                    else
                        pixels[y * qrWidth + x] = Color.WHITE;
                }
            }
            Bitmap map = Bitmap.createBitmap(qrWidth, qrHeight, Bitmap.Config.ARGB_8888);
            map.setPixels(pixels, 0, qrWidth, 0, 0, qrWidth, qrHeight);

            qrImageView.setImageBitmap(map);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        avatarLayout = ((RelativeLayout) findViewById(R.id.re_avatar));
        avatarView = (ImageView) findViewById(R.id.iv_avatar_frame);
        nicknameView = (TextView) findViewById(R.id.nick);
        qrCodeView = (ImageView) findViewById(R.id.qrCodeView);
        descView = (TextView) findViewById(R.id.desc);
        nicknameLayout = ((RelativeLayout) findViewById(R.id.re_nick));
        signatureLayout = ((RelativeLayout) findViewById(R.id.re_signature));
        signatureView = (TextView) findViewById(R.id.signature);

        nicknameLayout.setOnClickListener(this);
        signatureLayout.setOnClickListener(this);
        avatarLayout.setOnClickListener(this);
        avatarView.setOnClickListener(this);

    }

    private byte[] bitmapToBytes(Bitmap bitmap) {
       ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        byte[] data = outputStream.toByteArray();
        return data;
    }

    @Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		// The title bar's right button is consumed without action; every other item goes to the
		// superclass.
		case R.id.titlebar_right_btn_imageview:
			return true;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

}
