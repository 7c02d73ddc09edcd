/*
 * Reports decompression results for loaded modules to a remote HTTP endpoint as URL-encoded form
 * posts. submitLoadEvent adds process and module details as an extra JSON object and hands the
 * work to a task on the Zoin executor, optionally waiting for it. reportDecompress builds the form
 * fields, opens the connection and posts them. The device ID and the storage summary are computed
 * once and kept in static fields that all later reports share. Failures are swallowed, so callers
 * never learn the outcome.
 */
package app.feed;

import tasks.ReportDecompressCallable;
import tasks.ReportDecompressRunnable;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.bytedance.helios.statichook.api.ExtraInfo;
import com.bytedance.helios.statichook.api.HeliosApiHook;
import com.bytedance.helios.statichook.api.Result;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.json.JSONException;
import org.json.JSONObject;

public final class MonitorDispatcher {

    /**
     * Cached across calls once resolved, and left null if resolution throws, so the next report
     * tries again.
     */
    public static String deviceId;
    /**
     * JSON summary of free and total internal storage in MB, built on the first report and reused
     * afterwards, even if building it failed partway.
     */
    public static String decompressStorageInfo;

    /**
     * 上报解压事件
     *
     * @param context       上下文
     * @param sessionId     加载的模块名
     * @param submitResult  上报类型（加 10 后作为 report_type）
     * @param kvParams      上报参数
     * @param forceSync     是否同步等待上报完成
     * @param isMainProcess 是否为主进程
     */
    public static void submitLoadEvent(Context context, String sessionId, int submitResult,
                                       Map<String, ?> kvParams, boolean forceSync, boolean isMainProcess) {

        // A JSON failure here is only printed; the remaining puts are skipped, and the partial
        // object is still sent.
        JSONObject extraParams = new JSONObject();
        try {
            extraParams.put("main_process", isMainProcess);
            extraParams.put("process_name", LegoContextHolder.getProcessName(context));
            extraParams.put("load_module", sessionId);
            extraParams.put("path", "lite/v2/");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (forceSync) {
            // Blocks the caller until the callable finishes; a task error or an interrupt is
            // printed and not rethrown.
            Future f = ZoinExecutor.getInstance().getExecutor().submit(new ReportDecompressCallable(context, submitResult, kvParams, extraParams, 0));
            try {
                f.get();
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } else {
            // Returns at once without waiting for the report or learning its result.
            ZoinExecutor.getInstance().getExecutor().submit(new ReportDecompressRunnable(context, submitResult, kvParams, extraParams, 0));
        }
    }

    /**
     * Posts one decompression report synchronously on the calling thread; it returns nothing, and
     * any exception ends it quietly.
     */
    public static void reportDecompress(Context context, int submitResult,
                                        Map<String, ?> params, JSONObject extraParams, boolean useCipher) {
        HttpURLConnection connection;
        OutputStream os;
        BufferedReader buff = null;
        String paramStr;
        HashMap<String, Object> fields = new HashMap<>();

        try {
            JSONObject jsonObject = new JSONObject(params);
            jsonObject.put("event", "zoin_decompress_event");
            fields.put("report_info", jsonObject.toString());
            // Report types are shifted by 10, so a submitResult of 3 is sent as report_type 13.
            fields.put("report_type", submitResult + 10);
            fields.put("aid", 1340);
            fields.put("version_code", 360504);
            fields.put("version_name", "36.5.4");
            fields.put("device_brand", Build.BRAND);
            fields.put("os_sdk_int", Build.VERSION.SDK_INT);
            if (deviceId == null) {
                try {
                    // The device ID is looked up first in this class's own preference, then in the
                    // app log preference, and otherwise created as uuid_ plus a random UUID. A
                    // value not already in the own preference is saved there, so later runs reuse
                    // it.
                    SharedPreferences prefs = ConfigPrefs.getPrefs(context, "sp_name_decompress", 0);
                    String deviceId = prefs.getString("device_id", "");
                    if (TextUtils.isEmpty(deviceId)) {
                        deviceId = ConfigPrefs.getPrefs(context, "applog_stats", 0).getString("device_id", "");
                        if (!TextUtils.isEmpty(deviceId)) {
                            prefs.edit().putString("device_id", deviceId).commit();
                        } else {
                            deviceId = "uuid_" + UUID.randomUUID().toString();
                            prefs.edit().putString("device_id", deviceId).commit();
                        }
                    }
                    MonitorDispatcher.deviceId = deviceId;
                } catch (Throwable th) {
                    // 读取失败时设备 ID 保持为空
                }
            }
            // A null device ID drops out of the body, because null values are skipped when
            // encoding.
            fields.put("device_id", MonitorDispatcher.deviceId);
            String hostAbi = AbiHelper.getHostAbi(context);
            fields.put("host_abi", hostAbi);
            if (decompressStorageInfo == null) {
                JSONObject spaceInfo = new JSONObject();
                try {
                    String absolutePath = Environment.getDataDirectory().getAbsolutePath();
                    StatFs statFs = new StatFs(absolutePath);
                    spaceInfo.put("inner", bytesToMb(statFs.getAvailableBytes()));
                    // Total size is block size times block count, computed in long so that large
                    // volumes do not overflow.
                    spaceInfo.put("innerTotal", bytesToMb(statFs.getBlockSizeLong() * statFs.getBlockCountLong()));

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Stored even when StatFs failed, so an empty or half-filled object is reused for
                // the life of the process.
                decompressStorageInfo = spaceInfo.toString();
            }
            fields.put("available_storage_size", decompressStorageInfo);
            fields.put("client_timestamp", System.currentTimeMillis());
            fields.put("device_fp", Build.FINGERPRINT);
            fields.put("channel", "googleplay");
            if (extraParams != null) {
                fields.put("extra", extraParams.toString());
            }

            String str = "https://report.example/lite/v2/decompression/report/";
            URL url = new URL(str);
            Result hookResult = new HeliosApiHook().preInvoke(400000, "java/net/URL", "openConnection", url, new Object[0],
                    "java.net.URLConnection", new ExtraInfo(false, "()Ljava/net/URLConnection;", "5294967558518531175"));

            // When the Helios hook intercepts openConnection, the connection it returns is used
            // instead of one opened on the URL.
            connection = (HttpURLConnection) (hookResult.intercept ? (URLConnection) hookResult.returnValue : url.openConnection());
            connection.setRequestMethod("POST");
            // Connecting and reading each time out after 20 seconds.
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setRequestProperty("Charset", "UTF-8");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            connection.connect();
            StringBuilder builder = new StringBuilder();
            // Fields iterate in HashMap order, so parameter order is unspecified. Null values are
            // skipped and the rest are URL-encoded; for example, a=1 and b="x y" become a=1&b=x+y
            // once the trailing ampersand is cut.
            for (String key : fields.keySet()) {
                Object value = fields.get(key);
                if (value != null) {
                    builder.append(key).append("=").append(URLEncoder.encode(String.valueOf(value), "UTF-8")).append("&");
                }
            }
            paramStr = builder.toString();
            if (paramStr.endsWith("&")) {
                paramStr = paramStr.substring(0, paramStr.length() - 1);
            }
            // Any failure up to obtaining the output stream returns before anything is written.
            os = connection.getOutputStream();
        } catch (Throwable e) {
            return;
        }

        String result;
        try {
            os.write(paramStr.getBytes("UTF-8"));
            os.flush();

            StringBuilder resultBuffer = new StringBuilder();
            // Any status other than 200 closes the output stream and returns without reading the
            // body.
            if (connection.getResponseCode() != 200) {
                try {
                    os.close();
                } catch (Throwable e) {

                }
                return;
            }
            // Lines are joined without separators, so the collected body loses its line breaks.
            buff = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            String tmp;
            while ((tmp = buff.readLine()) != null) {
                resultBuffer.append(tmp);
            }
            result = resultBuffer.toString();
        } catch (Throwable e) {
            try {
                if (os != null) {
                    os.close();
                }
                if (buff != null) {
                    buff.close();
                }
            } catch (Throwable closeError) {

            }
            return;
        }

        try {
            try {
                os.close();
                // Close errors are ignored; buff is non-null here, because reaching this point
                // required the read loop to run.
                buff.close();
            } catch (Exception e) {

            }
            if (result != null) {
                try {
                    JSONObject json = new JSONObject(result);
                    json.getInt("status_code");
                    json.getString("status_msg");
                } catch (Exception e) {

                }
            }
        } catch (Throwable e) {

        }
    }

    /**
     * Integer division truncates to whole KB before the second division: 1,572,864 bytes give 1536
     * and then 1.5, but 1,500 bytes give 1 and then about 0.00098.
     */
    public static double bytesToMb(long bytes) {
        return ((double) (bytes / 1024)) / 1024.0d;
    }

}
