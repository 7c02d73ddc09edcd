/*
 * Turns one crash directory on disk into an uploadable report and sends it. loadFromDirectory
 * scans the directory's ".summary" files and builds a native or Java summary object from each
 * readable one. It returns a single summary picked by crash time, with its directory already set.
 * assemblyCrashBody then merges the collected files and native-library queries into a CrashBody
 * with a stats object of bucketed counts, sizes and flags. upload reuses or writes "upload.json",
 * sends the report with its attachment files and deletes the directory on success. Subclasses
 * supply the stack trace, extra filters and a final rewrite of the body.
 */
package com.bytedance.crash.crash;

import app.feed.ActivityMonitor;
import app.feed.AppSessionInfo;
import app.feed.CacheDirectory;
import app.feed.CrashBody;
import app.feed.CrashBodyFixer;
import app.feed.CrashConfig;
import app.feed.CrashFileNames;
import app.feed.CrashInfoProvider;
import app.feed.CrashInfoProviderHolder;
import app.feed.CrashKeyUtils;
import app.feed.CrashLogger;
import app.feed.CrashRecorder;
import app.feed.CrashStatsUtils;
import app.feed.CrashSummaryWriter;
import app.feed.DisasterFlagUtils;
import app.feed.DumpMode;
import app.feed.ExtraInfoLoader;
import app.feed.FileUtils;
import app.feed.CrashJsonUtils;
import app.feed.LogcatCollector;
import app.feed.LooperMonitor;
import app.feed.Md5Utils;
import app.feed.MemoryUtils;
import app.feed.NpthLogger;
import app.feed.ReportFileWriter;
import app.feed.RootChecker;
import app.feed.SystemInfoLoader;
import app.feed.UpdateTimeUtils;
import app.feed.UploadQueue;
import app.feed.UploadRecord;

import android.text.TextUtils;

import com.bytedance.crash.CrashType;
import com.bytedance.crash.dumper.MemoryInfo;
import com.bytedance.crash.dumper.Scraps;
import com.bytedance.crash.entity.Header;
import com.bytedance.crash.jni.NativeBridge;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.regex.Matcher;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base type for one recorded crash; the raw Comparable orders instances by mCrashType-independent
 * crash time only, newest first.
 */
public abstract class CrashSummary implements Comparable {

    /**
     * Not final, unlike the other identity fields, so a subclass or caller may retag the crash
     * after construction; upload uses it for the report name, key and statistics entry.
     */
    public CrashType mCrashType;
    public final long mStartTime;
    /**
     * Copied unchanged into the body as "app_start_up_time", next to mStartTime as
     * "app_start_time".
     */
    public final long sAppStartUpTime;
    public final long mCrashTime;
    public final String mProcessName;
    public final String mThreadName;
    public final int mPid;
    public final int mTid;
    /**
     * Must be set through setDirectory before assemblyCrashBody, upload, getAttachmentFileList or
     * deleteDirectory, all of which dereference it without a null check.
     */
    public File mDirectory;
    /**
     * Static and shared by every instance; loadFromDirectory sets it to true once a native summary
     * is accepted, and this class never sets it back to false.
     */
    public static boolean mNativeSummaryExists;     // 是否存在native summary

    /**
     * Filled from DisasterFlagUtils.isDisaster on the crash directory when a summary is loaded,
     * for both native and Java summaries.
     */
    public boolean isDisasterDrop;

    /**
     * Stores the identity of one crash; the directory is not a constructor argument and stays null
     * until setDirectory is called.
     */
    public CrashSummary(CrashType crashType, long startTime, long appStartUpTime, long crashTime,
                        String processName, String threadName, int pid, int tid, boolean isDisasterDrop) {
        this.mCrashType = crashType;
        this.mStartTime = startTime;
        this.sAppStartUpTime = appStartUpTime;
        this.mCrashTime = crashTime;
        this.mProcessName = processName;
        this.mThreadName = threadName;
        this.mPid = pid;
        this.mTid = tid;
        this.isDisasterDrop = isDisasterDrop;
    }

