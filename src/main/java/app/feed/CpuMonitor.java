/*
 * Measures CPU time for the process, for single threads or for thread groups, and turns it into
 * usage as CPU milliseconds per wall-clock millisecond. Readings come from /proc stat files parsed
 * by parseCpuTime, or from a reflectively loaded native getThreadCpuTime when useThreadCpu is set.
 * Each ProcInfo keeps the previous reading as a baseline between calls, and collectThreadCpu files
 * the resulting usage in cpuUsages under a lowercased name. scheduleReport hands the monitor to a
 * background runner once threadInfos holds a real first measurement.
 */
package app.feed;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CpuMonitor {
    /**
     * When true, measureCpu ignores tid and asks the native call about the thread named by pi.pid.
     */
    public static boolean useThreadCpu = false;
    /**
     * When true, collectThreadCpu leaves -1 usages out of cpuUsages instead of storing them.
     */
    public static boolean skipInvalid = false;
    /** Engine switches 971 and 972, set by TTVideoEngine.LC(int, int). */
    public static boolean key971Enabled;
    public static boolean key972Enabled;
    /**
     * Maps lowercased names to boxed Float usages written by collectThreadCpu.
     */
    public final ConcurrentHashMap<String, Object> cpuUsages = new ConcurrentHashMap<>();

    public CopyOnWriteArrayList<ProcInfo> procInfos = null;
    public CopyOnWriteArrayList<ProcInfo> threadInfos = null;
    public CopyOnWriteArrayList<Integer> threadIds = null;

    /**
     * Rebuilt on each thread-group pass as the number of threads whose CPU time grew since the
     * previous pass.
     */
    public int activeThreadCount = 0;

    public final void scheduleReport() {
        final CopyOnWriteArrayList<ProcInfo> list = this.threadInfos;

        if (list == null ||    // 未初始化
                list.size() == 0 ||    // 检测结果为0
                this.threadInfos.size() > 0 && this.threadInfos.get(0).cpuTime == -1) {    // 首次检测结果为-1
            return;
        }

        VideoEngineBackgroundExecutor.execute(new com.ss.ttvideoengine.monitor.StatsReportRunner(this));
    }

    /**
     * Creates pi when it is null and returns it. With a baseline of 2000 ms of CPU at wall time
     * 10000 and a new reading of 2300 at 11000, usage is 300 / 1000 = 0.3.
     */
    public static ProcInfo measureCpu(String tid, ProcInfo pi) {
        if (pi == null) {
            pi = new ProcInfo();
        }

        String statStr;
        long cpuTime = -1;
        if (!useThreadCpu) {
            if (tid == null) {
                statStr = readProcFile("/proc/self/stat");
            } else {
                statStr = readProcFile("/proc/self/task/" + tid + "/stat");
            }

            cpuTime = parseCpuTime(statStr);
        } else {
            // A pid that is not an integer, a missing class or a null result all leave cpuTime at
            // -1 and are only printed.
            try {
                int threadId = Integer.parseInt(pi.pid);
                Class clazz = Class.forName("com.bytedance.otis.resource.cpu.CpuNative");
                Method method = clazz.getMethod("getThreadCpuTime", int.class);
                Long ret = (Long) method.invoke(clazz, threadId);
                if (ret != null) {
                    cpuTime = ret;
                } else {
                    throw new NullPointerException("");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long currentTime = System.currentTimeMillis();
        // The first call has no baseline and a failed read has nothing to subtract, so both report
        // usage -1.
        if (pi.currentTime == 0 || cpuTime == -1) {
            pi.usage = -1f;
        } else {
            pi.usage = (float) (cpuTime - pi.cpuTime) / (currentTime - pi.currentTime);
        }

        // A successful read becomes the baseline for the next call.
        if (cpuTime != -1) {
            pi.cpuTime = cpuTime;
            pi.currentTime = currentTime;
        }

        return pi;
    }

    /**
     * For a single pid this delegates to measureCpu; for a thread group it sums every tid's CPU
     * time into pi.cpuTime and measures against baseCpuTime. pi.currentTime is set only on the
     * first pass, so group usage is an average since then: with base 1000, a later sum of 1600 and
     * 2000 ms elapsed, usage is 0.3.
     */
    public static void collectThreadCpu(CpuMonitor monitor, ProcInfo pi) {
        if (pi == null) {
            return;
        }

        if (pi.type == ProcInfo.TYPE_PID) {
            if (pi.pid != null) {
                measureCpu(pi.pid, pi);
            }
        } else if (pi.type == ProcInfo.TYPE_THREAD) {
            if (pi.tids != null) {
                // Reset on each pass because the total is rebuilt from the current per-thread
                // readings.
                pi.cpuTime = 0;
                if (pi.currentTime == 0) {
                    pi.currentTime = System.currentTimeMillis();
                }

                HashSet<String> threadIds = pi.tids;
                monitor.activeThreadCount = 0;
                for (Iterator<String> iterator = threadIds.iterator(); iterator.hasNext(); ) {
                    String id = iterator.next();

                    String statStr = readProcFile("/proc/self/task/" + id + "/stat");
                    if (statStr != null && !statStr.isEmpty()) {
                        long cpuTime = parseCpuTime(statStr);
                        if (cpuTime != -1) {
                            // Earlier per-thread times drive activeThreadCount; when threadTimes
                            // is null the count stays 0 but the sum still grows.
                            if (pi.threadTimes != null) {
                                if (pi.threadTimes.containsKey(id)) {
                                    Object tid = pi.threadTimes.get(id);
                                    if (tid != null) {
                                        if (cpuTime - (Long) tid > 0) {
                                            monitor.activeThreadCount += 1;
                                        }
                                    }
                                }
                                pi.threadTimes.put(id, cpuTime);
                            }
                            pi.cpuTime += cpuTime;
                        }
                    } else {
                        // An empty read means the thread's stat file is gone, so its id is dropped
                        // from the set for later passes.
                        iterator.remove();
                    }
                }

                // A zero base means this is the first pass (or every earlier read failed), so this
                // pass only sets the baseline.
                if (pi.baseCpuTime == 0) {
                    pi.baseCpuTime = pi.cpuTime;
                } else {
                    pi.usage = (float) (pi.cpuTime - pi.baseCpuTime)
                            / (System.currentTimeMillis() - pi.currentTime);
                }

            }
        }

        if (pi.pidName == null) {
            return;
        }

        String tid;
        // The key is the text before the first dash, lowercased, so "Decoder-3" gives "decoder"; a
        // name that starts with a dash stores nothing.
        if (pi.pidName.contains("-")) {
            int index = pi.pidName.indexOf("-");
            if (index <= 0) {
                return;
            }

            tid = pi.pidName.substring(0, index);
            if (tid == null) {
                return;
            }

            tid = tid.toLowerCase(Locale.ROOT);
        } else {
            tid = pi.pidName.toLowerCase(Locale.ROOT);
        }

        if (tid != null) {
            if (skipInvalid) {
                if (pi.usage != -1) {
                    monitor.cpuUsages.put(tid, pi.usage);
                }
            } else {
                monitor.cpuUsages.put(tid, pi.usage);
            }
        }
    }

    /**
     * Spaces inside the command name therefore do not shift the count, and indexes 12 and 13 after
     * the parenthesis land on utime and stime. Their sum in clock ticks is multiplied by 10,
     * treating each tick as 10 ms, so 150 + 50 gives 2000; anything missing or unparsable returns
     * -1.
     */
    public static long parseCpuTime(String statStr) {
        if (statStr == null || statStr.isEmpty()) {
            return -1;
        }

        String utime = null;
        String stime = null;
        char[] stat = statStr.toCharArray();
        int fieldIndex = 0;
        int fieldStart = 0;
        boolean hasRightPar = false;

        // Fields are counted only after the closing parenthesis of the command name
        for (int i = 0; i < stat.length; i++) {
            if (stat[i] == ' ') {
                if (fieldIndex == 12) {
                    utime = new String(stat, fieldStart, i - fieldStart);
                } else if (fieldIndex == 13) {
                    stime = new String(stat, fieldStart, i - fieldStart);
                    break;
                }
                if (hasRightPar) {
                    fieldIndex += 1;
                    fieldStart = (i + 1);
                }
            } else if (stat[i] == ')') {
                hasRightPar = true;
            }
        }

        if (utime != null && stime != null) {
            try {
                return (Integer.parseInt(utime) + Integer.parseInt(stime)) * 10;
            } catch (Throwable ignored) {
            }
        }

        return -1;
    }

    /**
     * Reads in 1024-byte chunks, each decoded separately with the platform charset, and closes
     * both streams in every case.
     */
    public static String readProcFile(String file) {
        FileInputStream fis = null;
        BufferedInputStream bis = null;
        String result = "";
        try {
            fis = new FileInputStream(file);
            bis = new BufferedInputStream(fis);

            byte[] buf = new byte[1024];
            StringBuilder sb = new StringBuilder();
            int len;
            while ((len = bis.read(buf)) != -1) {
                sb.append(new String(buf, 0, len));
            }

            result = sb.toString();
        } catch (Exception e) {
            // an unreadable file yields an empty string
        } finally {
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
}
