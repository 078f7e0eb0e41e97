/*
 * Every logging method has an empty body, so calls such as logInfo produce no output.
 */
package com.obtetor.chatui.utils;

/**
 * 日志工具类，日志输出已关闭，各方法均为空实现
 */
public class LogUtils {
	
	public static void logInfo(String tag, String msg) {
	}

	public static void logDebug(String tag, String msg) {
	}

	
	public static void logWarn(String tag, String msg) {
	}
	public static void logError(String tag, String msg) {
	}
}
