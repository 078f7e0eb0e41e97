/*
 * Given a parsed attachment-id map, marks the parent's item as synced, sets its server id and
 * saves it through saveAssessItem before reporting success. Any parse failure is reported as error
 * 404.
 */
package com.obtetor.chatui.assess;

import com.obtetor.applib.parser.ParseCallback;

import java.util.Map;

class SingleItemUploadResultCallback implements ParseCallback {
	final SingleItemUploadCallback parent;

	SingleItemUploadResultCallback(SingleItemUploadCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onFailure(int errcode, String err) {		
		parent.callback.onError(404, "上传失败");
	}

	@Override
	public void onSuccess(Object result) {
		@SuppressWarnings("unchecked")
		Map<String, String> idMap = (Map<String, String>) result;
		parent.item.setSync(true);
		// The server id is looked up by the item's attach id; if no key matches, the server id
		// becomes null.
		parent.item.setServerId(idMap.get(parent.item.getAttachId()));
		parent.owner.saveAssessItem(parent.item);
		parent.callback.onSuccess("提交成功");
	}
	
}
