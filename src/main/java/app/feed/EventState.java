/*
 * Static sampling state read by LogPrinter: the rate in percent, the latest roll, the events
 * waiting to be cached and a bounded cache sized 100.
 */
package app.feed;

import android.os.Looper;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

public final class EventState {
    public static int sampleRate;
    public static Looper looper;
    public static boolean sampled;
    public static Set<EventModel> pendingEvents = new HashSet<>();
    public static final BoundedBuffer<EventModel> eventCache = new BoundedBuffer<>(100);
    public static final Random random = new Random(System.currentTimeMillis());
}
