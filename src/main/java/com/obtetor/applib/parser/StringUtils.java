package com.obtetor.applib.parser;

import org.apache.commons.codec.digest.DigestUtils;

public class StringUtils {

	private static final String TAG = StringUtils.class.getSimpleName();
	
	/**
	 * Converts empty string to null. 
	 */
	public static String emptyToNull(String str) {
		if (str == null || str.trim().isEmpty()) {
			return null;
		} else {
			return str;
		}
	}
	
	/**
	 * Calculates the MD5 hex string of the given arg. 
	 */
	public static String md5Hex(String arg) {
		if (arg != null && !arg.trim().isEmpty()) {
			String md5 = DigestUtils.md5Hex(arg);
			return md5;
		} else {
			return null;
		}
	}
}