    /**
     * 从文件夹读取多个异常汇总
     */
    public static CrashSummary loadFromDirectory(File directory) {
        // listFiles returns null when the path is not a readable directory, in which case no
        // summary can be built.
        File[] files = directory.listFiles(CRASH_SUMMARY_FILTER);
        if (files == null) {
            return null;
        }
        List<CrashSummary> summaryList = new ArrayList<>();
        // A logcat dump is requested before any summary is parsed, so a directory that lacks one
        // gets it written while the files are still being read.
        if (!LogcatCollector.hasLogcat(directory)) {
            LogcatCollector.dumpNative(directory, false);
        }

        /*
         * 加载总结文件
         */
        for (File file : files) {
            // A native summary is kept only if the native library is loaded, the native parser
            // returns an object and that object has a non-empty mSigLine.
            if (file.getName().equals(NativeCrashSummary.FILE_NAME)) {
                String path = file.getAbsolutePath();
                if (NativeBridge.isSoLoaded) {
                    NativeCrashSummary nativeCrashInfo = NativeBridge.nLoadNativeCrashSummary(path);
                    if (nativeCrashInfo != null) {
                        // The disaster flag comes from the parent directory, so every summary
                        // inside one crash directory shares the same flag.
                        nativeCrashInfo.isDisasterDrop = DisasterFlagUtils.isDisaster(file.getParentFile());
                        if (!TextUtils.isEmpty(nativeCrashInfo.mSigLine)) {
                            nativeCrashInfo.setDirectory(file.getParentFile());
                            // file.exists() is checked again because the file may have been
                            // removed while it was being parsed; the static flag is set only if it
                            // is still present.
                            if (file.exists()) {
                                mNativeSummaryExists = true;
                            }
                            summaryList.add(nativeCrashInfo);
                        }
                    }
                }
            }
            // A Java summary file is read as text and matched against CrashFileNames.PATTERN; it
            // is used only if exactly ten groups exist and the tenth, the exception message, is
            // non-empty.
            if (file.getName().equals(CrashFileNames.FILE_NAME)) {
                boolean isDisasterDropCrash = DisasterFlagUtils.isDisaster(file.getParentFile());
                String config = FileUtils.readString(file);
                if (config != null) {
                    try {
                        Matcher matcher = CrashFileNames.PATTERN.matcher(config);
                        if (matcher.find() && matcher.groupCount() == 10) {
                            String exceptionMessage = matcher.group(10);
                            if (!TextUtils.isEmpty(exceptionMessage)) {
                                // Groups 1 to 3 are parsed as longs, 4 and 5 are kept as strings,
                                // 6 and 7 as ints, and 8 and 9 become booleans that are true for
                                // any non-zero value. A non-numeric group throws and is caught
                                // below.
                                CrashFileNames crashFileNames = new CrashFileNames(
                                        Long.parseLong(matcher.group(1)),
                                        Long.parseLong(matcher.group(2)),
                                        Long.parseLong(matcher.group(3)),
                                        matcher.group(4),
                                        matcher.group(5),
                                        Integer.parseInt(matcher.group(6)),
                                        Integer.parseInt(matcher.group(7)),
                                        Integer.parseInt(matcher.group(8)) != 0,
                                        exceptionMessage,
                                        Integer.parseInt(matcher.group(9)) != 0,
                                        isDisasterDropCrash
                                );
                                crashFileNames.setDirectory(file.getParentFile());
                                summaryList.add(crashFileNames);
                            }
                        }
                    } catch (Throwable e) {
                        // Any parse failure only drops this one file; the loop goes on with the
                        // remaining summaries.
                        NpthLogger.logError("NPTH_JAVA_SUMMARY", e);
                    }
                }
            }
        }

        /*
         * 总结文件为空
         */
        if (summaryList.size() == 0) {
            // No accepted summary, for example an empty directory or files that all failed to
            // parse, yields null rather than an empty object.
            return null;
        }

        /*
         * 根据日期由多个异常汇总文件中过滤 异常的文件
         */
        Collections.sort(summaryList, new Comparator() {
            @Override
            public int compare(Object lhs, Object rhs) {
                return ((CrashSummary) rhs).compareTo(lhs);
            }
        });

        return summaryList.get(0);
    }


    /**
     * Moves the header's aid into the filters and then overwrites the header's aid with the fixed
     * value 2010.
     */
    private void setInnerAid(JSONObject json) {
        JSONObject headerJson = json.optJSONObject("header");
        // String.valueOf on a missing aid gives the text "null", not an empty string. The empty
        // string is used only when there is no header object at all.
        String oldAid = headerJson != null ? String.valueOf(headerJson.opt("aid")) : "";
        CrashJsonUtils.put(json.optJSONObject("filters"), "aid", oldAid);
        CrashJsonUtils.put(headerJson, "aid", 2010);
    }


