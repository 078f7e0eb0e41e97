/*
 * Handles the SOAP reply for template seat data. It logs the whole response, parses the first
 * property with parseModelListAsync, and passes this instance to SeatParseCallback, which
 * therefore receives templateMap and callback along with it.
 */
package com.obtetor.chatui.assess;

import android.util.Log;

import com.obtetor.applib.boyuyunmanager.SoapResultCallback;
import com.obtetor.applib.parser.ResponseParser;
import com.easemob.EMValueCallBack;

import java.util.Map;

import org.ksoap2.serialization.SoapObject;

/**
 * SOAP callback for parsing template list seats
 */
class TemplateParseSoapCallback implements SoapResultCallback {

    final AssessDataRepository repository;
    /**
     * This map is supplied by the caller and held for the parse callback. This class neither reads
     * nor changes it.
     */
    final Map templateMap;
    final EMValueCallBack callback;

    TemplateParseSoapCallback(AssessDataRepository repository, Map templateMap,
                              EMValueCallBack callback) {
        this.repository = repository;
        this.templateMap = templateMap;
        this.callback = callback;
    }

    @Override
    public void onSoapResult(SoapObject response) {
        if (response != null) {
            String rosterJson = response.getProperty(0).toString();
            // This log prints response.toString(), the whole SOAP object, rather than only the
            // first property that is parsed.
            Log.v(AssessDataRepository.TAG, "考核活动模板列表座次解析完成：" + response.toString());
            ResponseParser.parseModelListAsync(rosterJson, new SeatParseCallback(this));
        } else {
            // A null reply is reported as 404 and no parsing starts.
            callback.onError(404, "用户信息不存在");
        }
    }
}
