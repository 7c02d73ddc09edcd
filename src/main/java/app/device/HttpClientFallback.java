/*
 * Sends the same GET or POST requests as HttpClient through the TN service obtained from
 * RetrofitUtils, and returns the same {status string, bytes} pair. executeRetrofit builds the
 * header list and uses tn.p1 with a ByteArrayBody for POST or tn.p2 for GET. It runs the call
 * synchronously and copies the whole body into memory or a file. findHeaderValue pulls one named
 * header out of the response meta for the RequestMonitor record.
 */
package app.device;

import app.feed.QuietIoUtils;
import app.feed.ResponseBody;
import app.feed.ApiCall;
import app.feed.HttpHeader;
import app.feed.ByteArrayBody;
import app.feed.ApiCallResponse;

import com.bytedance.mobsec.matrix.utils.m.TN;
import com.bytedance.ttnet.utils.RetrofitUtils;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class HttpClientFallback extends HttpClientBase {

    /**
     * The name match ignores case and the first matching non-null header wins. A null list, an
     * empty list or no match gives null.
     */
    public static String findHeaderValue(List<HttpHeader> headers) {
        if (headers != null && headers.size() > 0) {
            for (HttpHeader header : headers) {
                if (header != null) {
                    if (((String) ConfigDecoder.decode(0x1000001, 0, 0, "", new byte[0])).equalsIgnoreCase(header.name)) {
                        return header.value;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Unlike HttpClient, this copies the body for any status code, not only 200, so an error
     * response still returns its bytes.
     */
    public static Object[] executeRetrofit(String url, byte[] data, String cookie, String filePath, boolean isPost){
        ApiCall<ResponseBody> call = null;
        ApiCallResponse response = null;
        int statusCode = -1;
        InputStream in = null;
        OutputStream out = null;
        byte[] responseData = null;
        RequestMonitor.RequestRecord requestRecord = new RequestMonitor.RequestRecord();

        try {
            List<HttpHeader> headers = new ArrayList<>();
            headers.add(new HttpHeader((String) ConfigDecoder.decode(0x1000001, 0, 0, "", new byte[0]), (String) ConfigDecoder.decode(0x1000001, 0, 0, "", new byte[0])));
            headers.add(new HttpHeader((String) ConfigDecoder.decode(0x1000001, 0, 0, "", new byte[0]), (String) ConfigDecoder.decode(0x1000001, 0, 0, "", new byte[0])));
            if(cookie != null && cookie.trim().length() > 0){
                headers.add(new HttpHeader((String) ConfigDecoder.decode(0x1000001, 0, 0, "", new byte[0]), cookie));
            }
            TN tn = RetrofitUtils.LB(url).L(TN.class);
            if(isPost){
                call =  tn.p1(url, headers, new ByteArrayBody((String) ConfigDecoder.decode(0x1000001, 0, 0, "", new byte[0]), data, new String[0]));
            } else {
                call =  tn.p2(url, headers);
            }
            // The record begins after the call is built and just before it executes.
            requestRecord.begin(url);
            response = call.execute();
            // statusCode is set before the body is read, so a failure while reading reports the
            // real code to onFailure before the code is reset to -1.
            statusCode = response.meta.code;
            requestRecord.onResponse(findHeaderValue(response.meta.headers), statusCode);
            if (filePath != null) {
                out = new FileOutputStream(filePath);
            } else {
                out = new ByteArrayOutputStream();
            }

            in = ((ResponseBody) response.body).byteStream();
            byte[] buffer = new byte[1024];
            int len = 0;
            // Reads go 1024 bytes at a time and stop at the first read that returns 0 or -1.
            while ((len = in.read(buffer, 0, buffer.length)) > 0) {
                out.write(buffer, 0, len);
            }
            out.flush();
            if (out instanceof ByteArrayOutputStream) {
                responseData = ((ByteArrayOutputStream) out).toByteArray();
            } else {
                responseData = null;
            }
        } catch (Throwable th) {
            ConfigDecoder.decode(0x1000001, 0, 0, "", new byte[0]);
            requestRecord.onFailure(response != null ? findHeaderValue(response.meta.headers) : null, statusCode);
            statusCode = -1;
            responseData = null;
        } finally {
            QuietIoUtils.closeQuietly(in);
            QuietIoUtils.closeQuietly(out);
            // Once the call has been built, it is cancelled on every path, after success as well
            // as after failure.
            if(call != null) call.cancel();
        }
        return new Object[] {String.valueOf(statusCode), responseData};
    }

    /**
     * GET with the body returned in memory.
     */
    @Override
    public final Object[] invokeTwoArgs(String url,String cookie){
        return executeRetrofit(url, null, cookie, null, false);
    }
    /**
     * GET with the body written to filePath and null data returned.
     */
    @Override
    public final Object[] invokeThreeArgs(String url,String filePath,String cookie){
        return executeRetrofit(url, null, cookie, filePath, false);
    }
    /**
     * POST of data, with the response kept in memory.
     */
    @Override
    public final Object[] invokeBytesArgs(String url,byte[] data,String cookie){
        return executeRetrofit(url, data, cookie, null, true);
    }
}