    /**
     * 根据数据汇总对象构造body
     */
    public CrashBody assemblyCrashBody(AppSessionInfo sessionInfo) {
        CrashBody body;
        // 构造头部对象
        Header header = Header.create(sessionInfo, mStartTime, mCrashTime, mCrashType, mPid, mDirectory);
        body = new CrashBody();
        try {
            body.put("pid", mPid);
            body.put("tid", mTid);
            body.put("crash_time", mCrashTime);
            body.put("crash_thread_name", mThreadName);
            body.put("process_name", mProcessName);
            body.put("app_start_time", mStartTime);
            body.put("app_start_up_time", sAppStartUpTime);

            //添加 启动时的jiffy
            long jiffy = header.jiffy;
            // Only a positive jiffy from the header is written; zero or negative values leave the
            // key absent.
            if (jiffy > 0) {
                body.put("jiffy", jiffy);
            }

            body.put("has_dump", "true");

            //添加业务标识
            String business = CrashConfig.business;
            if (business != null) {
                body.put("business", business);
            }

            // The MD5 is taken over the stack trace alone, so two crashes with identical traces
            // get the same crash_md5.
            String trace = loadStackTrace();
            body.put("data", trace);
            String crashMD5 = Md5Utils.md5(trace);
            body.put("crash_md5", crashMD5);
            // Only event type 1 is refined: a warm start becomes 2 and any other start stays 1.
            // Every other event type is passed through unchanged.
            int launchMode = ActivityMonitor.eventType;
            if (launchMode == 1) {
                if (ActivityMonitor.isWarmStart) {
                    launchMode = 2;
                } else {
                    launchMode = 1;
                }
            }
            body.put("launch_mode", launchMode);
            body.put("launch_time", ActivityMonitor.eventTime);

            //记录core dump信息
            String coreDumpUuid = DumpMode.coreDumpUuid;
            // The core dump fields are written only when DumpMode has a UUID; "coredump_ver" is
            // then always 0.
            if (coreDumpUuid != null) {
                body.put("coredump_ver", 0);
                body.put("core_dump_uuid", coreDumpUuid);
            }

            /*-----   记录关键字段，用于统计（其实也是放入 body） ----*/
            loadCrashInfo(body.data, mDirectory);

            // loadCrashInfo has just merged the on-disk collections into body.data, so keys read
            // further down, such as activity_trace, storage, app_memory_info, memory_info and
            // logcat, exist only if those collectors found data.
            JSONObject statsJson = CrashStatsUtils.createStats(body.data);
            // An optional "filters.json" in the crash directory is merged into the body; malformed
            // JSON is logged and skipped without stopping assembly.
            String filtersJson = FileUtils.readString(new File(mDirectory, "filters.json"));
            if (filtersJson != null) {
                try {
                    CrashJsonUtils.merge(body.data, new JSONObject(filtersJson));
                } catch (JSONException e) {
                    CrashLogger.log(e);
                }
            }
            CrashJsonUtils.putBoolean(statsJson, "has_dump", true);
            CrashJsonUtils.putBoolean(statsJson, "is_root", RootChecker.isRoot());
            CrashJsonUtils.putBoolean(statsJson, "alog_inited", CrashRecorder.isEnabled());
            CrashJsonUtils.putBoolean(statsJson, "disable_looper_monitor", !LooperMonitor.enabled);
            try {
                statsJson.put("sdk_version", "4.0.1-rc.16-ul");
            } catch (JSONException ignored) {
            }

            /*------  记录stats信息，用于统计（放入 stats） ------ */
            CrashJsonUtils.put(statsJson, "crash_thread_name", body.data.optString("crash_thread_name", "unknown"));
            CrashJsonUtils.putBoolean(statsJson, "is_64_runtime", NativeBridge.is64Runtime());
            // The last resumed activity name is found under the key held at
            // ActivityMonitor.traceKeys[2]; if activity_trace or that entry is missing, the stat
            // is written with a null value.
            JSONObject activityJson = body.data.optJSONObject("activity_trace");
            String lastResumeActivity = null;
            if (activityJson != null) {
                JSONObject mLastResume = activityJson.optJSONObject(ActivityMonitor.traceKeys[2]);
                if (mLastResume != null) {
                    lastResumeActivity = mLastResume.optString("name");
                }
            }
            CrashJsonUtils.put(statsJson, "last_resume_activity", lastResumeActivity);

            CrashJsonUtils.put(statsJson, "is_hm_os", header.json.optString("is_hm_os"));
            CrashJsonUtils.put(statsJson, "version_type", header.json.optString("version_type"));
            CrashJsonUtils.put(statsJson, "kernel_version", header.json.optString("kernel_version"));
            CrashJsonUtils.put(statsJson, "app_version_exact", header.json.optString("app_version_exact"));
            CrashJsonUtils.put(statsJson, "cpu_model", header.json.optString("cpu_model"));
            CrashJsonUtils.put(statsJson, "crash_md5", body.data.optString("crash_md5"));

            JSONObject storageJson = body.data.optJSONObject("storage");
            // The absolute directory path is the identifier handed to every native query below;
            // each query is skipped when the native library is not loaded.
            String crashId = mDirectory.getAbsolutePath();
            if (NativeBridge.isSoLoaded) {
                String crashReasonStr = NativeBridge.nLoadNativeCrashAbortReason(crashId);
                if (crashReasonStr != null) {
                    try { statsJson.put("abort_msg", crashReasonStr); } catch (JSONException ignored) { }
                }
            }
            // The two storage stats are copied only when the collectors stored a "storage" object.
            if (storageJson != null) {
                CrashJsonUtils.put(statsJson, "inner_total_real", storageJson.optString("inner_total_real"));
                CrashJsonUtils.put(statsJson, "inner_free_real", storageJson.optString("inner_free_real"));
            }

            //有效性判断，比较升级时间
            {
                // Runs only when the header carries a non-zero last update time; each of the three
                // stats inside has its own extra condition.
                long headerUpdateTime = header.json.optLong("last_update_time");
                if (headerUpdateTime != 0) {
                    long crashStartTime = body.data.optLong("app_start_time");
                    if (crashStartTime != 0) {
                        // The app info is marked valid when the app started after the recorded
                        // update. For example, a start of 1000 and an update time of 900 gives
                        // "true".
                        boolean valid = crashStartTime > headerUpdateTime;
                        try { statsJson.put("valid_app_info", valid ? "true" : "false"); } catch (JSONException ignored) { }

                    }
                    // getUpdateTime(0) is treated as the current install's update time; comparing
                    // it with the header value tells whether the report is being sent from the
                    // same install that crashed.
                    long lastApkUpdateTime = UpdateTimeUtils.getUpdateTime(0);
                    if (lastApkUpdateTime != 0) {
                        boolean versionEquals = headerUpdateTime == lastApkUpdateTime;
                        try { statsJson.put("crash_same_upload", versionEquals ? "true" : "false"); } catch (JSONException ignored) { }

                        long crashTime = body.data.optLong("crash_time");
                        // crash_when_update is computed only when the install has changed since
                        // the crash and a crash time is known. It is "true" when the update time
                        // at the crash moment differs from the header's value.
                        if (headerUpdateTime != lastApkUpdateTime && crashTime != 0) {
                            long crashUpdate = UpdateTimeUtils.getUpdateTime(crashTime);
                            if (crashUpdate != 0) {
                                try { statsJson.put("crash_when_update", headerUpdateTime != crashUpdate ? "true" : "false"); } catch (JSONException ignored) { }
                            }
                        }
                    }
                }
            }

            //64/86 32/64相关
            String type = header.json.optString("cpu_abi");
            // The ABI string is matched by substring. For example, "x86_64" sets both
            // is_x86_devices and is_64_devices, while "arm64-v8a" sets only is_64_devices.
            if (!TextUtils.isEmpty(type)) {

                boolean is64Devices = type.contains("64");
                CrashJsonUtils.putBoolean(statsJson, "is_x86_devices", type.contains("86"));
                CrashJsonUtils.putBoolean(statsJson, "is_64_devices", is64Devices);

                boolean is64System = NativeBridge.is64Runtime();
                //vm_peak
                {
                    // The peak figure is fetched with the second argument true and the current
                    // size further down with false; any non-positive value skips the peak stats.
                    long vmPeak = NativeBridge.getVmSize(mDirectory.getAbsolutePath(), true);
                    // More than 60000 memory mappings is reported as a vma leak; with the native
                    // library missing, the flag is false.
                    boolean vmaLeak = NativeBridge.isSoLoaded && NativeBridge.nGetVmaCount(mDirectory.getAbsolutePath()) > 60000;
                    CrashJsonUtils.putBoolean(statsJson, "vma_leak", vmaLeak);
                    if (vmPeak > 0) {
                        boolean needLeakReason = true;
                        //32 vm_peak
                        if (!is64System) {
                            // On a 32-bit runtime the peak is bucketed relative to the device's
                            // address space. A leak is flagged when the peak, scaled by 1024,
                            // exceeds 90% of getMaxHeapSize.
                            String vmPeakSize = MemoryUtils.getUsageBucket(vmPeak, is64Devices);
                            CrashJsonUtils.put(statsJson, "vm_peak_usage", vmPeakSize);
                            boolean memoryLeak = vmPeak * 1024 > MemoryUtils.getMaxHeapSize(is64Devices) * 0.9f;
                            CrashJsonUtils.putBoolean(statsJson, "memory_leak", memoryLeak);
                            needLeakReason = memoryLeak || vmaLeak;
                        } else {
                            // On a 64-bit runtime no memory_leak flag is written and
                            // needLeakReason stays true, so the leak reasons are always fetched
                            // there.
                            CrashJsonUtils.put(statsJson, "vm_peak_range", MemoryUtils.getMemoryBucket(vmPeak));
                        }
                        if (needLeakReason) {
                            String[] nativeOOMAndVmaLeakReason = NativeBridge.isSoLoaded ? NativeBridge.nGetOOMAndVmaLeakReason(mDirectory.getAbsolutePath()) : null;
                            // The native call must return exactly two strings, the OOM reason
                            // first and the vma leak reason second; any other shape writes neither
                            // stat.
                            if (nativeOOMAndVmaLeakReason != null && nativeOOMAndVmaLeakReason.length == 2) {
                                CrashJsonUtils.put(statsJson, "native_oom_reason", nativeOOMAndVmaLeakReason[0]);
                                CrashJsonUtils.put(statsJson, "vma_leak_reason", nativeOOMAndVmaLeakReason[1]);
                            }
                        }
                    }
                }

                //vm_size
                {
                    long vmSize = NativeBridge.getVmSize(mDirectory.getAbsolutePath(), false);
                    if (vmSize > 0) {
                        if (!is64System) {
                            String vmsizeRange = MemoryUtils.getUsageBucket(vmSize, is64Devices);
                            CrashJsonUtils.put(statsJson, "vmsize_range", vmsizeRange);
                        } else {
                            String vmsizeRange = MemoryUtils.getMemoryBucket(vmSize);
                            CrashJsonUtils.put(statsJson, "vmsize_range", vmsizeRange);
                        }
                    } else {
                        // A missing or zero size still produces a range, the fixed "(0 - 0)", so
                        // the key is always present.
                        try { statsJson.put("vmsize_range", "(0 - 0)"); } catch (JSONException ignored) { }
                    }
                    try { body.data.put("memory_size", vmSize); } catch (JSONException ignored) { }

                    //for rss
                    long rss = NativeBridge.isSoLoaded ? NativeBridge.nGetVmRss(mDirectory.getAbsolutePath()) : 0;
                    // rss is stored in the body even when it is 0 because the native library is
                    // missing; only the bucket below depends on a positive value.
                    try { body.data.put("rss", rss); } catch (JSONException ignored) { }
                    if (rss > 0L) {
                        // The bucket is computed from rss, which is in KB, converted to bytes.
                        // Example: rss 700,000
                        // KB is 716,800,000 bytes, which is above 671,088,640, so the range is
                        // "(640MB - 768MB]". Upper bounds are inclusive, so exactly 1,073,741,824
                        // bytes gives "(896MB - 1GB]".
                        long rssBytes = rss * 1024;
                        String rssSizeRange = rssBytes > 5_368_709_120L ? "(5GB - MAX)" :
                                rssBytes > 4_294_967_296L ? "(4GB - 5GB]" :
                                        rssBytes > 3_221_225_472L ? "(3GB - 4GB]" :
                                                rssBytes > 2_147_483_648L ? "(2GB - 3GB]" :
                                                        rssBytes > 1_073_741_824L ? "(1GB - 2GB]" :
                                                                rssBytes > 939_524_096L ? "(896MB - 1GB]" :
                                                                        rssBytes > 805_306_368L ? "(768MB - 896MB]" :
                                                                                rssBytes > 671_088_640L ? "(640MB - 768MB]" :
                                                                                        rssBytes > 536_870_912L ? "(512MB - 640MB]" :
                                                                                                rssBytes > 402_653_184L ? "(384MB - 512MB]" :
                                                                                                        rssBytes > 268_435_456L ? "(256MB - 384MB]" :
                                                                                                                rssBytes > 134_217_728L ? "(128MB - 256MB]" : "(0MB - 128MB]";
                        try { statsJson.put("rss_size_range", rssSizeRange); } catch (JSONException ignored) { }
                    }
                }
            }

            // CrashBodyFixer.fix runs on the stats after the memory buckets and before the thread,
            // fd and pthread-key stats are added.
            CrashBodyFixer.fix(statsJson);

            // A count of 0, which includes the case where the native library is not loaded, skips
            // both the thread range and the leak checks.
            int threadCount = NativeBridge.isSoLoaded ? NativeBridge.nGetThreadCount(mDirectory.getAbsolutePath()) : 0;
            if (threadCount != 0) {
                // The comparisons run from the top down, so 400 threads fails the checks against
                // 750, 650, 550 and 450 and lands in "(350 - 450]".
                String threadCountRange = threadCount > 750 ? "(750 - MAX)" :
                        threadCount > 650 ? "(650 - 750]" :
                                threadCount > 550 ? "(550 - 650]" :
                                        threadCount > 450 ? "(450 - 550]" :
                                                threadCount > 350 ? "(350 - 450]" :
                                                        threadCount > 250 ? "(250 - 350]" :
                                                                threadCount > 150 ? "(150 - 250]" : "[0 - 150]";
                try { statsJson.put("thread_count_range", threadCountRange); } catch (JSONException ignored) { }

                // The leak flag uses the same 350 boundary as the bucket. The leaking thread's
                // name and library are fetched only when the count exceeds it, with "unknown" when
                // the native side returns nothing.
                boolean threadsLeak = threadCount > 350;
                CrashJsonUtils.putBoolean(statsJson, "threads_leak", threadsLeak);
                if (threadsLeak) {
                    String leakName = NativeBridge.isSoLoaded ? NativeBridge.nGetThreadLeakName(mDirectory.getAbsolutePath()) : null;

                    CrashJsonUtils.put(statsJson, "threads_leak_name", TextUtils.isEmpty(leakName) ? "unknown" : leakName);

                    String leakLibrary = NativeBridge.isSoLoaded ? NativeBridge.nGetThreadLeakLibrary(mDirectory.getAbsolutePath()) : null;
                    CrashJsonUtils.put(statsJson, "threads_leak_library", TextUtils.isEmpty(leakLibrary) ? "unknown" : leakLibrary);
                }

            }

            //fd_count
            int fdCount = NativeBridge.isSoLoaded ? NativeBridge.nGetFdCount(mDirectory.getAbsolutePath()) : 0;
            if (fdCount != 0) {
                // The same top-down chain buckets descriptors. For example, 1000 fails the checks
                // against 2000, 1500 and 1200 and gives "(960 - 1200]".
                String fdCountRange = fdCount > 2000 ? "(2000 - MAX)" :
                        fdCount > 1500 ? "(1500 - 2000]" :
                                fdCount > 1200 ? "(1200 - 1500]" :
                                        fdCount > 960 ? "(960 - 1200]" :
                                                fdCount > 800 ? "(800 - 960]" :
                                                        fdCount > 600 ? "(600 - 800]" :
                                                                fdCount > 400 ? "(400 - 600]" : "(0 - 400]";

                try { statsJson.put("fd_count_range", fdCountRange); } catch (JSONException ignored) { }


                // Whether the fd count counts as a leak is decided by MemoryUtils.isLargeWidth.
                // The reason is fetched only in that case and is written as "unknown" when it is
                // empty.
                CrashJsonUtils.putBoolean(statsJson, "fd_leak", MemoryUtils.isLargeWidth(fdCount));
                if (MemoryUtils.isLargeWidth(fdCount)) {
                    String fdReason = NativeBridge.isSoLoaded ? NativeBridge.nGetFdLeakReason(mDirectory.getAbsolutePath()) : null;

                    CrashJsonUtils.put(statsJson, "fd_leak_reason", TextUtils.isEmpty(fdReason) ? "unknown" : fdReason);
                }
            }

            //pthread_key_count
            int pthreadKeyCount = NativeBridge.isSoLoaded ? NativeBridge.nNativePthreadKeyCount(mDirectory.getAbsolutePath()) : 0;
            if (pthreadKeyCount != 0) {
                // For example, 90 pthread keys gives "(80 - 100]"; the top bucket is written as
                // "(120 - MAX]".
                String pthreadKeyCountRange = pthreadKeyCount > 120 ? "(120 - MAX]" :
                        pthreadKeyCount > 100 ? "(100 - 120]" :
                                pthreadKeyCount > 80 ? "(80 - 100]" :
                                        pthreadKeyCount > 60 ? "(60 - 80]" :
                                                pthreadKeyCount > 40 ? "(40 - 60]" : "(0 - 40]";
                try { statsJson.put("pthread_key_range", pthreadKeyCountRange); } catch (JSONException ignored) { }

                // MemoryUtils.isLargeCount decides the pthread-key leak flag; the leaking library
                // is queried only when it is true.
                CrashJsonUtils.putBoolean(statsJson, "has_pthread_key_leak", MemoryUtils.isLargeCount(pthreadKeyCount));
                if (MemoryUtils.isLargeCount(pthreadKeyCount)) {
                    String leakLibrary = NativeBridge.isSoLoaded ? NativeBridge.nGetNativePthreadKeyLeakLibrary(mDirectory.getAbsolutePath()) : null;
                    CrashJsonUtils.put(statsJson, "pthread_key_leak_lib", TextUtils.isEmpty(leakLibrary) ? "unknown" : leakLibrary);
                }
            }
            // Each flag comes from CrashStatsUtils.hasFile, called with a file name and a number
            // that differs per file.
            CrashJsonUtils.putBoolean(statsJson, "has_logcat_file", CrashStatsUtils.hasFile(mDirectory, "logcat.txt", 512));
            CrashJsonUtils.putBoolean(statsJson, "has_logcat_file_os", CrashStatsUtils.hasFile(mDirectory, "logcat_os.txt", 512));
            CrashJsonUtils.putBoolean(statsJson, "has_logerr_file", CrashStatsUtils.hasFile(mDirectory, "logerr.txt", 1));
            CrashJsonUtils.putBoolean(statsJson, "has_malloc_file", CrashStatsUtils.hasFile(mDirectory, "malloc.txt", 64));
            CrashJsonUtils.putBoolean(statsJson, "has_meminfo_file", CrashStatsUtils.hasFile(mDirectory, "meminfo.txt", 64));
            CrashJsonUtils.putBoolean(statsJson, "has_maps_file", CrashStatsUtils.hasFile(mDirectory, "maps.txt", 1024));
            CrashJsonUtils.putBoolean(statsJson, "has_smaps_file", CrashStatsUtils.hasFile(mDirectory, "smaps.txt", 1024));
            CrashJsonUtils.putBoolean(statsJson, "has_pthreads_file", CrashStatsUtils.hasFile(mDirectory, "pthreads.txt", 64));
            CrashJsonUtils.putBoolean(statsJson, "has_threads_file", CrashStatsUtils.hasFile(mDirectory, "threads.txt", 64));
            CrashJsonUtils.putBoolean(statsJson, "has_fds_file", CrashStatsUtils.hasFile(mDirectory, "fds.txt", 64));
            CrashJsonUtils.putBoolean(statsJson, "has_view_tree", CrashStatsUtils.hasFile(mDirectory, "viewTree.txt", 64));
            CrashJsonUtils.putBoolean(statsJson, "has_pthread_key_map_file", CrashStatsUtils.hasFile(mDirectory, "pthread_key_map.txt", 10));
            CrashJsonUtils.putBoolean(statsJson, "has_pthread_key_file", CrashStatsUtils.hasFile(mDirectory, "pthread_key_info.txt", 10));
            CrashJsonUtils.putBoolean(statsJson, "has_routine_file", CrashStatsUtils.hasFile(mDirectory, "rountines.txt", 64));
            CrashJsonUtils.putBoolean(statsJson, "has_gfx_file", CrashStatsUtils.hasFile(mDirectory, "gfxinfo.txt", 64));
            CrashJsonUtils.putBoolean(statsJson, "has_os_memory", CrashStatsUtils.hasFile(mDirectory, "os_memory.txt", 64));
            CrashJsonUtils.putBoolean(statsJson, "has_environ", CrashStatsUtils.hasFile(mDirectory, "environ.txt", 64));
            // has_logcat is based on the logcat array merged into the body, not on a file on disk.
            CrashJsonUtils.putBoolean(statsJson, "has_logcat", !CrashJsonUtils.isEmpty(body.data.optJSONArray("logcat")));
            JSONObject memoryJson = body.data.optJSONObject("app_memory_info");
            if (memoryJson != null) {
                // Used heap is total minus free. For example, max 512, total 256 and free 56 give
                // a used value of 200, so both ratios are written because max is greater than
                // used.
                long maxMemory = memoryJson.optLong("max_memory");
                long freeMemory = memoryJson.optLong("free_memory");
                long totalMemory = memoryJson.optLong("total_memory");
                long usedMemory = totalMemory - freeMemory;
                if (usedMemory > 0) {
                    CrashJsonUtils.put(statsJson, "java_heap_range", CrashStatsUtils.getSizeRange(usedMemory));
                    if (maxMemory > usedMemory) {
                        CrashJsonUtils.put(statsJson, "java_heap_alloc_usage", CrashStatsUtils.getRatio(totalMemory, usedMemory));
                        CrashJsonUtils.put(statsJson, "java_heap_usage", CrashStatsUtils.getRatio(maxMemory, totalMemory));
                    }
                }
                // The leak flag is written even when memory fields are missing. With every value
                // at 0 it compares 0 > 0 and stores "false"; with the example above it compares
                // 200 > 486.4, also "false".
                boolean leak = usedMemory > maxMemory * 0.95f;
                CrashJsonUtils.put(statsJson, "java_heap_leak", String.valueOf(leak));

                long nativeHeapSize = memoryJson.optLong("native_heap_size");
                CrashJsonUtils.put(statsJson, "native_heap_range", CrashStatsUtils.getSizeRange(nativeHeapSize));
                if (nativeHeapSize > 0) {
                    CrashJsonUtils.put(statsJson, "native_heap_range", CrashStatsUtils.getSizeRange(nativeHeapSize));
                    // 268435456 bytes is 256 MiB (2^28); both the heap size and the allocated size
                    // are flagged against that same limit.
                    boolean nativeHeapLeak = nativeHeapSize > 268435456;
                    CrashJsonUtils.putBoolean(statsJson, "native_heap_leak", nativeHeapLeak);
                    long nativeHeapAlloc = memoryJson.optLong("native_heap_alloc_size");
                    if (nativeHeapAlloc > 0) {
                        boolean nativeAllocLeak = nativeHeapAlloc > 268435456;
                        CrashJsonUtils.putBoolean(statsJson, "native_heap_alloc_leak", nativeAllocLeak);
                        // The allocation ratio is computed only when the allocated size is
                        // positive, so a heap reported without allocation data gets no usage stat.
                        CrashJsonUtils.put(statsJson, "native_heap_alloc_usage", CrashStatsUtils.getRatio(nativeHeapSize, nativeHeapAlloc));
                    }
                }
            }
            // Total PSS is bucketed only when positive; a missing memory_info object leaves the
            // range absent.
            JSONObject memoryPssJson = body.data.optJSONObject("memory_info");
            if (memoryPssJson != null) {
                long totalPss = memoryPssJson.optLong("totalPss");
                if (totalPss > 0) {
                    CrashJsonUtils.put(statsJson, "total_pss_range", CrashStatsUtils.getSizeRange(totalPss));
                }
            }


            long crashTime = body.data.optLong("crash_time");    //异常时间
            long currentTime = System.currentTimeMillis(); //当前时间
            // The elapsed time since the crash is bucketed only for a known crash time that lies
            // in the past, which guards against clock changes that put the crash in the future.
            if (crashTime > 0 && currentTime > crashTime) {
                CrashJsonUtils.put(statsJson, "crash_length", CrashStatsUtils.getTimeRange(currentTime - crashTime));
            }
            long updateTime = header.json.optLong("last_update_time");    //上次升级时间
            long crashStartTime2 = body.data.optLong("crash_time");     //异常开始时间
            // The time from the last update to the crash is bucketed whenever an update time is
            // known; it is not checked for sign.
            if (updateTime > 0) {
                CrashJsonUtils.put(statsJson, "crash_since_updated", CrashStatsUtils.getTimeRange(crashStartTime2 - updateTime));
            }

            //追加特殊filter
            appendSpecialFilter(body.data);
            //截获特殊处理的过程
            body = assemblySpecialCrashBody(body);

        } catch (Throwable t) {
            // Any failure above, including one in the subclass hooks appendSpecialFilter and
            // assemblySpecialCrashBody, is logged. A failing hook leaves body as it was before the
            // call, so the partly filled body is still returned.
            CrashLogger.log(t);
            NpthLogger.logError("NPTH_CATCH_NEW", t);
        }

        // The header is attached last, after any subclass replacement of the body, so the
        // replacement never carries a stale header.
        body.putHeader(header);
        return body;
    }


