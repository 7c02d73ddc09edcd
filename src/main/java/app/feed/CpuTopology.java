/*
 * Reads /proc/cpuinfo to count processor entries, then reads each CPU's sysfs
 * scaling_available_frequencies file and groups CPU indices in coresByFreq by their top frequency.
 * From the slowest groups it fills littleCores and from the rest bigCores, deciding whether cpuset
 * binding is enabled. initCpuset is synchronized and every exit path sets initialized, so the scan
 * runs once and later calls return the cached cpusetEnabled. Fewer than four CPUs with frequency
 * data, or a four-CPU layout whose slowest group is not exactly two cores, disables it.
 */
package app.feed;

import com.bytedance.common.jato.Jato;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.TreeMap;

public final class CpuTopology {
    /**
     * Lowest-frequency CPU indices, assigned only when initCpuset enables cpuset, so null until
     * then.
     */
    public static int[] littleCores;
    public static int[] bigCores;
    public static long maxFreq = -1;

    /**
     * Maps each per-CPU top frequency to the CPU indices having it; TreeMap iterates keys in
     * ascending order, which the grouping below relies on to take slow cores first.
     */
    public static TreeMap<Long, LinkedList<Integer>> coresByFreq = new TreeMap();
    public static volatile boolean initialized = false;
    public static volatile boolean cpusetEnabled = false;

    public static synchronized boolean initCpuset() {
        if (initialized) {
            return cpusetEnabled;
        }

        // Result stored and returned when an error interrupts the init
        boolean errorResult = false;
        try {
            BufferedReader cpuInfoReader = null;

            try { cpuInfoReader = new BufferedReader(new FileReader("/proc/cpuinfo"), 50);
                int cpuCount = 0;

                String line;
                while ((line = cpuInfoReader.readLine()) != null) {
                    if (line.startsWith("processor")) {
                        ++cpuCount;
                    }
                }

                cpuInfoReader.close();
                cpuInfoReader = null;
                Jato.getListener().L("default cpu number: " + cpuCount);
                int realCount = 0;

                for (int cpu = 0; cpu < cpuCount; ++cpu) {
                    BufferedReader cpuFreq = null;

                    try {
                        String file = "/sys/devices/system/cpu/cpu" + cpu + "/cpufreq/scaling_available_frequencies";
                        FileReader fileReader = new FileReader(file);
                            cpuFreq = new BufferedReader(fileReader, 5);
                            String freqLine = cpuFreq.readLine();
                         // Drops the line's last character; the rest must hold at least two
                         // space-separated values, otherwise indexOf returns -1 below and
                         // substring throws into the outer catch.
                         String freqs = freqLine.substring(0, freqLine.length() - 1);
                        // Only CPUs whose frequency file opened are counted; a missing file skips
                        // that CPU through the FileNotFoundException handler.
                        ++realCount;
                        String maxFreqStr = freqs.substring(freqs.lastIndexOf(" ") + 1);
                        long max = Long.parseLong(maxFreqStr);
                        maxFreqStr = freqs.substring(0, freqs.indexOf(" "));
                        // The CPU's top frequency is the larger of the first and last listed
                        // values, so list order does not matter; e.g. "300000 1200000 1800000"
                        // gives 1800000.
                        max = Math.max(max, Long.parseLong(maxFreqStr));
                        maxFreq = Math.max(max, maxFreq);
                        Jato.getListener().L("cpu num: " + cpu + ", maxFreq: " + max);
                        LinkedList<Integer> core = coresByFreq.get(max);
                        if (core == null) {
                            core = new LinkedList();
                            coresByFreq.put(max, core);
                        }

                        core.add(cpu);
                    } catch (FileNotFoundException e) {
                        Jato.getListener().L("not found in cpu core: " + cpuCount);
                    } finally { 
                        if (cpuFreq != null) { 
                            cpuFreq.close(); 
                        } 
                    }
                }

                Jato.getListener().L("maxFreq in all cpu core: " + maxFreq + " real cpu core num is: " + realCount);
                boolean result = true;
                if (realCount < 4) {
                    result = false;
                    Jato.getListener().L("the number of cpu is smaller than 4, stop cpuset!");
                } else {
                    LinkedList<Integer> littleCoreList = new LinkedList();
                    LinkedList<Integer> bigCoreList = new LinkedList();
                    // An error while grouping the cores still leaves cpuset enabled
                    errorResult = true;

                    // With exactly four CPUs, the slowest group must hold exactly two cores to
                    // become the little set, and every later group goes to big; e.g. {0,1} then
                    // {2,3} gives little [0,1], big [2,3], while {0,1,2} then {3} disables cpuset.
                    if (realCount == 4) {
                        boolean next = true;

                        LinkedList<Integer> group;
                        // The for-update sets next to false after the first pass, so only the
                        // first group is size-checked and added to the little list.
                        for (Iterator<LinkedList<Integer>> iterator = coresByFreq.values().iterator(); iterator.hasNext(); next = false) {
                            group = iterator.next();
                            if (next) {
                                if (group.size() != 2) {
                                    result = false;
                                    break;
                                }

                                littleCoreList.addAll(group);
                            } else {
                                bigCoreList.addAll(group);
                            }
                        }
                    } else {
                        // Otherwise whole groups go to the little list, slowest first, until it
                        // reaches half the CPU count; groups are never split. E.g. 8 CPUs as
                        // {0-3},{4-6},{7} give little 0-3 and big 4-7, while {0-5},{6,7} give
                        // little 0-5. One group holding every CPU leaves bigCores empty.
                        boolean previousGroupFinished = true;
                        Iterator<LinkedList<Integer>> iterator = coresByFreq.values().iterator();
                        int littleCoreTargetNum = realCount / 2;

                        while (iterator.hasNext()) {
                            LinkedList<Integer> group = iterator.next();
                            if (previousGroupFinished) {
                                littleCoreList.addAll(group);
                            } else {
                                bigCoreList.addAll(group);
                            }

                            if (littleCoreList.size() >= littleCoreTargetNum) {
                                previousGroupFinished = false;
                            }
                        }
                    }

                    if (result) {
                        littleCores = new int[littleCoreList.size()];

                        for (int i = 0; i < littleCoreList.size(); ++i) {
                            int core = ((Integer) littleCoreList.get(i)).intValue();
                            Jato.getListener().L("little cpu core: " + core);
                            littleCores[i] = core;
                        }

                        bigCores = new int[bigCoreList.size()];

                        for (int i = 0; i < bigCoreList.size(); ++i) {
                            int core = ((Integer) bigCoreList.get(i)).intValue();
                            Jato.getListener().L("big cpu core: " + core);
                            bigCores[i] = core;
                        }
                    } else {
                        errorResult = false;
                        Jato.getListener().L("the number of cpu is 4, but number of small cpu core is more then 2, stop cpuset!");
                    }
                }

                cpusetEnabled = result;
                initialized = true;
                return result;
            } finally {
                if (cpuInfoReader != null) {
                    cpuInfoReader.close();
                }
            }
        } catch (Throwable e) {
            // On any throwable, including parse errors from a malformed frequency file,
            // errorResult becomes the cached result: false before grouping starts, true once it
            // has begun.
            try {
                Jato.getListener().L("error when init", e);
            } finally {
                cpusetEnabled = errorResult;
                initialized = true;
            }
            return errorResult;
        }
    }
}
