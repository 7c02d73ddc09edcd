package app.feed;

import android.os.Build;

/**
 * Reads the CPU facts afresh on each call: the hardware name, the highest cpuinfo_max_freq and
 * the core count (CpuSysfsReader; -1 when unreadable).
 */
public final class CpuInfoProvider {
    public static CpuInfo getCpuInfo() {
        CpuInfo info = new CpuInfo();
        info.model = Build.HARDWARE;
        info.freq = CpuSysfsReader.getMaxCpuFreq();
        info.coreNum = CpuSysfsReader.getCpuCount();
        return info;
    }
}
