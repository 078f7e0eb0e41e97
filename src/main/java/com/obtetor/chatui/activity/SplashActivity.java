/*
 * Splash screen that shows a cached splash picture, or the built-in background while LocalService
 * starts, fades the layout in and runs startup loading. The "fromType" extra read in onCreate
 * picks the loading path. When it is false, onStart runs SplashStartRunnable on a new thread. When
 * it is true, runInitTasks runs four init and sync jobs on a LoadThreadPool, waits for all of
 * them, then opens MainActivity and finishes. The remaining package-private methods each start one
 * ChatHelper request with a callback bound to this activity.
 */
package com.obtetor.chatui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obtetor.applib.chat.ChatHelper;
import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.ChatModel;
import com.obtetor.chatui.R;
import com.obtetor.chatui.services.LocalService;
import com.obtetor.chatui.utils.LogUtils;
import com.obtetor.chatui.widget.view.LoadingDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseActivity {

    private static String notifyContactsSyncListenerName = "notifyContactsSyncListener";
    static final String TAG = SplashActivity.class.getSimpleName();
    ImageView splashImage;
    private RelativeLayout rootLayout;
    ChatModel chatModel;
    /**
     * Set from the "fromType" extra and read by onStart. onStop clears it, so after the activity
     * is stopped and restarted, onStart takes the thread path.
     */
    private boolean fromType;

    /**
     * 创建加载Bitmap的参数
     *
     * @return DisplayImageOptions
     */
    private DisplayImageOptions createDisplayOptions() {

        // Loading, empty and failed cases all show the bundled splash_bg, which is the same
        // background used when no cached picture exists.
        DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.splash_bg) //设置图片在下载期间显示的图片
                .showImageForEmptyUri(R.drawable.splash_bg)// 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.drawable.splash_bg) // 设置图片加载/解码过程中错误时候显示的图片
                .cacheInMemory(true)// 设置下载的图片是否缓存在内存中
                .cacheOnDisc(true)// 设置下载的图片是否缓存在SD卡中
                .considerExifParams(true) // 是否考虑JPEG图像EXIF参数（旋转，翻转）
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED) //设置图片以如何的编码方式显示
                .bitmapConfig(Bitmap.Config.RGB_565)// 设置图片的解码类型
                .resetViewBeforeLoading(true)// 设置图片在下载前是否重置，复位
                .displayer(new FadeInBitmapDisplayer(1000))// 图片加载好后渐入的动画时间
                .build();// 构建完成
        return displayImageOptions;
    }

    /**
     * 创建 获取数据的线程池
     */
    private void  runInitTasks() {
         // Both sync flags are read before the jobs are queued and passed in, so each job gets the
         // state at this moment.
         LoadThreadPool threadPool = new LoadThreadPool(SplashActivity.this);
        boolean isContactsSynced = ChatHelper.getInstance().isContactsSynced();
        boolean isBlackListSynced = ChatHelper.getInstance().isBlacklistSynced();
        Runnable runnable = new SplashInitRunnable(SplashActivity.this, isBlackListSynced);
        Runnable runnable1 = new SplashSyncRunnable(SplashActivity.this, isContactsSynced);
        Runnable runnable2 = new SplashCheckApproveRunnable(SplashActivity.this);
        Runnable runnable3 = new SplashCheckLoginRunnable(SplashActivity.this);
        threadPool.execute(runnable);
        threadPool.execute(runnable1);
        threadPool.execute(runnable2);
        threadPool.execute(runnable3);
        // shutdown lets the four queued jobs finish but accepts no new ones. The loop then polls
        // every 10 ms on the calling thread, which is the main thread when reached from onStart,
        // until every job has ended.
        threadPool.shutdown(); // 关闭线程池

        // If the wait is interrupted, the catch ends the method without opening MainActivity,
        // dismissing the dialog or finishing.
        try {
            while (!threadPool.awaitTermination(10, TimeUnit.MILLISECONDS)){
                LogUtils.logInfo("lmn", "线程池没有关闭！");
            }
            LogUtils.logInfo("lmn", "线程池关闭！");
            // 当所有线程执行完毕后，运行到此处
            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
            startActivity(intent);
            // The loading dialog shown in onCreate is dismissed only after MainActivity has been
            // launched.
            LoadingDialog.getInstance(SplashActivity.this).dismiss();
            finish();
        } catch (InterruptedException e) {

        }
    }

    /**
     * 同步群组信息
     */

    void syncGroups() {


        ChatHelper.getInstance().syncGroups(new LoginCallback3(SplashActivity.this));
    }



    void fetchContacts() {
        ChatHelper.getInstance().fetchContacts(0,new ConversationLoadCallback(SplashActivity.this));
    }


    void syncRoster() {
        ChatHelper.getInstance().syncRosterInfo(new SyncCallback(SplashActivity.this));
    }

    void syncCloud(){
        ChatHelper.getInstance().syncCloudData(new ApproveErrorCallback(SplashActivity.this));
    }

    /**
     * 设置Splash界面
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.scan_splash);
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
         fromType = getIntent().getBooleanExtra("fromType",false);
        splashImage = (ImageView) findViewById(R.id.imageview_public_account);
        rootLayout = (RelativeLayout)findViewById(R.id.layout_public_account);
        DisplayImageOptions imageOptions = null;
        // The stored name picks the cached picture: "abc" gives <external
        // storage>/obtetor/imgCache/abc.png. Missing parent folders are created.
        String cachedPic = Settings.getInstance().getSplashPic();
        String imgName =cachedPic;
        String fileName = Environment.getExternalStorageDirectory() +"/obtetor/imgCache/"+ imgName +".png";
        File cache = new File(fileName);
        if(cache.getParentFile() != null && !cache.getParentFile().exists()){
            cache.getParentFile().mkdirs();
        }
        File fi = new File(fileName);
        if(fi.exists()) {
            imageOptions = createDisplayOptions();
            ImageLoader.getInstance().displayImage("file://" + fileName, splashImage, imageOptions);
        }else {
            rootLayout.setBackgroundResource(R.drawable.splash_bg);
            Log.v(TAG, "pkr-cachenull");
            Intent service = new Intent(this, LocalService.class);
            startService(service);
        }
        // SplashLoadTask runs on its own thread alongside the 1.5 s fade from 30% to full opacity
        // and the loading dialog.
        new Thread(new SplashLoadTask(SplashActivity.this)).start();
        AlphaAnimation animation = new AlphaAnimation(0.3f, 1.0f);
        animation.setDuration(1500);
        rootLayout.startAnimation(animation);
        LoadingDialog.getInstance(SplashActivity.this).show(3);
        LogUtils.logInfo(TAG,"来访者"+ Boolean.toString(fromType));

    }

    @Override
    protected void onStart() {
        super.onStart();
        // chatModel is assigned before the thread starts, so it is already set when
        // SplashStartRunnable begins.
        if(!fromType) {
            LogUtils.logInfo(TAG,"执行等待");
            chatModel = (ChatModel) ChatHelper.getInstance().getAppModel();
            new Thread(new SplashStartRunnable(SplashActivity.this)).start();
        }else {
            runInitTasks();
        }
    }

    @Override
    public void onStop() {
        fromType = false;
        super.onStop();
    }


}
