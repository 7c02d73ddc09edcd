package app.feed;

/**
 * The CPU facts the x.getCpuInfo bridge method reports and CpuInfoCollector stores: the chip's
 * name, its highest frequency in kHz and the number of cores.
 */
public final class CpuInfo {
    public String model;
    public int freq;
    public int coreNum;
}
