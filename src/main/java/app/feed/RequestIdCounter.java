/*
 * Singleton counter with a shared AtomicInteger that starts at 0. registry points to the same
 * object as INSTANCE.
 */
package app.feed;

import java.util.concurrent.atomic.AtomicInteger;

public final class RequestIdCounter extends CounterBase<CounterItem> {
   public static final RequestIdCounter INSTANCE = new RequestIdCounter();
   public static final RequestIdCounter registry = INSTANCE;
   public static final AtomicInteger counter = new AtomicInteger(0);
}
