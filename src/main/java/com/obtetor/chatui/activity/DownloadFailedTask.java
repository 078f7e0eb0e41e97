/*
 * Runs on the UI thread after a failed download: deletes any partial file, tells the user and
 * closes the screen.
 */
package com.obtetor.chatui.activity;

import android.widget.Toast;

import com.obtetor.chatui.R;

class DownloadFailedTask implements Runnable {
    final DownloadCallback owner;

    final String message;

    DownloadFailedTask(DownloadCallback o, String e) {
        owner = o;
        message = e;
    }

    @Override
    public void run() {
        // download failed, remove the local file if file exists
        if (owner.activity.localFile != null
                && owner.activity.localFile.exists()
                && owner.activity.localFile.isFile()) {
            // The isFile check keeps a directory at that path from being removed.
            owner.activity.localFile.delete();
        }
        String st1 = owner.activity.getResources().getString(
                R.string.Failed_to_download_file);
        // The resource text is followed directly by the error message; 0 is Toast.LENGTH_SHORT.
        Toast.makeText(owner.activity, st1 + message,
                0).show();
        owner.activity.finish();
    }
}
