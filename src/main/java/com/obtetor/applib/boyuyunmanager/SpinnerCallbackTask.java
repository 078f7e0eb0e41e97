/*
 * Passes the chosen spinner value to the page through setValue['ddselectfield'].callback, with the
 * field id and the value both escaped as JavaScript string literals.
 */
package com.obtetor.applib.boyuyunmanager;

class SpinnerCallbackTask implements Runnable {
	final SpinnerItemClickListener owner;
	final String value;
	SpinnerCallbackTask(final SpinnerItemClickListener owner,final String value) {
		this.owner=owner;
		this.value=value;
	}
	@Override
	public void run() {
		owner.owner.webView.loadUrl("javascript:setValue['ddselectfield'].callback('"+toJsString(owner.fieldId)+"','"+toJsString(value)+"')");
	}

	/**
	 * Uses the same escaping as the date and time tasks: only letters, digits, space and - _ . :
	 * pass through, and null becomes the text null.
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
