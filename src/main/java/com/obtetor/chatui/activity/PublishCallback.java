/*
 * Result callback for the publish request: an error posts PublishErrorTask with the message.
 * Success casts the value to String and posts PublishSuccessTask through onPublishResult, which
 * does not use the value itself.
 */
package com.obtetor.chatui.activity;

import com.easemob.EMValueCallBack;

class PublishCallback implements EMValueCallBack{
    final Publish_dynamic_activity activity;

    PublishCallback(Publish_dynamic_activity publish_dynamic_activity) {
        activity = publish_dynamic_activity;
    }

    @Override
    public void onError(int i, String s) {
        activity.runOnUiThread(new PublishErrorTask(this, s));
    }

    @Override
    public void onSuccess(Object obj) {
        String value = (String) obj;
        onPublishResult(value);
    }

    public void onPublishResult(String value){
        activity.runOnUiThread(new PublishSuccessTask(this));
    }

}
