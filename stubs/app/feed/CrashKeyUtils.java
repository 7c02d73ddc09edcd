package app.feed;

import com.bytedance.crash.CrashType;

import org.json.JSONObject;

/**
 * Plain stand-in for the crash server's address and report-key builder. The crash server cannot be
 * reached from this build: buildUrl and buildKey(CrashType, ...) have no address to start from,
 * and buildKey(endpoint, header), though its caller passes the address (CrashReportUploadInfo.endpoint), does
 * not know how the server's key is formed from that address and the header. So nothing is built
 * (null); {@link ReportFileWriter} reports every send or write as failed, so the reports stay on
 * disk.
 */
public final class CrashKeyUtils {
    public static String buildUrl(String appId, JSONObject header) {
        return null;
    }

    public static String buildUrl(CrashType crashType, JSONObject header) {
        return null;
    }

    public static String buildKey(String endpoint, JSONObject header) {
        return null;
    }

    public static String buildKey(CrashType crashType, JSONObject header) {
        return null;
    }
}