    /**
     * Receives the fully assembled body and returns the body to use; the returned object replaces
     * the local body before the header is attached.
     */
    public abstract CrashBody assemblySpecialCrashBody(CrashBody crashBody);


    /**
     * Accepts names by suffix only; the loaders then pick their file by exact name comparison.
     */
    private static final FilenameFilter CRASH_SUMMARY_FILTER = new FilenameFilter() {
        @Override
        public boolean accept(File dir, String filename) {
            return filename.endsWith(".summary");
        }
    };

    /**
     * 根据数据汇总对象构造header
     */
    public Header assemblyCrashHeader(AppSessionInfo sessionInfo) {
        // Builds a new Header from the same fields assemblyCrashBody uses, independent of the one
        // attached to a body.
        return Header.create(sessionInfo, mStartTime, mCrashTime, mCrashType, mPid, mDirectory);
    }

    /**
     * 读取异常堆栈
     */
    public abstract String loadStackTrace();

    /**
     * 加载其他异常相关数据
     */
    public void loadCrashInfo(JSONObject crashJson, File directory) {
        // Each collector reads its own files from the directory and writes into the same JSON
        // object, in this order, before the thread stacks and the optional provider are added.
        MemoryInfo.load(crashJson, directory);
        LooperMonitor.mergeFromFile(crashJson, directory);
        CacheDirectory.load(crashJson, directory);
        SystemInfoLoader.load(crashJson, directory);
        LogcatCollector.appendLogcat(crashJson, directory);
        ActivityMonitor.load(crashJson, directory);

        //所有线程堆栈
        {
            // The all-thread stacks file is optional; a missing file or malformed JSON is ignored
            // without an error.
            String tracesJson = FileUtils.readString(new File(directory, "all_thread_stacks.json"));
            if (tracesJson != null) {
                try {
                    CrashJsonUtils.merge(crashJson, new JSONObject(tracesJson));
                } catch (Throwable ignored) {
                }
            }
        }
        Scraps.pushTo(crashJson, directory);

        // The provider is taken from a shared holder and may be null, in which case no extra data
        // is appended.
        CrashInfoProvider provider = CrashInfoProviderHolder.instance.crashInfoProvider;
        if (provider != null) {
            provider.appendTo(crashJson, directory);
        }


        // ExtraInfoLoader runs last, after all other collectors and the provider.
        ExtraInfoLoader.load(crashJson, directory);
    }

