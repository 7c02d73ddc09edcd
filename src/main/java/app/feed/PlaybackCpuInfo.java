/*
 * Pair of CPU figures, both -1.0 until set, printed by toString as CpuInfo{cpuAppRate=...,
 * cpuAppSpeed=...}.
 */
package app.feed;

public final class PlaybackCpuInfo {
    public double cpuAppRate = -1.0;
    public double cpuAppSpeed = -1.0;

    public PlaybackCpuInfo() {
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CpuInfo{cpuAppRate=");
        sb.append(this.cpuAppRate);
        sb.append(", cpuAppSpeed=");
        sb.append(this.cpuAppSpeed);
        sb.append('}');
        return sb.toString();
    }
}
