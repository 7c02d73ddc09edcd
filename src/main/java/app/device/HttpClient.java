/*
 * Sends HTTP GET or POST requests over HttpURLConnection and returns a two-element array holding
 * the status code as a string and the response bytes. All three invoke methods pass into execute.
 * execute opens the connection through HeliosApiHook.preInvoke and uses the hook's connection when
 * it intercepts. It installs a shared, lazily built SSL socket factory on HTTPS connections, sets
 * the headers, writes any POST body, and streams a 200 response into memory or to a file. A
 * RequestMonitor.RequestRecord tracks each request.
 */
package app.device;

import app.feed.QuietIoUtils;

import com.bytedance.helios.statichook.api.ExtraInfo;
import com.bytedance.helios.statichook.api.HeliosApiHook;
import com.bytedance.helios.statichook.api.Result;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public final class HttpClient extends HttpClientBase {

    /**
     * Built once under the class-wide lock and reused for every later HTTPS connection. volatile
     * lets the double-checked null test see a finished factory.
     */
    public volatile SSLSocketFactory sslSocketFactory = null;

    /**
     * data is written only when isPost is true. A non-null filePath sends the body to that file
     * and leaves the returned data null. Results look like {"200", bytes} in memory, {"200", null}
     * when written to a file, {"404", null} for any other code reached without error, and {"-1",
     * null} after any exception.
     */
    private Object[] execute(String url, byte[] data, String cookie, String filePath, boolean isPost){
        int statusCode = -1;
        InputStream in = null;
        byte[] responseData = null;
        RequestMonitor.RequestRecord requestRecord = new RequestMonitor.RequestRecord();
        OutputStream out = null;
        OutputStream responseOut = null;
        HttpURLConnection urlConnection = null;
        try {
            URL urlObj = new URL(url);
            Result result = new HeliosApiHook().preInvoke(400000, "", "", urlObj, new Object[0], "", new ExtraInfo(false, "", ""));
            // When the hook reports an intercept, its return value becomes the connection and
            // openConnection is not called.
            urlConnection = (HttpURLConnection) (result.intercept ? (URLConnection) result.returnValue : urlObj.openConnection());
            if (urlConnection instanceof HttpsURLConnection) {
                if (sslSocketFactory == null) {
                    synchronized (HttpClient.class) {
                        if (sslSocketFactory == null) {
                            SSLContext sslContext = SSLContext.getInstance((String) ConfigDecoder.decode(0x1000001, 0, 0, "", new byte[0]));
                            // Null key managers, trust managers and random source make init use
                            // the platform defaults.
                            sslContext.init(null, null, null);
                            sslSocketFactory = sslContext.getSocketFactory();
                        }
                    }
                }
                ((HttpsURLConnection) urlConnection).setSSLSocketFactory(sslSocketFactory);
            }

            // The connect timeout is 10 seconds and the read timeout is 5 seconds (10*500 ms).
            urlConnection.setConnectTimeout(10*1000);
            urlConnection.setReadTimeout(10*500);
            urlConnection.setRequestProperty((String) ConfigDecoder.decode(0x1000001, 0, 0, "", new byte[0]), (String) ConfigDecoder.decode(0x1000001, 0, 0, "", new byte[0]));
            urlConnection.setRequestProperty((String) ConfigDecoder.decode(0x1000001, 0, 0, "", new byte[0]), (String) ConfigDecoder.decode(0x1000001, 0, 0, "", new byte[0]));
            urlConnection.setRequestProperty((String) ConfigDecoder.decode(0x1000001, 0, 0, "", new byte[0]), (String) ConfigDecoder.decode(0x1000001, 0, 0, "", new byte[0]));
            // The cookie header is set only for a non-blank cookie, so whitespace-only values are
            // skipped.
            if(cookie != null && cookie.trim().length()>0){
                urlConnection.setRequestProperty((String) ConfigDecoder.decode(0x1000001, 0, 0, "", new byte[0]), cookie);
            }
            // The record begins after the headers are set and before the body is written or the
            // response is read.
            requestRecord.begin(url);
            if(isPost){
                urlConnection.setRequestMethod((String) ConfigDecoder.decode(0x1000001, 0, 0, "", new byte[0]));
                urlConnection.setDoOutput(true);
                out = new DataOutputStream(urlConnection.getOutputStream());
                out.write(data);
                out.flush();
            }
            // getResponseCode sends the request if it has not been sent yet, so for a GET the
            // connection is made here.
            statusCode = urlConnection.getResponseCode();
            requestRecord.onResponse(urlConnection.getHeaderField((String) ConfigDecoder.decode(0x1000001, 0, 0, "", new byte[0])), statusCode);
            // Only 200 reads a body. Any other code is returned with null data.
            if(statusCode == HttpURLConnection.HTTP_OK) {
                in = new BufferedInputStream(urlConnection.getInputStream());
                if(filePath != null){
                    responseOut = new FileOutputStream(filePath);
                }else {
                    responseOut = new ByteArrayOutputStream();
                }
                byte[] buffer = new byte[256];
                int len = 0;
                // The copy stops at the first read that returns 0 or -1.
                while (( len = in.read(buffer))>0){
                    responseOut.write(buffer,0,len);
                }
                responseOut.flush();
                if(responseOut instanceof ByteArrayOutputStream){
                    responseData = ((ByteArrayOutputStream) responseOut).toByteArray();
                }else { responseData = null; }
                responseOut.close();
            }
        }catch (Exception e){
            ConfigDecoder.decode(0x1000001, 0, 0, "", new byte[0]);
            // The header comes from the connection only if one was created, so a failure before
            // that reports null. statusCode still holds the received code when the failure came
            // after getResponseCode, and it is reset to -1 only after onFailure gets it.
            requestRecord.onFailure(urlConnection != null ? urlConnection.getHeaderField((String) ConfigDecoder.decode(0x1000001, 0, 0, "", new byte[0])) : null, statusCode);
            statusCode = -1;
            responseData = null;
        }finally{
            closeStream(in);
            closeStream(out);
            closeStream(responseOut);
            // An exception from disconnect is swallowed so that the computed result is still
            // returned.
            if (urlConnection != null) {
                try {
                    urlConnection.disconnect();
                }catch (Exception e){
                    ConfigDecoder.decode(0x1000001, 0, 0, "", new byte[0]);
                }
            }
        }
        return new Object[] {String.valueOf(statusCode), responseData};
    }

    /**
     * GET with the body returned in memory.
     */
    @Override
    public final Object[] invokeTwoArgs(String url,String cookie){
        return this.execute(url, null, cookie, null, false);
    }
    /**
     * GET with the body streamed to filePath, so the data element of the result is null.
     */
    @Override
    public final Object[] invokeThreeArgs(String url,String filePath,String cookie){
        return this.execute(url, null, cookie, filePath, false);
    }
    /**
     * POST of data, with the response kept in memory.
     */
    @Override
    public final Object[] invokeBytesArgs(String url,byte[] data,String cookie){
        return this.execute(url, data, cookie, null, true);
    }

    // Closes a stream left open by execute; a failure to close does not change the answer.
    private static void closeStream(Closeable stream) {
        QuietIoUtils.closeQuietly(stream);
    }
}
