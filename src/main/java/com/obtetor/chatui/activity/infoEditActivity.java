/*
 * Screen that inflates info_edit_activity, goes full screen with a blue tinted system bar on
 * KitKat and later, and offers a menu whose modify item is consumed without further action.
 */
package com.obtetor.chatui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.obtetor.applib.SystemBarTint;
import com.obtetor.applib.parser.AppUtils;
import com.obtetor.chatui.R;

public class infoEditActivity extends BaseActivity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info_edit_activity);
// The full-screen call is skipped before KitKat, but the tint setup below runs on every version.
if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			AppUtils.setFullScreen(this, true);
		}
		SystemBarTint systemBarTint = new SystemBarTint(this);
		systemBarTint.setTintVisible(true);
		systemBarTint.setTintResource(R.color.blue);
		
		
	}

	 @Override
	public boolean onCreateOptionsMenu(Menu menu) {
	        // Inflate the menu; this adds items to the action bar if it is present.
	        getMenuInflater().inflate(R.menu.activity_info_edit, menu);
	        return true;
	    }

	    @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
	        int id = item.getItemId();

	        //noinspection SimplifiableIfStatement
	        if (id == R.id.modify) {
	            // Returning true marks the modify item as handled, so it does nothing more and
	            // never reaches BaseActivity.
	            return true;
	        }

	        // Every other item, including the home button, is left to BaseActivity's handling.
	        return super.onOptionsItemSelected(item);
	    }

}
