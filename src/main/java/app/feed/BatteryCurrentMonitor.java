/*
 * Samples the device's instantaneous battery current through BatteryManager, converts each reading
 * to a common scale and sign based on cached vendor checks, and adds the plausible ones to stats.
 * scheduleSample posts message 5 after intervalMs, and each sampleBatteryCurrent call posts
 * message 6 after 3000 ms on the same handler. stopSampling removes both messages and clears the
 * totals. The vendor checks are stored in static fields of BatteryManagerHolder, so the first
 * result of each check holds for the whole process.
 */
package app.feed;

import android.content.Context;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import java.util.Locale;
import java.util.Set;

public final class BatteryCurrentMonitor {
    public volatile PowerMonitorImpl listener;
    public boolean enabled;


    public long intervalMs;
    public boolean sampling;
    public SampleResult lastResult;
    public String brand;
    public String model;
    public BatterySample stats;
    public boolean reported;

    public boolean batteryReady;

    public boolean running;
    public final Handler handler;

    public final LazyFactoryValue appContext;

    /**
     * Manufacturers, compared in lower case, for which sampleBatteryCurrent does nothing at all,
     * not even posting the next message.
     */
    public static final Set<String> unsupportedManufacturers = SetUtils.of(new String[]{"ulefone", "onn", "myphone"});



    public BatteryCurrentMonitor(final Handler handler) {
        this.handler = handler;
        brand = "unknown";
        model = "unknown";
        stats = new BatterySample((byte) 0);
        appContext = LazyFactory.create(StringTable.get(782));
    }

    /**
     * Does nothing when the monitor was built with a null handler.
     */
    public final void scheduleSample() {
        final Handler h = this.handler;
        if (h != null) {
            h.sendEmptyMessageDelayed(5, this.intervalMs);
        }
    }

    /**
     * Removing both message kinds before the reset means nothing this monitor still has queued is
     * delivered after the totals are cleared.
     */
    public final void stopSampling() {
        final Handler h = this.handler;
        if (h != null) {
            h.removeMessages(5);
        }
        final Handler h2 = this.handler;
        if (h2 != null) {
            h2.removeMessages(6);
        }
        this.resetStats();
    }



    public final void sampleBatteryCurrent() {
        // An unsupported manufacturer or a disabled monitor returns without posting message 6;
        // every other path, including a caught exception, reaches the post below.
        final boolean contains = BatteryCurrentMonitor.unsupportedManufacturers.contains(Build.MANUFACTURER.toLowerCase(Locale.getDefault()));
        if (!contains) {
            if (!this.enabled) {
                return;
            }
            try {
                final Context context = (Context) appContext.getValue();
                if (context != null) {
                    final BatteryManager batteryManager = BatteryManagerHolder.getBatteryManager(context);
                    if (batteryManager != null) {
                        // Property 2 is BatteryManager.BATTERY_PROPERTY_CURRENT_NOW; a device that
                        // lacks it returns Long.MIN_VALUE, which the range check rejects.
                        float current = batteryManager.getLongProperty(2);
                        // Readings beyond plus or minus 10,000,000 are skipped, but the next
                        // sample is still posted.
                        if (!(current < -1E07F) && !(current > 1E07F)) {
                            // Vendor checks are cached: 3 = not checked yet, 1 = match, 2 = no match.
                            final boolean hardwareMatch;
                            final int hardwareCheck = BatteryManagerHolder.levelThreshold;
                            if (hardwareCheck != 3) {
                                hardwareMatch = (hardwareCheck == 1);
                            }
                            else {
                                final String hardware = Build.HARDWARE;
                                final boolean contains2 = (!TextUtils.isEmpty(hardware) && (hardware.toLowerCase().contains("hi") || hardware.toLowerCase().contains("kirin")));
                                final int result = (contains2 ? 1 : 2);
                                BatteryManagerHolder.levelThreshold = result;
                                hardwareMatch = (result == 1);
                            }
                            // negate is true when the hardware check or the brand check matched;
                            // the brand check only runs when the hardware check did not.
                            boolean negate = hardwareMatch;
                            if (!negate) {
                                final int brandCheck = BatteryManagerHolder.stateCode;
                                if (brandCheck != 3) {
                                    negate = (brandCheck == 1);
                                }
                                else {
                                    final String brandName = Build.BRAND;
                                    final boolean contains3 = (!TextUtils.isEmpty(brandName) && brandName.toLowerCase().contains("isfre.sh.27"));
                                    final int result = (contains3 ? 1 : 2);
                                    BatteryManagerHolder.stateCode = result;
                                    negate = (result == 1);
                                }
                            }
                            // The scale and sign of the reading depend on the vendor.
                            if (negate) {
                                // Example: -450000 is below -10000 and becomes -450, then 450
                                // after negation; a reading of -450 is only negated, giving 450.
                                if (current < -10000.0f) {
                                    current /= 1000.0f;
                                }
                                current = -current;
                            }
                            else {
                                final boolean oppo;
                                final int oppoCheck = BatteryManagerHolder.intervalSeconds;
                                if (oppoCheck != 3) {
                                    oppo = (oppoCheck == 1);
                                }
                                else {
                                    final String brandName = Build.BRAND;
                                    final boolean contains4 = (!TextUtils.isEmpty(brandName) && brandName.toLowerCase().contains("oppo"));
                                    final int result = (contains4 ? 1 : 2);
                                    BatteryManagerHolder.intervalSeconds = result;
                                    oppo = (result == 1);
                                }
                                // Example: with no check matching, 450000 becomes 450; with the
                                // third brand check matching, 450000 also becomes 450, while 450
                                // is left as it is.
                                if (!oppo) {
                                    current /= 1000.0f;
                                }
                                else if (current > 10000.0f) {
                                    current /= 1000.0f;
                                }
                            }
                            // Only readings strictly between 100 and 2000 after scaling count, so
                            // 100 and 2000 themselves are dropped.
                            if (current > 100.0f && current < 2000.0f) {
                                final BatterySample stats = this.stats;
                                stats.totalCurrent += current;
                                ++stats.sampleCount;
                            }
                        }
                    }
                }
            }
            catch (Exception ex) {}
            final Handler h = this.handler;
            if (h != null) {
                h.sendEmptyMessageDelayed(6, 3000L);
            }
            return;
        }
    }

    /**
     * Zeroes every accumulator, including maxValue and minValue, which sampleBatteryCurrent never
     * writes, and drops the last result.
     */
    public final void resetStats() {
        final BatterySample stats = this.stats;
        stats.totalCurrent = 0.0f;
        stats.sampleCount = 0;
        stats.maxValue = 0.0f;
        stats.minValue = 0.0f;
        this.lastResult = null;
    }
}
