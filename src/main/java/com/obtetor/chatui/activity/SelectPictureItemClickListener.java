package com.obtetor.chatui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

/**
 * Handles taps in the picture grid. Position 0 is the camera cell, so picture i of the folder sits
 * at pos - 1.
 */
class SelectPictureItemClickListener implements AdapterView.OnItemClickListener {
    final SelectPictureActivity activity;

    SelectPictureItemClickListener(SelectPictureActivity act) {
        activity = act;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View v, int pos, long arg3) {
        if (pos == 0) {// 拍摄图片
            activity.onNotify();
        } else {
            // Outside scan mode, in clip mode the picture opens for cropping, otherwise in the
            // full-size viewer. A null path ends the tap with nothing started.
            if (activity.clipPicture && !activity.scanMode) { // 裁剪图片
                Intent intent = new Intent();
                String path = activity.currentFolder.pictures.get(pos - 1).path;
                if (path == null) {
                    return;
                }
                intent.putExtra("ClipPic", path);
                Log.i("lwjddd", "onItemClick no" + path);
                intent.setClass(activity, ClipPictureActivity.class);
                System.gc();
                activity.startActivity(intent);
            } else if (!activity.scanMode) {
                // 显示大图
                Intent intent = new Intent();
                String path = activity.currentFolder.pictures.get(pos - 1).path;
                if (path == null) {
                    return;
                }
                intent.putExtra("ClipPic", path);
                Log.i("lwjddd", "onItemClick selet" + path);
                intent.setClass(activity, ShowWebImageActivity.class);
                activity.startActivity(intent);
            }

            // 扫描模式下，选中照片后直接返回结果
            if (activity.scanMode) {
                Log.i("lwj", "isScan ");
                // No screen above is started in scan mode; it returns RESULT_OK (-1) with the path
                // as "scan_take_photo" before finishing.
                Intent intent = new Intent();
                String path = activity.currentFolder.pictures.get(pos - 1).path;
                if (path == null) {
                    return;
                }
                intent.putExtra("scan_take_photo", path);
                intent.setClass(activity, ClipPictureActivity.class);
                activity.setResult(-1, intent);
                activity.finish();
            }
        }
    }
}