    /**
     * 从 directory 中加载文件
     */
    public List<File> loadJavaFileFromDirectory(File directory) {
        // Returns null when the directory cannot be listed, and otherwise a list that is empty
        // unless the Java summary file is present.
        File[] files = directory.listFiles(CRASH_SUMMARY_FILTER);
        if (files == null) {
            return null;
        }
        List<File> summaryList = new ArrayList<>();

        /*
         * 加载总结文件
         */
        for (File file : files) {

            if (file.getName().equals(CrashFileNames.FILE_NAME)) {
                summaryList.add(file);
            }
        }
        return summaryList;
    }

    /**
     * Same shape as the Java variant but matching the native summary file name; returns null on an
     * unlistable directory.
     */
    public List<File> loadNativeFileFromDirectory(File directory) {
        File[] files = directory.listFiles(CRASH_SUMMARY_FILTER);
        if (files == null) {
            return null;
        }
        List<File> summaryList = new ArrayList<>();

        /*
         * 加载总结文件
         */
        for (File file : files) {

            if (file.getName().equals(NativeCrashSummary.FILE_NAME)) {
                summaryList.add(file);
            }
        }
        return summaryList;

    }

    public File getDirectory() {
        return mDirectory;
    }

    /**
     * Every entry of the crash directory is attached except summaries, JSON files and ".inf"
     * files; subdirectories are not filtered out. A listing failure yields an empty list.
     */
    public List<File> getAttachmentFileList() {
        List<File> files = new ArrayList<>();
        File[] filesList = mDirectory.listFiles();
        if (filesList != null) {
            for (File file : filesList) {

                String name = file.getName();
                if (name.endsWith(".summary")
                        || name.endsWith(".json")
                        || name.endsWith(".inf")) {
                    continue;
                }
                files.add(file);

            }
        }
        return files;
    }

