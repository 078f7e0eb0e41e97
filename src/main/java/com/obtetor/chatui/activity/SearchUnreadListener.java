package com.obtetor.chatui.activity;

import com.obtetor.applib.boyuyunmanager.SoapResultCallback;
import com.obtetor.applib.parser.ParseCallback;
import com.obtetor.applib.parser.ResponseParser;
import com.obtetor.chatui.ChatHelper;

import org.ksoap2.serialization.SoapObject;

/**
 * Hears the server's count of running tasks, keeps it as the helper's first count and shows the
 * badges again on the UI thread (run()). No reply or a failed parse keeps the old counts.
 */
class SearchUnreadListener implements SoapResultCallback, ParseCallback, Runnable {
    final SearchFragment fragment;

    SearchUnreadListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSoapResult(SoapObject result) {
        if (result != null) {
            ResponseParser.parsePageCount(result.getProperty(0).toString(), this);
        }
    }

    @Override
    public void onSuccess(Object count) {
        ChatHelper helper = (ChatHelper) ChatHelper.getInstance();
        helper.setPageInfo((Integer) count, helper.getPageSize());
        // The fragment may have left its activity while the request ran.
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(this);
        }
    }

    @Override
    public void onFailure(int statusCode, String message) {
    }

    @Override
    public void run() {
        fragment.updateCounts();
    }
}
