/*
 * Lazily creates one process-wide AppHolder, which in turn lazily creates and keeps a single
 * SoapRequestManager and a single UserInfo. getObtetorManager, getApiManager, getUserManager and
 * getContactManager all return that same manager. AppUtils.gradeIndex reads its grade names from
 * the held UserInfo.
 */
package com.obtetor.applib.parser;

import com.obtetor.applib.boyuyunmanager.SoapRequestManager;
import com.obtetor.applib.model.UserInfo;

public class AppHolder {

	private static final String TAG = AppHolder.class.getSimpleName();
	private SoapRequestManager obtetorManager;		
	private static AppHolder instance;
	private UserInfo userInfo;
	
	private AppHolder() {
		// Do nothing.
	}

	public static AppHolder getInstance() {
		if(instance == null) {
			instance = new AppHolder();
		}
		return instance;
	}
	
	public SoapRequestManager getObtetorManager() {
		if(obtetorManager == null) {
			obtetorManager = new SoapRequestManager();
		}
		return obtetorManager;
	}

	public SoapRequestManager getApiManager() {
		return getObtetorManager();
	}

	public SoapRequestManager getUserManager() {
		return getObtetorManager();
	}

	public SoapRequestManager getContactManager() {
		return getObtetorManager();
	}

	public UserInfo getUserInfo() {
		if(userInfo == null) {
			userInfo = new UserInfo();
		}
		return userInfo;
	}

}
