/*
 * Finishes the ListFetchCallback flow: parse failures are passed on with their code and message,
 * and a parsed list is given to ChatHelper.updateList with the parent's flag before the same list
 * is delivered.
 */
package com.obtetor.chatui.assess;

import com.obtetor.chatui.ChatHelper;
import com.obtetor.applib.parser.ParseCallback;

import java.util.List;

class ListFetchResultCallback implements ParseCallback {

	final ListFetchCallback parent;

	ListFetchResultCallback(ListFetchCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onFailure(int errcode, String err) {
		parent.callback.onError(errcode, err);
	}

	@Override
	public void onSuccess(Object result) {
		List data = (List) result;
		((ChatHelper) ChatHelper.getInstance()).updateList(data, parent.flag);
		parent.callback.onSuccess(data);
	}
}
