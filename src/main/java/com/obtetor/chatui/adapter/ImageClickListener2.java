/*
 * Handles a click on a SubmitAssessAdapter row's name by copying that row's images into the shared
 * attachment list and showing a DialogFragmentWindow.
 */
package com.obtetor.chatui.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.View;

import com.obtetor.chatui.activity.DialogFragmentWindow;
import com.obtetor.chatui.utils.upload.AttachmentStore;

import java.util.ArrayList;

/**
 * Opens the dialog for one row's images. The images pass through the shared
 * AttachmentStore.attachments list.
 */
class ImageClickListener2 implements View.OnClickListener{
	private final SubmitAssessAdapter adapter;
	private final ArrayList images;
	ImageClickListener2(SubmitAssessAdapter adapter,ArrayList images){
		this.adapter=adapter;
		this.images=images;
	}
	@Override
	public void onClick(View v) {
          // Clearing first leaves only this row's images in the shared list, in order. The dialog
          // is shown only after the copy, so it finds them there.
          AttachmentStore.attachments.clear();
	     for (int i = 0; i < images.size(); i++) {
	    	 AttachmentStore.attachments.add(images.get(i));
		  }
	      FragmentManager fragmentManager=null;
	       try {
	    	  // The adapter's context must be a FragmentActivity. Otherwise the cast throws and is
	    	  // logged, no dialog appears, and the attachment list stays filled.
	    	  fragmentManager = ((FragmentActivity) adapter.context).getSupportFragmentManager();  
	  		DialogFragmentWindow dialog=DialogFragmentWindow.newInstance(0,false);
	  		dialog.show(fragmentManager, " ");
		} catch (ClassCastException e) {
			Log.e("RecordAdapter", "Can't get fragment manager");
		}	  		
	}	
}
