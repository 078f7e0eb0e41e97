/*
 * Builds JSON from beans by reflection, plus small helpers that log a JSONObject or add a value to
 * it; getInstance lazily creates one shared instance. beansToJsonArray turns each bean's public
 * no-argument getters into key/value pairs. It appends one object per bean to the array passed in
 * and returns that same array.
 */
package com.obtetor.applib.parser;

import android.annotation.SuppressLint;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonHelper {
	
	private static JsonHelper instance = null;
	
	public static JsonHelper getInstance(){
		if(instance == null)
			instance = new JsonHelper();
		return instance;
	}
	
	public String printJson(JSONObject json) {
		Log.i("tag", json.toString());
		return json.toString();
	}
	
	/**
	 * Appends one JSON object per bean, built from the bean's getters.
	 */
	@SuppressLint("DefaultLocale")
	public JSONArray beansToJsonArray(JSONArray jsonArray,
			List beans) throws JSONException {
		for (int k = 0; k < beans.size(); k++) {
			try {
				JSONObject jsonObj = new JSONObject();
				JSONArray list=new JSONArray();
				 
				for (Method method : beans.get(k).getClass()
						.getDeclaredMethods()) {
					// Only methods declared on the bean's own class are seen, not inherited ones,
					// in the unspecified order getDeclaredMethods gives. The key drops "get" and
					// lowercases the next letter: getUserName becomes "userName".
					if (method.getName().startsWith("get")
							&& method.getParameterTypes().length == 0
							&& Modifier.isPublic(method.getModifiers())) {
						Object methodName = method.invoke(beans.get(k));
						// Null and empty-string values are left out. A String "0" is stored as an
						// empty string; an Integer 0 fails the equals check and is stored as "0".
						if (methodName != null && !"".equals(methodName.toString())){
							if(methodName.equals("0")){
								
								list.put(beans);
								jsonObj.put(method.getName().substring(3,4).toLowerCase() + method.getName().substring(4), "");
								}
									
							else{
								list.put(beans);
								
				                jsonObj.put(method.getName().substring(3,4).toLowerCase() + method.getName().substring(4), methodName.toString());
								
							}
						
						}else
							System.out.println("aaa");
					}
				}
				jsonArray.put(jsonObj);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}
		return jsonArray;
	}
	
	/**
	 * 向Json对象添加属性元素
	 * @param jsonObj
	 * @param valueName
	 * @param value
	 */
	public JSONObject putJson(JSONObject jsonObj, String valueName, Object value) throws JSONException{
		jsonObj.put(valueName, value);
		return jsonObj;
	}
}
