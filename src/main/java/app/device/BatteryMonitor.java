/*
 * Reads the battery state from the sticky intent that registerReceiver returns when given a null
 * receiver, and keeps a list of recent level samples. getInstance builds one process-wide instance
 * lazily with double-checked locking and keeps the Context from the first call. getBatteryPercent
 * and getBatteryLevelRaw each register a fresh filter and return -1 when no intent comes back.
 * getRecentLevels copies at most the last ten entries of recentLevels while holding the instance
 * lock.
 */
package app.device;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.bytedance.sysoptimizer.ReceiverRegisterCrashOptimizer;

import java.util.ArrayList;
import java.util.List;

public class BatteryMonitor {
    /**
     * volatile is what lets the double-checked test in getInstance see a fully constructed object
     * from another thread.
     */
    public volatile static BatteryMonitor instance;
    public Context context = null;
    public List<Integer> recentLevels = new ArrayList<Integer>();

    public BatteryMonitor(Context context) {
        this.context = context;
    }

    /**
     * A null receiver only fetches the current sticky intent. If the call throws and
     * ReceiverRegisterCrashOptimizer.fixedOpen() is true, the registration is retried through that
     * class without a Context. Otherwise the original exception is rethrown.
     */
    public static Intent registerReceiverSafely(Context context, IntentFilter filter) {
        try {
            return context.registerReceiver(null, filter);
        } catch (Exception e) {
            if(ReceiverRegisterCrashOptimizer.fixedOpen()){
                return ReceiverRegisterCrashOptimizer.registerReceiver(null, filter);
            } else {
                throw e;
            }
        }
    }

    public static BatteryMonitor getInstance(Context context) {
        // Once the instance exists, the context argument of later calls is ignored.
        if (instance == null) {
            synchronized (BatteryMonitor.class) {
                if (instance == null) {
                    instance = new BatteryMonitor(context);
                }
            }
        }
        return instance;
    }

    public final int getBatteryPercent() {
        IntentFilter filter = new IntentFilter((String) ConfigDecoder.decode(0x1000001, 0, 0, "", new byte[0]));
        Intent intent = registerReceiverSafely(context, filter);
        if (intent == null){
            return -1;
        }
        int level = intent.getIntExtra((String) ConfigDecoder.decode(0x1000001, 0, 0, "", new byte[0]), -1);
        int scale = intent.getIntExtra((String) ConfigDecoder.decode(0x1000001, 0, 0, "", new byte[0]), -1);
        float batteryPct = (float) level / scale * 100.0F;
        // The value is rounded to tenths and then integer division drops the tenths. For example,
        // level 57 and scale 200 give 28.5, then 285, then 28.
        int rounded = Math.round(batteryPct * 10.0F);
        return  rounded / 10;
    }

    /**
     * Returns the extra as read, with no scaling. The result is -1 when there is no intent or when
     * the extra is absent.
     */
    public final int getBatteryLevelRaw() {
        IntentFilter filter = new IntentFilter((String) ConfigDecoder.decode(0x1000001, 0, 0, "", new byte[0]));
        Intent intent = registerReceiverSafely(context, filter);
        if (intent == null){
            return -1;
        }
        return intent.getIntExtra((String) ConfigDecoder.decode(0x1000001, 0, 0, "", new byte[0]), -1);
    }

    public final synchronized int[] getRecentLevels() {
        int size = recentLevels.size();
        // An empty list gives an empty array and a single entry gives a one-element array, without
        // building a sublist.
        if (size <= 0) {
            return new int[0];
        }
        if (size == 1) {
            return new int[]{recentLevels.get(0)};
        }
        try {
            // keep at most the last 10 entries
            int start = size - 10;
            // With 15 entries start is 5, so indices 5 to 14 are copied. With 7 entries start is
            // -3 and is clamped to 0.
            List<Integer> list = recentLevels.subList(start <= 0 ? 0 : start, size);
            int[] arrn = new int[list.size()];
            for (int i = 0; i < list.size(); i++) {
                arrn[i] = list.get(i);
            }
            return arrn;
        } catch (Throwable throwable) {
            return new int[0];
        }
    }
}
