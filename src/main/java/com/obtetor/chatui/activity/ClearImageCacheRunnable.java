/*
 * AssessSubmitCallback runs this on the UI thread for dorm targets. It changes only static shared
 * state.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.utils.upload.AttachmentStore;
import com.obtetor.chatui.widget.photoview.ImageAttachmentLayout;

//清空已选图片并刷新图片列表

class ClearImageCacheRunnable implements Runnable 
{

    final AssessSubmitCallback parent;

    ClearImageCacheRunnable(AssessSubmitCallback assesssubmitcallback)
    {
        super();
        parent = assesssubmitcallback;
    }

    public void run()
    {
        AttachmentStore.selectedImages.clear();
        // The adapter is notified after the clear so the grid redraws without the removed images.
        ImageAttachmentLayout.adapter.notifyDataSetChanged();
    }
}