    /**
     * Has to be called before any method that reads files, as loadFromDirectory does for each
     * summary it keeps.
     */
    public void setDirectory(File mDirectory) {
        this.mDirectory = mDirectory;
    }

    /**
     * 上传异常
     */
    public boolean upload(AppSessionInfo sessionInfo, boolean aidInner, CrashSummaryWriter filesWriter, JSONObject extraFilters) {
        // A directory marked ".deleted" is cleared again and never uploaded.
        if (isDeletedDirectory()) {
            return false;
        }

        // 查找 upload.json
        File uploadJsonFile = new File(mDirectory, "upload.json");
        // A saved "upload.json" from an earlier attempt is preferred over rebuilding; unreadable
        // or unparsable content leaves both objects null, which triggers a rebuild.
        String uploadJsonString = FileUtils.readString(uploadJsonFile);
        JSONObject uploadJson = null;
        JSONObject headerJson = null;
        if (uploadJsonString != null) {
            try {
                uploadJson = new JSONObject(uploadJsonString);
                headerJson = uploadJson.optJSONObject("header");
            } catch (JSONException ignored) {
            }
        }

        /*
         * 上传文件列表
         */
        List<File> crashFiles = getAttachmentFileList();

        /*
         * 实际上传
         */
        boolean uploadSuccess = false;
        try {
            // An empty stack trace aborts before any body is built or anything is sent, and the
            // directory is kept.
            String crash = loadStackTrace();
            if (TextUtils.isEmpty(crash)) {
                Exception exception = new Exception();
                NpthLogger.logError("stack is null exception", exception);
                return false;
            }
            // 没有用 upload.json 的，用运行时的内存数据生成新的
            if (uploadJson == null || headerJson == null) {
                // The body is rebuilt when there is no saved JSON or it lacks a header. The
                // rebuilt data, with its filters, session id and optional inner aid, is written
                // back to upload.json so a retry can reuse it.
                CrashBody body = assemblyCrashBody(sessionInfo);
                uploadJson = body.data;
                if (aidInner) {
                    setInnerAid(uploadJson);
                }
                headerJson = body.getHeader();
                // A filters object is created if missing so that extraFilters always has a target
                // to merge into.
                JSONObject filters = uploadJson.optJSONObject("filters");
                if (filters == null) {
                    filters = new JSONObject();
                    uploadJson.put("filters", filters);
                }
                if (extraFilters != null) {
                    CrashJsonUtils.merge(filters, extraFilters);
                }
                // The session id is copied from the header to the top level of the upload data
                // when the header has one.
                if (headerJson != null && headerJson.has("session_id")) {
                    uploadJson.put("session_id", headerJson.get("session_id"));
                }
                uploadJsonString = uploadJson.toString();
                try {
                    // A failure to persist upload.json is ignored; the upload still goes ahead
                    // with the in-memory JSON.
                    DisasterFlagUtils.write(uploadJsonFile, uploadJsonString);
                } catch (Exception ignored) {
                }
            }
            // The optional writer receives the directory, this summary and the final upload JSON
            // before sending.
            if (filesWriter != null) {
                filesWriter.write(mDirectory, this, uploadJson);
            }
            // The key combines the crash type with the header, which is either the saved one or
            // the freshly built one.
            String key = CrashKeyUtils.buildKey(mCrashType, headerJson);
            mDirectory.getAbsolutePath();
            // The attachment list was gathered before upload.json could be written, and JSON files
            // are excluded from it either way.
            uploadSuccess = ReportFileWriter.send(mCrashType.getName(), key, uploadJsonString, crashFiles).execute();
        } catch (Throwable t) {
            CrashLogger.log(t);
            NpthLogger.logError("upload exception", t);
        }
        // Only a successful send records statistics, queues the upload record and deletes the
        // directory; a failure keeps everything on disk for a later attempt.
        if (uploadSuccess) {
            //记录统计数据
            CrashRecorder.addEntry(mProcessName, mStartTime, mCrashTime, mCrashType);
            //加入上传结果记录队列
            UploadRecord record = new UploadRecord(uploadJson, mCrashType);
            UploadQueue.records.add(record);
            // 遍历上传监听队列，不做处理
            ConcurrentLinkedQueue<UploadQueue> listeners = UploadQueue.listeners;
            if (!listeners.isEmpty()) {
                for (UploadQueue listener : listeners) {
                }
            }
            deleteDirectory();
        }
        mDirectory.getAbsolutePath();

        return uploadSuccess;
    }

