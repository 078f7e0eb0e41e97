/*
 * Decides whether a business's data needs refreshing and reports the answer through an
 * UpdateCheckListener. The answer comes either at once or later, from the SOAP check that the
 * app's manager runs with an UpdateCheckCallback.
 */
package com.obtetor.applib.boyuyunmanager;

import android.content.Context;

import com.obtetor.chatui.ChatHelper;
import com.obtetor.applib.parser.AppHolder;
import com.obtetor.chatui.utils.CommonUtils;
import com.obtetor.chatui.utils.LogUtils;

public class DataVerUpdateChecker {
	
	private DataVerUpdateChecker(){};

	private static DataVerUpdateChecker instance;
	
	public static DataVerUpdateChecker getInstance(){
		if (instance==null) {
			instance=new DataVerUpdateChecker();
		}
		return instance;
	}
	
	static String tag="CheckDataVerUpdate";
	
	public void checkUpdate(String businessName,Context context,UpdateCheckListener listener){
		String bN=businessName.toString();
		boolean isIn=((ChatHelper)ChatHelper.getInstance()).getItemMap().containsKey(bN);
		LogUtils.logInfo(tag, "列表更新存在否"+isIn+">>"+bN);
		// The network is tested first, so being offline reports onCheckFailed(false) even for a
		// business with no local entry.
		if(CommonUtils.isNetworkAvailable(context)){
			// A business missing from ChatHelper's item map has no local data to keep, so an
			// update is reported without asking the server.
			if (!isIn) {
				listener.onUpdateChecked(true);
			}else {
				AppHolder.getInstance().getObtetorManager().checkUpdateAssessByBusinessName(bN, new UpdateCheckCallback(this, listener));
			}
		} else {
			listener.onCheckFailed(false);
		}
		
	}
	
}
