/*
 * Keeps a process-wide list of registered activities so that finishAll can close them together.
 * register skips an activity that is already listed, so each one appears only once.
 */
package com.obtetor.chatui.database;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

public class ActivityStack {
	
	public static List<Activity> activities = new LinkedList<>();
	//结束所有Activity  
    public static void finishAll(){
    	if(activities != null || activities.size() != 0){
	    	for (Activity activity : activities) {  
	        	activity.finish();  
	    	}  
    	}
    }
    public static void register(Activity activity) {
		if(!activities.contains(activity)){
			activities.add(activity);
		}
	}

}
