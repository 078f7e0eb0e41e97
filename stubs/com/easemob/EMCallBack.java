// Stand-in for the chat SDK (not served): callback of an operation without a result value.
package com.easemob;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
