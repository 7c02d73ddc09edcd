/*
 * Shared static state for DeferredRunnableHandler and NoOpQueue: the reflected field and the task
 * list it holds, the lock object, the handlers, and the batch delay.
 */
package app.feed;

import android.os.Handler;

import java.lang.reflect.Field;
import java.util.LinkedList;

public final class MessageQueueReflection {
    public static Handler queueHandler;
    public static Handler targetHandler;
    public static LinkedList<Runnable> queueTasks;
    public static LinkedList<Runnable> cachedTasks;
    public static Field queueField;
    public static Object queueObject;
    public static boolean initialized;
    /**
     * -1 means batches run without an initial sleep.
     */
    public static int delayMs = -1;
}
