/*
 * Reads CPU details from CpuInfoProvider, saves the model, frequency and core count in the shared
 * Keva store under fixed keys, and returns the same object it read.
 */
package app.feed;

public final class CpuInfoCollector {

    public static PowerMonitorState cpuCache;

    public static CpuInfo collectCpuInfo() {
        CpuInfo info = CpuInfoProvider.getCpuInfo();
        String model = info.model;
        CpuInfoKevaHolder.getKeva().storeString("cpu_model", model);
        int freq = info.freq;
        CpuInfoKevaHolder.getKeva().storeInt("cpu_freq", freq);
        int coreNum = info.coreNum;
        CpuInfoKevaHolder.getKeva().storeInt("cpu_core_num", coreNum);
        return info;
    }
}
