/*
 * Hosts ImageGridFragment directly in the window's content view and adds no layout of its own.
 */
package com.obtetor.chatui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

public class ImageGridActivity extends FragmentActivity {
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// After recreation the fragment manager restores fragments that were already added, so
		// this tag lookup stops a second copy from being stacked on top.
		if (getSupportFragmentManager().findFragmentByTag("ImageGridActivity") == null) {
			FragmentTransaction fragmentTransaction = getSupportFragmentManager()
				    .beginTransaction();
				fragmentTransaction.add(android.R.id.content, new ImageGridFragment(), "ImageGridActivity");
				fragmentTransaction.commit();
		}
		
    }
	
	
}
