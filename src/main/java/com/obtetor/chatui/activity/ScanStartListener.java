package com.obtetor.chatui.activity;

import android.content.Intent;
import android.view.View;

class ScanStartListener implements View.OnClickListener {
    final ScanBarCode activity;

    ScanStartListener(ScanBarCode activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Picks one picture to decode; in scan mode the picker returns its path as
        // "scan_take_photo".
        Intent intent = new Intent(activity, SelectPictureActivity.class);
        intent.putExtra("isScan", true);
        intent.putExtra("intent_max_num", 1);
        activity.startActivityForResult(intent, activity.photoRequestCode);
    }
}
