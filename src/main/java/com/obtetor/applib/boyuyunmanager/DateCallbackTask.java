/*
 * Runs on the UI thread after the date picker is confirmed, reading CommonJsToJava's wheels and
 * passing the picked date to the page's datefield callback.
 */
package com.obtetor.applib.boyuyunmanager;

class DateCallbackTask implements Runnable {
	final DatePickerConfirmListener owner;
	DateCallbackTask(final DatePickerConfirmListener owner) {
		this.owner=owner;
	}
	@Override
	public void run() {
		String value=null;
		// Wheel positions are offsets: year position 5 gives 2005, and month or day position 0
		// gives 1; the parts are joined with hyphens and are not zero padded.
		int year=owner.owner.yearWheel.getCurrentItem()+2000;
		int month=owner.owner.monthWheel.getCurrentItem()+1;
		int day=owner.owner.dayWheel.getCurrentItem()+1;
		value=year+"-"+month+"-"+day;
		owner.owner.webView.loadUrl("javascript:setValue['datefield'].callback("+owner.index+",'"+toJsString(owner.fieldId)+"','"+toJsString(value)+"')");
	}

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
