/*
 * Sends HTTP requests asynchronously and hands each reply, parsed as a JSON object, to a
 * CompletionListener. Both startTask overloads first create one shared client under a class lock,
 * with 10-second connect, read and write timeouts. They then build a request from the URL and
 * headers, store the call in mCall so cancel can stop it, and enqueue it. The callback parses the
 * body, closes it, and reports the object together with either null or an Error holding a message.
 * Only the first overload can post a JSON body; the second never attaches one.
 */
package com.ss.mediakit.net;

import app.feed.Call;
import app.feed.Callback;
import app.feed.ClientBuilder;
import app.feed.MediaTypes;
import app.feed.NetworkHttpClient;
import app.feed.RealCall;
import app.feed.RequestBodies;
import app.feed.RequestBuilder2;
import app.feed.HttpClientRequest;
import app.feed.HttpClientResponse;
import app.feed.ResponseBody2_;

import com.bytedance.helios.statichook.api.ExtraInfo;
import com.bytedance.helios.statichook.api.HeliosApiHook;
import com.bytedance.helios.statichook.api.Result;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class AVMDLHTTPNetwork extends AVMDLNetClient {
    /**
     * Shared by every instance and created by whichever startTask runs first; it is never rebuilt
     * once set.
     */
    public static NetworkHttpClient mClient;
    public static final MediaTypes JSON = MediaTypes.get("application/json");
    /**
     * Holds the call most recently started by this instance; each startTask overwrites it, so
     * cancel reaches only the latest request.
     */
    public Call mCall;

    // Builds the client through the Helios API hook, which may hand back its own instance.
    public static NetworkHttpClient com_ss_mediakit_net_AVMDLHTTPNetwork_okhttp3_OkHttpClient$Builder_build(ClientBuilder rq) {
        Result result = new HeliosApiHook()
                .preInvoke(400100, "okhttp3/OkHttpClient$Builder", "build", rq, new Object[0], "okhttp3.OkHttpClient",
                new ExtraInfo(false, "()Lokhttp3/OkHttpClient;", "8904246276395730516"));
        if (result.intercept) {
            return (NetworkHttpClient) result.returnValue;
        }
        // Reached only when the hook does not intercept, so the builder's timeouts apply only to a
        // client built here.
        return new NetworkHttpClient(rq);
    }

    @Override
    public void cancel() {
        // Does nothing when no task has started yet or when the call was already cancelled.
        if(null != mCall  && !mCall.isCanceled()) {
            this.mCall.cancel();
        }
    }

    @Override
    public void startTask(String url, Map<String, String> headers, JSONObject obj, int method, final CompletionListener listener) {
        // The lock is on the class rather than the instance because mClient is static, so
        // concurrent first calls from different instances still create a single client.
        synchronized (AVMDLHTTPNetwork.class) {
            if(mClient == null) {
                ClientBuilder rq = new ClientBuilder(new NetworkHttpClient());
                rq.connectTimeout(10 , TimeUnit.SECONDS);
                rq.readTimeout(10, TimeUnit.SECONDS);
                rq.writeTimeout(10, TimeUnit.SECONDS);
                mClient = com_ss_mediakit_net_AVMDLHTTPNetwork_okhttp3_OkHttpClient$Builder_build(rq);
            }
        }

        RequestBuilder2 rv = new RequestBuilder2();
        rv.url(url);
        if(headers != null && headers.size() > 0) {
            Iterator<String> keys = headers.keySet().iterator();
            while (keys.hasNext()) {
                final String key = keys.next();
                rv.addHeader(key, headers.get(key));
            }
        }

        // Method 1 sends the JSON object as the request body.
        if(method == 1) {
            // String.valueOf turns a null obj into the text "null", so a null object still sends a
            // body.
            rv.post(RequestBodies.create(JSON, String.valueOf(obj)));
        }
        final HttpClientRequest rw = rv.build();
        final RealCall call = RealCall.newRealCall(mClient, rw, false);
        mCall = call;
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call pl, final IOException e) {
                String msg = e.toString();
                // A transport failure reports no object, and the exception text becomes the
                // message.
                listener.onCompletion(null, new Error(0, null, null, msg));
            }

            @Override
            public void onResponse(Call pl, final HttpClientResponse response) {
                JSONObject obj = null;
                String msg = null;
				final ResponseBody2_ body = response.body;
                try {
                    // A null body or text that is not valid JSON throws here; the exception text
                    // becomes the message and obj stays null.
                    String ret = body.string();
                    obj = new JSONObject(ret);
                } catch (Exception e) {
                    msg = e.toString();
                    e.printStackTrace();
                } finally {
                    // A failure status replaces any parse message with the response's status
                    // message, but a JSON object parsed from the error body is still passed on;
                    // for example, a 404 reply with a JSON body yields both that object and an
                    // Error.
                    if (!response.isSuccessful()) {
                        msg = response.message;
                    }
                    if (body != null) {
                        try {
                            body.close();
                        } catch (Exception ignored) {
                        }
                    }
                }
                // The error is null only when parsing succeeded and the status was a success.
                if (msg == null) {
                    listener.onCompletion(obj, null);
                } else {
                    listener.onCompletion(obj, new Error(0, null, null, msg));
                }
            }
        });
    }

    @Override
    public void startTask(String url, Map<String, String> headers, final CompletionListener listener) {
        synchronized (AVMDLHTTPNetwork.class) {
            if(mClient == null) {
                ClientBuilder rq = new ClientBuilder(new NetworkHttpClient());
                rq.connectTimeout(10, TimeUnit.SECONDS);
                rq.readTimeout(10, TimeUnit.SECONDS);
                rq.writeTimeout(10, TimeUnit.SECONDS);
                mClient = com_ss_mediakit_net_AVMDLHTTPNetwork_okhttp3_OkHttpClient$Builder_build(rq);
            }
        }
        RequestBuilder2 rv = new RequestBuilder2();
        rv.url(url);
        // Unlike the first overload, an empty map is accepted (the loop simply does nothing), and
        // setHeader is used instead of addHeader.
        if (headers != null) {
            Iterator<String> keys = headers.keySet().iterator();
            while (keys.hasNext()) {
                final String key = keys.next();
                rv.setHeader(key, headers.get(key));
            }
        }
        final HttpClientRequest rw = rv.build();
        final RealCall call = RealCall.newRealCall(mClient, rw, false);
        mCall = call;
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call pl, final IOException e) {
                String msg = e.toString();
                listener.onCompletion(null, new Error(0, null, null, msg));
            }

            @Override
            public void onResponse(Call pl, final HttpClientResponse response) {
                Exception ex = null;
                JSONObject obj = null;
				final ResponseBody2_ body = response.body;
                try {
                    String ret = body.string();
                    obj = new JSONObject(ret);
                    // The status is checked only after parsing succeeds; if parsing throws, that
                    // exception is reported instead, and a failure status then contributes no
                    // status text.
                    if (!response.isSuccessful()) {
                        ex = new Exception("");
                    }
                } catch (Exception e) {
                    ex = e;
                    e.printStackTrace();
                } finally {
                    if (body != null) {
                        try {
                            body.close();
                        } catch (Exception ignored) {
                        }
                    }
                }
                if (ex == null) {
                    listener.onCompletion(obj, null);
                } else {
                    // The message is the exception's toString, so it starts with the exception's
                    // class name.
                    listener.onCompletion(obj, new Error(0, null, null, ex.toString()));
                }
            }
        });
    }

}
