/*
 * Carries out ServiceConfig GET and POST as blocking calls. Before each request, the caller's
 * header map is passed with the context and URL to HeaderHelper. The headers are then converted to
 * HttpHeader values, and the call is executed. Only a 200 response returns body bytes; any other
 * status or a thrown exception returns an empty array, so callers cannot tell failure from an
 * empty body.
 */
package com.bytedance.bdturing.ttnet;

import app.feed.EnvHolder;
import app.feed.ServiceConfig;
import common.ByteRequestBody;
import common.NetUtils;
import common.HeaderHelper;
import app.feed.ApiCall;
import app.feed.HttpHeader;
import app.feed.ApiCallResponse;
import app.feed.ResponseBody;

import android.content.Context;

import java.util.List;
import java.util.Map;

public class TTNetHttpClient implements ServiceConfig
{
    public Context context;

    public TTNetHttpClient(Context context)
    {
        this.context = context;
        // Network debugging is started on each construction while the environment's debug setting
        // is on.
        if (EnvHolder.env.settings.debugEnabled)
        {
            NetUtils.initNetDebug();
        }
    }

    @Override
    public byte[] get(String url, Map<String, String> headers)
    {
        HeaderHelper.apply(context, url, headers);

        List<HttpHeader> httpHeaders = NetUtils.toHeaders(headers);
        ApiCall<ResponseBody> call = NetUtils.client(url).doGet(true, url, null, httpHeaders);

        try {
            ApiCallResponse<ResponseBody> response = call.execute();
            if (response.response.statusCode == 200) {
                return NetUtils.readBytes(response.body.bytes());
            }
        } catch (Exception e) {
        }

        // Reached for any status other than 200 and for any exception, which is swallowed.
        return new byte[0];
    }

    @Override
    public byte[] post(String url, Map<String, String> headers,  byte[] bodyBytes) {

        HeaderHelper.apply(context, url, headers);

        List<HttpHeader> httpHeaders = NetUtils.toHeaders(headers);
        // The body bytes are wrapped in a ByteRequestBody.
        ApiCall<ResponseBody> call = NetUtils.client(url).doPost(url, null,new ByteRequestBody(bodyBytes), httpHeaders);
        try {
            ApiCallResponse<ResponseBody> resp = call.execute();
            if (resp.response.statusCode == 200) {
                return NetUtils.readBytes(resp.body.bytes());
            }
        } catch (Exception e) {
        }

        return new byte[0];
    }

}