    public boolean isDisasterDrop() {
        return isDisasterDrop;
    }

    /**
     * 删除异常目录，未删净时留下 .deleted 标记
     */
    public void deleteDirectory() {
        // Deletes the whole directory. If anything is left, FileUtils.renameTo is called with
        // ".deleted".
        mDirectory.getAbsolutePath();
        FileUtils.delete(mDirectory);
        if (mDirectory.exists()) {
            FileUtils.renameTo(mDirectory, ".deleted");
        }
    }

    public boolean isDeletedDirectory() {
        final File deleted = new File(mDirectory, ".deleted");
        // The ".deleted" child marks a directory whose earlier deletion did not finish. Deletion
        // is retried here, and true is returned whether or not it succeeds this time.
        if (deleted.exists()) {
            deleteDirectory();
            return true;
        }
        return false;
    }

    /**
     * 特殊用途的filters，<br>
     * 各个子类需要单独实现
     */
    public abstract void appendSpecialFilter(JSONObject data);

    public CrashType getCrashType() {
        return mCrashType;
    }

    /**
     * Returns its argument unchanged; no instance state is involved.
     */
    public JSONObject getData(JSONObject mBody) {
        return mBody;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public long getCrashTime() {
        return mCrashTime;
    }

    public String getProcessName() {
        return mProcessName;
    }

    public String getThreadName() {
        return mThreadName;
    }

    public int getPid() {
        return mPid;
    }

    public int getTid() {
        return mTid;
    }

    /**
     * Reads the shared static flag, so the answer reflects every summary loaded so far, not just
     * this instance.
     */
    public boolean isNativeSummaryExists() {
        return mNativeSummaryExists;
    }

    /**
     * Reads activity_trace.last_resume_activity.name from the given JSON. It returns null when the
     * input or either nested object is missing, and an empty string when the name is absent.
     */
    public String getScene(JSONObject mExtraData) {
        try {
            if (mExtraData != null) {
                JSONObject activityJson = mExtraData.optJSONObject("activity_trace"); //观测链路信息
                if (activityJson != null) {
                    JSONObject lastResumeActivity = activityJson.optJSONObject("last_resume_activity");    //求最后的resume页面
                    if (lastResumeActivity != null) {
                        return lastResumeActivity.optString("name");
                    }
                }
            }
        } catch (Throwable ignored) {

        }
        return null;
    }

    /**
     * 由新至旧，按崩溃时间排序
     */
    @Override
    public int compareTo(Object o) {
        // The cast throws for any object that is not a CrashSummary.
        CrashSummary other = (CrashSummary) o;

        //先按崩溃时间对比
        long delta = mCrashTime - other.mCrashTime;
        // A later crash compares as smaller. For example, this crash at 200 against another at 100
        // gives -1, and equal times give 0.
        if (delta > 0) {
            return -1;
        } else if (delta < 0) {
            return 1;
        }

        return 0;
    }

}
