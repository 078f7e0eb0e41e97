/*
 * Opens a download screen for a file message: it reads the message body from the "msgbody" extra,
 * keeps its local path and starts fetching the remote file to that path through the chat manager,
 * with DownloadCallback receiving the outcome.
 */
package com.obtetor.chatui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ProgressBar;

import com.obtetor.chatui.R;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.FileMessageBody;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ShowNormalFileActivity extends BaseActivity {

    File localFile;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.file_downloader);
        progressBar = (ProgressBar)findViewById(R.id.progress_bar);
        final FileMessageBody fileMessageBody = (FileMessageBody) getIntent().getParcelableExtra("msgbody");
        localFile = new File(fileMessageBody.getLocalUrl());
        Map extraProp = new HashMap();
        // The secret header is added only when the body carries a non-empty secret; otherwise the
        // extra map goes out empty.
        if(!TextUtils.isEmpty(fileMessageBody.getSecret())){
            extraProp.put("share-secret",fileMessageBody.getSecret());
        }
        EMChatManager.getInstance().downloadFile(fileMessageBody.getRemoteUrl(), fileMessageBody.getLocalUrl(), extraProp, new DownloadCallback(this));
    }
}
