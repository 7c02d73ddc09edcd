package app.feed;

import android.os.SystemClock;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Samples this process's CPU use: each sample() reads the process's CPU time from /proc and
 * works out the share of one core it used since the previous sample, and, when speed sampling is
 * on, the current clock of the first core (in GHz).
 */
public final class CpuSampler {
    /** Whether the clock speed is sampled too. */
    public static final class Config {
        public final boolean speedEnabled;

        public Config(boolean speedEnabled) {
            this.speedEnabled = speedEnabled;
        }
    }

    /** The last sampled values. */
    public static final class Stats {
        public double usage;
        public double speed;
    }

    /** Clock ticks per second of /proc/self/stat times (USER_HZ). */
    private static final double TICKS_PER_SECOND = 100.0;

    /**
     * Plain stand-in for the settings-server switch of clock speed sampling: its key appears nowhere
     * in the tree, so it answers its absent state (off).
     */
    public final LazyValue<Config> config = LazyFactory.create(() -> new Config(false));
    public final Stats stats = new Stats();
    private long lastCpuTicks = -1L;
    private long lastUptime;

    public synchronized void sample() {
        long ticks = readProcessTicks();
        long now = SystemClock.uptimeMillis();
        if (ticks >= 0 && lastCpuTicks >= 0 && now > lastUptime) {
            double cpuSeconds = (ticks - lastCpuTicks) / TICKS_PER_SECOND;
            stats.usage = cpuSeconds / ((now - lastUptime) / 1000.0);
        }
        if (ticks >= 0) {
            lastCpuTicks = ticks;
            lastUptime = now;
        }
        if (config.get().speedEnabled) {
            String khz = readLine("/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq");
            if (khz != null) {
                try {
                    stats.speed = Long.parseLong(khz.trim()) / 1_000_000.0;
                } catch (NumberFormatException ignored) {
                }
            }
        }
    }

    public synchronized double getUsage() {
        return stats.usage;
    }

    /** utime + stime of this process, -1 when unreadable. */
    private static long readProcessTicks() {
        String line = readLine("/proc/self/stat");
        if (line == null) {
            return -1L;
        }
        // Fields after the command name (which may hold spaces) start after the last ')'.
        String[] fields = line.substring(line.lastIndexOf(')') + 2).split(" ");
        try {
            return Long.parseLong(fields[11]) + Long.parseLong(fields[12]);
        } catch (RuntimeException e) {
            return -1L;
        }
    }

    private static String readLine(String path) {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            return reader.readLine();
        } catch (IOException e) {
            return null;
        }
    }
}
