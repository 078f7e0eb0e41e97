/*
 * Runs after the time picker is confirmed. It builds a date and time from five CommonJsToJava
 * wheels and sends them to the same datefield callback the date picker uses.
 */
package com.obtetor.applib.boyuyunmanager;

import com.obtetor.chatui.utils.TimeUtils;

class TimeCallbackTask implements Runnable {
	final TimePickerConfirmListener owner;
	TimeCallbackTask(final TimePickerConfirmListener owner) {
		this.owner=owner;
	}
	@Override
	public void run() {
		String value=null;
		int year=owner.owner.yearWheel.getCurrentItem()+2000;
		int month=owner.owner.monthWheel.getCurrentItem()+1;
		int day=owner.owner.dayWheel.getCurrentItem()+1;
		String date=year+"-"+month+"-"+day;
		// Hour and minute positions are used as they are, unlike the date parts. Positions 9 and 5
		// give 9:5, which is passed with the date text to TimeUtils.formatDate using yyyy-MM-dd
		// HH:mm.
		int hour=owner.owner.hourWheel.getCurrentItem();
		int minute=owner.owner.minuteWheel.getCurrentItem();
		String time=hour+":"+minute;
		value=TimeUtils.formatDate(date+" "+time, "yyyy-MM-dd HH:mm");
		owner.owner.webView.loadUrl("javascript:setValue['datefield'].callback("+owner.index+",'"+toJsString(owner.fieldId)+"','"+toJsString(value)+"')");
	}

	/**
	 * Escapes like the other callback tasks, and a null value is sent as the text null.
	 */
	private static String toJsString(String s) {
		String text=String.valueOf(s);
		StringBuilder sb=new StringBuilder(text.length());
		for(int i=0;i<text.length();i++){
			char c=text.charAt(i);
			if((c>='a'&&c<='z')||(c>='A'&&c<='Z')||(c>='0'&&c<='9')||c==' '||c=='-'||c=='_'||c=='.'||c==':')
				sb.append(c);
			else
				sb.append(String.format("\\u%04x",(int)c));
		}
		return sb.toString();
	}
}
