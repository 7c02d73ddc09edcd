/*
 * Flushes ALog, pauses one second, points the upload URL at the log-collect endpoint, and lists
 * this process's log files as of now. It uploads them with the aid and device id from the common
 * crash params. A status other than "normal", or missing params, skips the upload, and the prior
 * URL is written back afterward.
 */
package app.feed;

import android.text.TextUtils;

import com.ss.android.agilelogger.ALog;

import java.util.List;

public final class AlogUploadTask implements Runnable {
    public static final AlogUploadTask INSTANCE = new AlogUploadTask();

    @Override // java.lang.Runnable
    public final void run() {
        try {
            ALog.flush();
            // The one-second pause sits between the flush and the file search, so the search runs
            // after the flushed writes.
            Thread.sleep(1000);
            try {
                // The current URL is saved here and restored at the end. Exceptions thrown before
                // the upload block, for example from findFiles, skip that restore.
                String str = CrashReportUploadInfo.INSTANCE.alogUploadUrl;
                AlogUploadConfigHolder.INSTANCE.setAlogUploadUrl("https://collect.example/monitor/collect/c/logcollect");
                String str2 = CrashProcessUtils.getProcessName();
                if (str2 == null) {
                    // An empty name makes the status "no_process", so a null process name ends up
                    // skipping the upload.
                    str2 = "";
                }
                Singleton.getInstance();
                List<String> files = AlogFileFinder.findFiles(System.currentTimeMillis(), str2);
                upload:
                {
                    String aid;
                    String deviceId;
                    String processName;
                    List<String> uploadFiles;
                    CrashCommonParams commonParams;
                    try {
                        AlogUploadParams uploadParams = new AlogUploadParams();
                        CrashCommonParams currentParams = CommonParamsHolder.params;
                        // The defaults apply only when the params or their getters return null. A
                        // null params object still ends at the later null check.
                        String paramAid = "4444";
                        String paramDeviceId = "0";
                        if (currentParams != null) {
                            String providedAid = currentParams.getAid();
                            String providedDeviceId = currentParams.getDeviceId("0");
                            if (providedAid != null) {
                                paramAid = providedAid;
                            }
                            if (providedDeviceId != null) {
                                paramDeviceId = providedDeviceId;
                            }
                        }
                        uploadParams.aid = paramAid;
                        uploadParams.deviceId = paramDeviceId;
                        uploadParams.processName = str2;
                        uploadParams.files = files;
                        // Checks run in order and the first failure names the status. For example,
                        // an empty aid and no files gives "no_aid".
                        String status = TextUtils.isEmpty(uploadParams.aid) ? "no_aid"
                                : TextUtils.isEmpty(uploadParams.deviceId) ? "no_did"
                                : TextUtils.isEmpty(uploadParams.processName) ? "no_process"
                                : uploadParams.files != null && uploadParams.files.size() != 0 ? "normal" : "no_files";
                        if (!status.equals("normal")) {
                            break upload;
                        }
                        if (AlogUploadHelper.instance == null) {
                            AlogUploadHelper.instance = new AlogUploadHelper();
                        }
                        aid = uploadParams.aid;
                        deviceId = uploadParams.deviceId;
                        processName = uploadParams.processName;
                        uploadFiles = uploadParams.files;
                        commonParams = CommonParamsHolder.params;
                        // With no common params nothing is uploaded, even though the defaults
                        // above made the status "normal".
                        if (commonParams == null) {
                            break upload;
                        }
                    } catch (Throwable th) {
                        // Preparation errors are logged and skip the upload, but the flow still
                        // reaches the URL restore.
                        NpthLogger.logError("NPTH_CATCH", th);
                        break upload;
                    }
                    try {
                        // A non-numeric aid makes Integer.parseInt throw; that error, like any
                        // upload failure, is swallowed here.
                        AlogUploader.upload(UploadUrlBuilder.build(CrashReportUploadInfo.INSTANCE.alogUploadUrl, Integer.parseInt(aid), deviceId, commonParams.getQueryParams(), commonParams.getExtraQueryParams()),
                                Integer.parseInt(aid), deviceId, processName, uploadFiles);
                    } catch (Throwable ignored) {
                        // Upload failures are ignored.
                    }
                }
                AlogUploadConfigHolder.INSTANCE.setAlogUploadUrl(str);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable th) {
            // This mainly carries InterruptedException from sleep, and errors escaping the inner
            // handlers, out unchanged.
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure turns the cast into a no-op, so the original throwable is thrown. The return
        // type lets callers write "throw sneakyThrow(th)".
        throw (T) thrown;
    }
}
