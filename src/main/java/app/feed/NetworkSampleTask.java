/*
 * On each Timer tick, reads the owner's two rates and the network level, then appends one entry to
 * each of the owner's three lists. When the first list has already reached maxSamples, the oldest
 * entry of each list is dropped first.
 */
package app.feed;

import java.util.TimerTask;

// NetworkPortraitData 定时采样
public final class NetworkSampleTask extends TimerTask {
    public NetworkPortraitData owner;

    public NetworkSampleTask(NetworkPortraitData outer, byte unused) {
        this.owner = outer;
    }

    @Override
    public final void run() {
        int cpu = owner.getCpuRate();
        int mem = owner.getMemRate();
        NetworkQualityEstimate info = NetworkQualityEstimate.getInstance();
        String level = "unknown";
        // Code 1000, or a level outside 1 to 4, leaves the label "unknown".
        if (info.code != 1000) {
            if (info.level == 1) {
                level = "weak";
            } else if (info.level == 2) {
                level = "medium";
            } else if (info.level == 3) {
                level = "good";
            } else if (info.level == 4) {
                level = "excellent";
            }
        }

        synchronized (this) {
            if (owner.firstSamples.size() >= owner.maxSamples) {
                owner.firstSamples.remove(0);
                owner.secondSamples.remove(0);
                owner.levelSamples.remove(0);
            }
            owner.firstSamples.add(cpu);
            owner.secondSamples.add(mem);
            owner.levelSamples.add(level);
        }
    }
}
