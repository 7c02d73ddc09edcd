package common;

import app.feed.ApiCall;
import app.feed.HttpHeader;
import app.feed.ByteArrayBody;
import app.feed.ResponseBody;
import app.feed.StreamReader;

import com.bytedance.ttnet.utils.RetrofitUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Network helpers for TTNetHttpClient: the service of a URL, header conversion and body reading.
 */
public final class NetUtils {
    private NetUtils() {
    }

    /** The raw GET/POST service of a URL, made by the network library's service factory. */
    public interface RawApi {
        ApiCall<ResponseBody> doGet(boolean addCommonParams, String url, Map queryMap, List<HttpHeader> headers);

        ApiCall<ResponseBody> doPost(String url, Map queryMap, ByteArrayBody body, List<HttpHeader> headers);
    }

    /**
     * Network debugging set-up. Nothing in the tree says what it turns on, and nothing reads a
     * debug state, so it does nothing.
     */
    public static void initNetDebug() {
    }

    public static RawApi client(String url) {
        return RetrofitUtils.LB(url, RawApi.class);
    }

    /** One HttpHeader per map entry, in map order; a null map gives no headers. */
    public static List<HttpHeader> toHeaders(Map<String, String> headers) {
        List<HttpHeader> list = new ArrayList<>();
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                list.add(new HttpHeader(entry.getKey(), entry.getValue()));
            }
        }
        return list;
    }

    /** Reads the stream to its end and closes it. */
    public static byte[] readBytes(InputStream in) throws IOException {
        if (in == null) {
            return new byte[0];
        }
        try {
            return StreamReader.readBytes(in);
        } finally {
            in.close();
        }
    }
}
