/*
 * Turns the files one ANR left in its own directory into ANR-specific parts of a crash report. The
 * constructor reads the thread dump, a locally captured main stack and the ANR info text.
 * appendSpecialFilter derives filter tags: busiest threads, which capture steps ran, input-timeout
 * category, load, a current-message cost bucket and GC totals from recent logcat.
 * assemblySpecialCrashBody attaches stacks, symbolized trace addresses, CPU attributes and numeric
 * features, and loadCrashInfo adds stage timings and the output of other collectors. Each method
 * that reads AnrInfo's parsed fields calls parse first, so these fields don't depend on which
 * method runs first.
 */
package app.feed;

import android.text.TextUtils;

import com.bytedance.crash.CrashType;
import com.bytedance.crash.crash.CrashSummary;
import com.bytedance.crash.dumper.MemoryInfo;
import com.bytedance.crash.dumper.Scraps;
import com.bytedance.crash.jni.NativeBridge;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AnrSummary extends CrashSummary {
    /**
     * Matches a six-line summary in fixed order; groups 1 to 6 are start time, start-up time,
     * crash time, process name, pid and the by_signal value, and the ^ anchor makes any leading
     * text fail the match.
     */
    public static final Pattern summaryPattern = Pattern.compile(
            "^start_time=(\\d+)\\nstart_up_time=(\\d+)\\ncrash_time=(\\d+)\\nprocess_name=(.*)\\npid=(\\d+)\\nby_signal=(.*)");
    /**
     * Built from the string form of CrashType.ANR plus the ".summary" suffix.
     */
    public static final String summaryFileName = CrashType.ANR + ".summary";

    /**
     * Reported unchanged as the "by_signal" filter.
     */
    public final boolean bySignal;
    /**
     * Loaded for this pid from the event directory; its thread list drives the CPU ranking, the
     * per-thread CPU list, the D-state count and the preferred main stack.
     */
    public final ThreadStackDumper threadInfo;
    public final AnrInfo anrInfo;

    /**
     * 本地收集到的主线程堆栈，trace 中取不到主线程堆栈时使用。
     */
    public final String mainStack;

    /**
     * Reads every per-event file eagerly, so later methods work only on these fields. The
     * superclass gets "main" as thread name and the pid for both id slots. mDirectory is set
     * before loading because later methods build paths from it.
     */
    public AnrSummary(File dir, long startTime, long startUpTime, long crashTime,
               String processName, int pid, boolean bySignal, boolean isDumperStarted) {
        super(CrashType.ANR, startTime, startUpTime, crashTime,
                processName, "main", pid, pid, isDumperStarted);
        mDirectory = dir;
        this.bySignal = bySignal;
        threadInfo = ThreadStackDumper.load(dir, mPid);
        mainStack = FileUtils.readString(new File(dir, "main_stack.txt"));
        String anrInfoText = FileUtils.readString(new File(dir, "anr_info.txt"));
        // TextUtils.isEmpty covers both a null and an empty read. When a new_anr marker exists
        // without info text, a placeholder text is used, so has_anrinfo reports "true" and AnrInfo
        // still gets non-empty input.
        if (TextUtils.isEmpty(anrInfoText) && new File(dir, "new_anr").exists()) {
            anrInfoText = "silent anr no anr info";
        }
        // The ANR is treated as external only when the from_external_flag marker file exists.
        boolean isFromAnr = !(new File(dir, "from_external_flag").exists());
        anrInfo = new AnrInfo(anrInfoText, isFromAnr);
    }

    /**
     * Adds tags to the "filters" object that json already holds. If there is none, the method
     * returns before doing any work, including the parse and the logcat scan.
     */
    @Override
    public final void appendSpecialFilter(JSONObject json) {
        JSONObject filters = json.optJSONObject("filters");
        if (filters == null) {
            return;
        }
        // 没有解析到线程信息时，标记为仅有 Java 堆栈
        ThreadStackDumper threadStackDumper = threadInfo;
        // An empty thread list means the trace gave no usable thread information.
        if (threadStackDumper.threads.size() <= 0) {
            CrashJsonUtils.put(filters, "anr_replace_mainstack", "OnlyJavaStack");
        }

        // The three maxima start at 0 with empty names, so a thread with zero CPU never wins, and
        // names stay "" when every thread is ignored or idle. Comparisons are strict, so ties keep
        // the earlier thread. Example: A(user 5, kernel 1) and B(user 3, kernel 4) give max_utm=A,
        // max_stm=B, and sums 6 and 7 give max_utm_stm=B.
        int maxUTMCpu = 0;
        String maxUTMCpuThread = "";
        int maxSTMCpu = 0;
        String maxSTMCpuThread = "";
        int maxUTMSTMCpu = 0;
        String maxUTMSTMCpuThread = "";
        threads:
        for (ThreadEntry entry : threadStackDumper.threads) {
            String name = entry.name;
            // 首次使用时加载需要忽略的线程名规则，没有配置时使用默认规则
            if (ThreadStackDumper.ignoreThreadPatterns == null) {
                ThreadStackDumper.ignoreThreadVersion = "npth_inner_default";
                JSONArray config = ThreadStackDumper.ignoreThreadConfig;
                if (config != null) {
                    ThreadStackDumper.ignoreThreadPatterns = new LinkedList<>();
                    ThreadStackDumper.ignoreThreadVersion = config.optString(0);
                    for (int i = 1; i < config.length(); i++) {
                        try {
                            ThreadStackDumper.ignoreThreadPatterns.add(Pattern.compile(config.optString(i)));
                        } catch (Throwable e) {
                            // 跳过无效的规则
                        }
                    }
                }
                // The defaults apply only when no config array was set. They exclude the main
                // thread, the render thread, JIT pool workers and one more named thread, so the
                // rankings reflect other threads.
                if (ThreadStackDumper.ignoreThreadPatterns == null) {
                    LinkedList<Pattern> defaultPatterns = new LinkedList<>();
                    ThreadStackDumper.ignoreThreadPatterns = defaultPatterns;
                    defaultPatterns.add(Pattern.compile("^main$"));
                    ThreadStackDumper.ignoreThreadPatterns.add(Pattern.compile("^default_npth_thread$"));
                    ThreadStackDumper.ignoreThreadPatterns.add(Pattern.compile("^RenderThread$"));
                    ThreadStackDumper.ignoreThreadPatterns.add(Pattern.compile("^Jit thread pool worker thread.*$"));
                }
            }
            // 忽略特定线程
            for (Pattern pattern : ThreadStackDumper.ignoreThreadPatterns) {
                if (pattern.matcher(name).matches()) {
                    // Jumps to the next entry of the labelled outer loop, so an ignored thread
                    // never competes for any maximum.
                    continue threads;
                }
            }
            if (entry.userCpu > maxUTMCpu) {
                maxUTMCpu = entry.userCpu;
                maxUTMCpuThread = entry.name;
            }
            if (entry.kernelCpu > maxSTMCpu) {
                maxSTMCpu = entry.kernelCpu;
                maxSTMCpuThread = entry.name;
            }
            if (entry.userCpu + entry.kernelCpu > maxUTMSTMCpu) {
                maxUTMSTMCpu = entry.userCpu + entry.kernelCpu;
                maxUTMSTMCpuThread = entry.name;
            }
        }

        CrashJsonUtils.put(filters, "max_utm_thread", maxUTMCpuThread); // 记录 UserTime 最长的线程
        CrashJsonUtils.put(filters, "max_stm_thread", maxSTMCpuThread); // 记录 kernelTime 最长的线程
        CrashJsonUtils.put(filters, "max_utm_stm_thread", maxUTMSTMCpuThread); // 记录 UserTime + kernelTime 最长的线程
        // Sent with the thread names so each name can be matched to the ignore rule set that
        // produced it.
        CrashJsonUtils.put(filters, "max_utm_thread_version", ThreadStackDumper.ignoreThreadVersion);

        AnrInfo info = anrInfo;
        long[] ts = EventLog.readTimestamps(new File(mDirectory, "timestamps.txt"));
        // Each of the 14 slots becomes a 0/1 flag for whether that step recorded a time. Example:
        // positive times only in slots 0, 2 and 4 give "[1, 0, 1, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0,
        // 0]".
        int[] steps = new int[14];
        for (int i = 0; i < steps.length; ++i) {
            if (ts[i] > 0) {
                steps[i] = 1;
            }
        }
        CrashJsonUtils.put(filters, "anr_step", Arrays.toString(steps));
        // Slot 2 is the same signal time that loadCrashInfo reports as anr_sig_time.
        CrashJsonUtils.put(filters, "has_signal", ts[2] > 0 ? "true" : "false");
        // Fills tag, reason, detail, CPU sections and loads, which the rest of this method reads.
        info.parse();
        try {
            filters.put("anr_tag", info.tag);
            filters.put("anr_reason", info.reason);
            filters.put("is_current_process", info.isCurrentProcess);
            String reason = info.reason;
            String inputType = "invalid";
            // Categorised only for the "Input dispatching timed out" reason. The detail is
            // lowercased so matching ignores case. The first phrase found wins in this order; no
            // match, or any other reason, keeps "invalid".
            if (reason != null && reason.equals("Input dispatching timed out")) {
                String detail = info.detail.toLowerCase();
                if (detail.contains("no window has focus but there is a focused application") || detail.contains("does not have a focused window")) {
                    inputType = "no focused window";
                } else if (detail.contains("waiting to send non-key event because the touched window has not finished")) {
                    inputType = "non-key event not finished";
                } else if (detail.contains("waiting to send key event because the focused window has not finished")) {
                    inputType = "key event not finished";
                } else if (detail.contains("window is paused")) {
                    inputType = "window is paused";
                } else if (detail.contains("window’s input channel is not registered")) {
                    inputType = "input channel not registered";
                } else if (detail.contains("window’s input connection is")) {
                    inputType = "window being removed";
                } else if (detail.contains("window’s input channel is full")) {
                    inputType = "input channel is full";
                } else if (detail.contains("is not responding. waited")) {
                    inputType = "activity is not responding";
                }
            }
            filters.put("input_timeout_type", inputType);
            filters.put("has_anrinfo", TextUtils.isEmpty(info.text) ? "false" : "true");
            // anr_has_ago is true only when the process CPU section was parsed and flagged
            // positive. success_end_anrinfo is true whenever that section exists at all.
            boolean hasAgo = info.processCpu != null && info.processCpu.positive;
            filters.put("anr_has_ago", String.valueOf(hasAgo));
            boolean success = info.processCpu != null;
            filters.put("success_end_anrinfo", String.valueOf(success));
            // Any exception in this block is logged and skips the puts after it; keys already put
            // stay in filters.
            filters.put("load_0", info.loads[0]);
            filters.put("load_1", info.loads[1]);
            filters.put("load_2", info.loads[2]);
        } catch (Throwable e) {
            CrashLogger.silent(e);
        }
        // The ANR time is the system CPU section's time string parsed with the shared format. The
        // offset is then added when the section is flagged positive and subtracted otherwise.
        // Example: a parsed 1,000,000 ms with offset 2000, positive, gives 1,002,000.
        long anrTime = 0;
        if (info.systemCpu != null) {
            try {
                Date date = DateFormatHolder.get().parse(info.systemCpu.timeString);
                if (date != null) {
                    anrTime = date.getTime();
                }
            } catch (Throwable e) {
                // do nothing
            }
            if (info.systemCpu.positive) {
                anrTime = anrTime + info.systemCpu.offset;
            } else {
                anrTime = anrTime - info.systemCpu.offset;
            }
        }
        long crashTime = json.optLong("crash_time");
        // "no_anrinfo_time" when no ANR time was derived, and "no_cmsg" when there is no current
        // message or its cost is 0.
        String costLevel = "no_anrinfo_time";
        if (anrTime != 0) {
            String costLevel2 = "no_cmsg";
            JSONObject cmsg = json.optJSONObject("current_message");
            if (cmsg != null) {
                long cost = cmsg.optLong("currentMessageCost");
                if (cost != 0) {
                    // Cost left after subtracting the time from the ANR to the crash. Example:
                    // cost 12000, crash 1,005,000, ANR 1,000,000 gives 12000 - 5000 = 7000, which
                    // lands in ">=5s".
                    long remainTime = cost - (crashTime - anrTime);
                    if (remainTime >= 60 * 1000) {
                        costLevel2 = ">=60s";
                    } else if (remainTime >= 10 * 1000) {
                        costLevel2 = ">=10s";
                    } else if (remainTime >= 5 * 1000) {
                        costLevel2 = ">=5s";
                    } else if (remainTime > 0) {
                        costLevel2 = ">0";
                    } else {
                        costLevel2 = "<=0";
                    }
                }
            }
            costLevel = costLevel2;
        }
        CrashJsonUtils.put(filters, "anr_cmsg_wall", costLevel);
        CrashJsonUtils.put(filters, "by_signal", bySignal ? "true" : "false");

        // gc
        JSONArray logcat = json.optJSONArray("logcat");
        // Sums GC pause times from logcat lines near the crash; the keys are written only when
        // logcat exists and is non-empty.
        if (logcat != null && logcat.length() != 0) {
            long count = 0;
            float total = 0;
            // 最底下是最新的！
            for (int i = logcat.length() - 1; i >= 0; --i) {
                try {
                    String message2 = logcat.getString(i);
                    if (TextUtils.isEmpty(message2) || !message2.contains("GC freed")) {
                        continue;
                    }

                    // Captures month-day time, pid, tid, level, tag and message content. The
                    // pattern is recompiled for every "GC freed" line.
                    String logPattern = "(\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}.\\d{3})\\s+(\\d+)\\s+(\\d+) ([IWDE])\\s+([\\s\\S]*):([\\s\\S]*)";
                    Pattern pattern = Pattern.compile(logPattern);
                    Matcher matcher = pattern.matcher(message2);
                    if (!matcher.find()) {
                        continue;
                    }
                    String dateStr = matcher.group(1);
                    String content = matcher.group(6);

                    long crashTime2 = json.optLong("crash_time");
                    Date date = new Date(crashTime2);
                    SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                    // Logcat times carry no year, so the year of crash_time is prefixed before
                    // parsing.
                    String dateStr2 = String.format("%tY", date) + "-" + dateStr;
                    Date d = ft.parse(dateStr2);
                    // Whole seconds relative to the crash, truncated toward zero. A line counts
                    // only when diff is between -30 and -1. A line less than a second before the
                    // crash gives 0, so it is neither counted nor ends the scan.
                    long diff = (d.getTime() - date.getTime()) / 1000;
                    if (content.contains(" total ") && Math.abs(diff) <= 30 && diff < 0) {
                        count = count + 1;
                        // Only content with exactly one " total " is summed. "ms" and "us" are
                        // checked before plain "s" because both contain "s". Examples: "12.5ms"
                        // adds 12.5, "800us" adds 0.8 and "1.2s" adds 1200, all in milliseconds.
                        String[] header = content.split(" total ");
                        if (header.length == 2) {
                            if (header[1].contains("ms")) {
                                total = total + Float.parseFloat(header[1].split("ms")[0]);
                            } else if (header[1].contains("us")) {
                                total = total + Float.parseFloat(header[1].split("us")[0]) / 1000;
                            } else if (header[1].contains("s")) {
                                total = total + Float.parseFloat(header[1].split("s")[0]) * 1000;
                            }
                        }
                    } else if (Math.abs(diff) > 30 && diff < 0) {
                        // 更早的日志已超出崩溃前 30 秒，停止查找
                        break;
                    }
                } catch (Exception e) {
                    new RuntimeException(e);
                }
            }

            // Stays 0 when no GC line qualified, which avoids dividing by zero.
            float avgTime = 0f;
            if (count > 0) {
                avgTime = total / count;
            }
            try {
                filters.put("gc_time", total);
                filters.put("gc_count", count);
                filters.put("gc_time_avg", avgTime);
            } catch (Exception e) {
                // do nothing.
            }
        }
        try {
            // Whole seconds from app start to crash; a missing key reads as 0.
            long appStartTime = json.optLong("app_start_time");
            long crashTime2 = json.optLong("crash_time");
            long useTime = (crashTime2 - appStartTime) / 1000;
            filters.put("use_time", useTime);
        } catch (Exception e) {
        }

        // Reports whether a directory with this event's parent directory name also exists under
        // the crash directory.
        File monitorDir = mDirectory.getParentFile();
        if (monitorDir != null && CrashMonitor.getCrashDir() != null) {
            CrashJsonUtils.put(filters, "crash_after_crash", new File(CrashMonitor.getCrashDir(), monitorDir.getName()).exists());
        }
    }

    @Override
    public final CrashBody assemblySpecialCrashBody(CrashBody body) {
        body.put("is_anr", 1);
        body.put("anr_info", (Object) anrInfo.text);

        // thread & json['all_thread_stacks']
        body.put("all_thread_stacks", threadInfo.dumpAllStacks());

        JSONObject json = body.json;

        // anr & atribute['cpu']
        AnrInfo info = anrInfo;
        JSONObject attribute = addTraceInfo(json, mDirectory, info);

        // threadinfo, 写 cpu 线程列表部分
        addThreadInfo(attribute, threadInfo);

        // 写 metrics
        fillMetrics(body.json, anrInfo, threadInfo);

        // 线程信息有效时，附加本地收集到的主线程堆栈
        if (threadInfo.isValid() && !TextUtils.isEmpty(mainStack)) {
            // A stack made only of newlines splits into zero elements, which the length check
            // below catches. The array is stored under custom_long.main_stack_2nd, and custom_long
            // is created when absent.
            String[] lines = mainStack.split("\n");
            JSONArray stackArray = new JSONArray();
            for (String item : lines) {
                stackArray.put(item);
            }
            if (stackArray.length() != 0) {
                JSONObject custom = body.json.optJSONObject("custom_long");
                if (custom == null) {
                    custom = new JSONObject();
                    CrashJsonUtils.put(body.json, "custom_long", custom);
                }
                CrashJsonUtils.put(custom, "main_stack_2nd", stackArray);
            }

        }

        return body;
    }

    /**
     * Gets symbols for the addresses read from trace.txt. Duplicate and ignored addresses are
     * skipped, and only non-null results from NativeBridge.LB are stored. It then builds the "cpu"
     * attribute from the parsed ANR info and returns anr_atribute for the caller.
     */
    private static JSONObject addTraceInfo(JSONObject json, File dir, AnrInfo info) {
        HashMap<String, String> symbolicsMap = new HashMap<>();
        ArrayList<String> addrs = new ArrayList<>();
        TraceReader reader = new TraceReader(new File(dir, "trace.txt"));
        reader.read(addrs);
        for (String addr : addrs) {
            if (!TraceUtils.isIgnored(addr) && !symbolicsMap.containsKey(addr)) {
                String symbol = NativeBridge.LB(addr);
                if (symbol != null) {
                    symbolicsMap.put(addr, symbol);
                }
            }
        }
        TraceUtils.putAll(json, symbolicsMap);

        JSONObject attribute = CrashJsonUtils.child(json, "anr_atribute");
        info.parse();
        JSONObject jsonObject = new JSONObject();
        try {
            int start = info.loadStart;
            // Scans the parsed load region one line at a time. Only the first "Load: " line is
            // used, and a final line without a newline ends the scan.
            while (start < info.loadEnd) {
                int end = info.text.indexOf("\n", start);
                if (end < 0) {
                    break;
                }
                if (info.text.startsWith("Load: ", start)) {
                    // Skips the six characters of "Load: " and hands the rest to setLoad.
                    String string = info.text.substring(start + 6, end);
                    setLoad(jsonObject, string);
                    break;
                }
                start = end + 1;
            }
            if (info.processCpu != null) {
                info.processCpu.fill(jsonObject, true);
            }
            if (info.otherCpu != null) {
                info.otherCpu.fill(jsonObject, false);
            }
            // Stays -1 when there is no system CPU section or no top process. It becomes 1 when
            // the top process label equals the ANR process name and 0 otherwise.
            int is_anrapp = -1;
            if (info.systemCpu != null) {
                try {
                    jsonObject.put("kswapd", info.systemCpu.kswapd);
                    jsonObject.put("mmcqd", info.systemCpu.mmcqd);
                    jsonObject.put("kwork", info.systemCpu.kwork);
                    jsonObject.put("system_server", info.systemCpu.systemServer);
                    jsonObject.put("lmkd", info.systemCpu.lmkd);
                    if (info.systemCpu.dex2oat.size() != 0) {
                        JSONArray jsonArray = new JSONArray();
                        for (Double d : info.systemCpu.dex2oat) {
                            jsonArray.put(d);
                        }
                        jsonObject.put("dex2oat", jsonArray);
                    }
                } catch (Throwable e) {
                    // do nothing
                }
                // Outside the inner try, so a failure here reaches the outer catch and leaves
                // "cpu" unset on the attribute.
                MetricRecord topCpuProcess = info.systemCpu.getTopCpuProcess();
                if (topCpuProcess != null) {
                    jsonObject.put("top_cpu_process_name", topCpuProcess.label);
                    is_anrapp = info.processName.equals(topCpuProcess.label) ? 1 : 0;
                }
            }
            jsonObject.put("top_cpu_process_is_anrapp", is_anrapp);
            jsonObject.put("process_name", info.processName);

            attribute.put("cpu", jsonObject);
        } catch (Throwable e) {
            CrashLogger.silent(e);
        }
        return attribute;
    }

    /**
     * Adds a per-thread CPU list keyed by tid, plus the main thread's user+kernel CPU, to the cpu
     * attribute.
     */
    private static void addThreadInfo(JSONObject attribute, ThreadStackDumper stackDumper) {
        JSONObject cpu = attribute.optJSONObject("cpu");
        if (cpu == null) {
            cpu = new JSONObject();
        }

        JSONObject cpuThreadList = new JSONObject();
        int mainThreadCpu = 0;
        for (ThreadEntry t : stackDumper.threads) {
            JSONObject threadObj = new JSONObject();
            // If several threads are named "main", the last one's CPU is kept.
            if ("main".equals(t.name)) {
                mainThreadCpu = t.userCpu + t.kernelCpu;
            }
            try {
                threadObj.put("thread_name", t.name);
                threadObj.put("cpu", t.userCpu + t.kernelCpu);
                threadObj.put("nice", t.nice);
                threadObj.put("runTime", t.runTime);
                threadObj.put("waitTime", t.waitTime);
                threadObj.put("switchCount", t.switchCount);
                // Keys are tid strings, so a duplicate tid overwrites the earlier entry.
                cpuThreadList.put(String.valueOf(t.tid), threadObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        CrashJsonUtils.put(cpu, "cpu_thread_list", cpuThreadList);
        CrashJsonUtils.put(cpu, "main_thread_cpu", mainThreadCpu);
    }

    /**
     * Writes numeric features to features_num and the top process name to features_str.
     */
    private static void fillMetrics(JSONObject json, AnrInfo info, ThreadStackDumper stackDumper) {
        JSONObject featuresStr = CrashJsonUtils.child(json, "features_str");
        JSONObject featuresNum = CrashJsonUtils.child(json, "features_num");
        info.parse();
        if (info.systemCpu != null) {
            CpuUsage cpu = info.systemCpu;
            CrashJsonUtils.put(featuresNum, "cpu_total", cpu.total);
            CrashJsonUtils.put(featuresNum, "cpu_user", cpu.user);
            CrashJsonUtils.put(featuresNum, "cpu_kernel", cpu.kernel);
            CrashJsonUtils.put(featuresNum, "cpu_iowait", cpu.iowait);
            CrashJsonUtils.put(featuresNum, "cpu_irq", cpu.irq);
            CrashJsonUtils.put(featuresNum, "cpu_softirq", cpu.softirq);
            MetricRecord topCpuProcess = cpu.getTopCpuProcess();
            if (topCpuProcess != null) {
                CrashJsonUtils.put(featuresStr, "top_cpu_process_name", topCpuProcess.label);
            }
            MetricRecord selfProcess = cpu.getSelfProcess();
            if (selfProcess != null) {
                CrashJsonUtils.put(featuresNum, "cpu_app_total", selfProcess.total);
                CrashJsonUtils.put(featuresNum, "cpu_app_user", selfProcess.user);
                CrashJsonUtils.put(featuresNum, "cpu_app_kernel", selfProcess.kernel);
                CrashJsonUtils.put(featuresNum, "minor_rate", selfProcess.minorRate);
                CrashJsonUtils.put(featuresNum, "major_rate", selfProcess.majorRate);
            }
            try {
                featuresNum.put("cpu_kswapd", cpu.kswapd);
                featuresNum.put("cpu_mmcqd", cpu.mmcqd);
                featuresNum.put("cpu_kwork", cpu.kwork);
                featuresNum.put("cpu_system_server", cpu.systemServer);
                featuresNum.put("cpu_lmkd", cpu.lmkd);
                float dex2oat = 0;
                // All dex2oat entries are summed into one float.
                for (Double d : cpu.dex2oat) {
                    dex2oat = (float) (dex2oat + d);
                }
                featuresNum.put("cpu_dex2oat", dex2oat);
            } catch (Throwable e) {
                // do nothing
            }
        }
        int dstateCount = 0;
        for (ThreadEntry t : stackDumper.threads) {
            // Counts threads in state "D"; the comparison requires every thread to have a non-null
            // state.
            if (t.state.equals("D")) {
                dstateCount++;
            }
        }
        CrashJsonUtils.put(featuresNum, "dstate_count", dstateCount);
        // Comes from the dumper's own count field, not the size of the thread list.
        CrashJsonUtils.put(featuresNum, "thread_all_count", stackDumper.threadCount);

        JSONObject appMemory = json.optJSONObject("app_memory_info");
        long cpuTotal = 0;
        if (appMemory != null) {
            long maxMemory = appMemory.optLong("max_memory");
            long freeMemory = appMemory.optLong("free_memory");
            long totalMemory = appMemory.optLong("total_memory");
            if (maxMemory > 0) {
                // Integer percent of max used. Example: total 200, free 50, max 512 gives 15000 /
                // 512 = 29. Written only when max is positive.
                CrashJsonUtils.put(featuresNum, "java_heap_usage", (totalMemory - freeMemory) * 100 / maxMemory);
            }
        }
        JSONObject memory = json.optJSONObject("memory_info");
        if (memory != null) {
            // Integer division by 1048576 (2^20), so the fraction is dropped.
            CrashJsonUtils.put(featuresNum, "total_pss", memory.optLong("totalPss") / 1048576L);
        }
        JSONArray history = json.optJSONArray("history_message");
        if (history != null) {
            long wallTotal = 0;
            int count = 0;
            for (int i = 0; i < history.length(); i++) {
                try {
                    JSONObject message = history.getJSONObject(i);
                    // Only type 8 messages count, and a malformed entry is skipped. Averages use
                    // integer division, so cpu 30 and 45 give 75 / 2 = 37, and both averages are 0
                    // when none match.
                    if (message.getInt("type") == 8) {
                        cpuTotal += message.getInt("cpuDuration");
                        wallTotal += message.getInt("duration");
                        count++;
                    }
                } catch (Throwable e) {
                    // do nothing
                }
            }
            if (count > 0) {
                long divisor = count;
                CrashJsonUtils.put(featuresNum, "history_message_cpu_avg", cpuTotal / divisor);
                CrashJsonUtils.put(featuresNum, "history_message_wall_avg", wallTotal / divisor);
            } else {
                CrashJsonUtils.put(featuresNum, "history_message_cpu_avg", 0);
                CrashJsonUtils.put(featuresNum, "history_message_wall_avg", 0);
            }
        }
    }

    @Override
    public final void loadCrashInfo(JSONObject json, File monitorDir) {
        long[] timestamps = EventLog.readTimestamps(new File(monitorDir, "timestamps.txt"));
        JSONObject anrTimeStamps = new JSONObject();
        CrashJsonUtils.put(anrTimeStamps, "make_trace_dir_cost", timestamps[1] > 0 ? String.valueOf(timestamps[1]) : "");
        CrashJsonUtils.put(anrTimeStamps, "anr_sig_time", timestamps[2] > 0 ? DateFormatHolder.format(timestamps[2]) : "");
        // Only slot 2 is checked, so this cost uses slot 4 even when slot 4 is unset. Example:
        // 1000 and 1040 give "40".
        CrashJsonUtils.put(anrTimeStamps, "sig_to_begin_dump_cost", timestamps[2] > 0 ? String.valueOf(timestamps[4] - timestamps[2]) : "");
        CrashJsonUtils.put(anrTimeStamps, "anr_info_time", timestamps[3] > 0 ? DateFormatHolder.format(timestamps[3]) : "");
        CrashJsonUtils.put(anrTimeStamps, "anr_to_sig_cost", (timestamps[3] > 0 && timestamps[2] > 0) ? String.valueOf(timestamps[3] - timestamps[2]) : "");
        // Used only when there was no signal, measuring from the ANR info time instead.
        CrashJsonUtils.put(anrTimeStamps, "anrinfo_to_begin_dump_cost", (timestamps[3] > 0 && timestamps[2] <= 0) ? String.valueOf(timestamps[4] - timestamps[3]) : "");
        CrashJsonUtils.put(anrTimeStamps, "crash_time", timestamps[4] > 0 ? DateFormatHolder.format(timestamps[4]) : "");
        CrashJsonUtils.put(anrTimeStamps, "dump_main_stack_cost", timestamps[6] > 0 ? String.valueOf(timestamps[6] - timestamps[4]) : "");
        CrashJsonUtils.put(anrTimeStamps, "dump_loop_msg_cost", timestamps[8] > 0 ? String.valueOf(timestamps[8] - timestamps[6]) : "");
        CrashJsonUtils.put(anrTimeStamps, "dump_trace_cost", timestamps[9] > 0 ? String.valueOf(timestamps[9] - timestamps[8]) : "");
        CrashJsonUtils.put(anrTimeStamps, "dump_native_files_cost", timestamps[10] > 0 ? String.valueOf(timestamps[10] - timestamps[9]) : "");
        CrashJsonUtils.put(anrTimeStamps, "anr_upload_time", DateFormatHolder.format(System.currentTimeMillis()));
        if (timestamps[7] > timestamps[6]) {
            CrashJsonUtils.put(anrTimeStamps, "write_main_stack_cost", String.valueOf(timestamps[7] - timestamps[6]));
        }
        CrashJsonUtils.put(json, "anr_timestamp", anrTimeStamps);

        // dump_trace_cost is copied into custom as well, and stays "" when slot 9 was unset.
        String dump_trace_cost = anrTimeStamps.optString("dump_trace_cost");
        if (json != null) {
            JSONObject custom = json.optJSONObject("custom");
            try {
                if (custom == null) {
                    custom = new JSONObject();
                    json.put("custom", custom);
                }
                custom.put("npth_trace_cost", dump_trace_cost);
            } catch (Exception e) {
                //ignore
            }
        }


        // Each collector merges its data into json from the event directory; CacheDirectory gets
        // the parent directory instead.
        MemoryInfo.L(json, monitorDir);
        LooperMonitor.mergeFromFile(json, monitorDir);
        if (monitorDir != null) {
            File app_crash_dir = monitorDir.getParentFile();
            CacheDirectory.collect(json, app_crash_dir);
        }
        SystemInfoLoader.load(json, monitorDir);
        LogcatCollector.appendLogcat(json, monitorDir);
        ActivityMonitor.collect(json, monitorDir);
        Scraps.pushTo(json, monitorDir);
        ExtraInfoLoader.load(json, monitorDir);

        // The session's filter provider, when both exist, appends last, after every other
        // collector.
        AppSessionInfo session = SessionManager.appSessionInfo;
        if (session != null) {
            CrashInfoProvider provider = session.filter;
            if (provider != null) {
                provider.appendTo(json, monitorDir);
            }
        }
    }

    @Override
    public final String loadStackTrace() {
        ThreadEntry mainThread = threadInfo.getMainThread();
        String mainStack = null;
        if (mainThread != null) {
            StringBuilder sb = new StringBuilder();
            for (String item : mainThread.stack) {
                sb.append(item);
                sb.append('\n');
            }
            mainStack = sb.toString();
        }
        if (TextUtils.isEmpty(mainStack)) {
            mainStack = this.mainStack;
        }
        JSONObject message = new JSONObject();
        if (TextUtils.isEmpty(mainStack)) {
            CrashJsonUtils.put(message, "mainStackFromTrace", "at InvalidStack.NoStackAvailable(Invalid.java:1).\n");
            CrashJsonUtils.put(message, "invalid", true);
        } else {
            CrashJsonUtils.put(message, "mainStackFromTrace", mainStack);
            CrashJsonUtils.put(message, "invalid", false);
        }
        CrashJsonUtils.put(message, "is_new_stack", 10);
        return message.toString();
    }

    /**
     * Expects exactly three values split by " / ". Example: "1.5 / 2.0 / 3.25" gives [1.5, 2.0,
     * 3.25]. Any other count or an unparsable value leaves obj unchanged.
     */
    private static void setLoad(JSONObject obj, String string) {
        if (string == null) {
            return;
        }
        String[] loads = string.split(" / ");
        if (loads.length != 3) {
            return;
        }
        try {
            double first = Double.parseDouble(loads[0].trim());
            double second = Double.parseDouble(loads[1].trim());
            double third = Double.parseDouble(loads[2].trim());
            JSONArray array = new JSONArray();
            array.put(first);
            array.put(second);
            array.put(third);

            obj.put("load", array);
        } catch (Throwable e) {
            // do nothing
        }
    }
}
