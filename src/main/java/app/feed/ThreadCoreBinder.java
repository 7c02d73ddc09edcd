/*
 * Binds boundCore through Jato and sets a thread priority for it, and unbindCore resets both. A
 * boundCore of -1 means there is nothing to bind, and bound records whether a binding is active.
 * When bindBigCoreOnStart cannot bind yet, it registers a BindBigCoreCallback on the application,
 * at most once, guarded by lifecycleRegistered.
 */
package app.feed;

import android.app.Application;
import android.os.Process;

import com.bytedance.common.jato.Jato;
import com.bytedance.common.jato.boost.CpusetManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

public final class ThreadCoreBinder {
    public static volatile int boundCore = -1;
    public static volatile boolean bound = false;
    public static boolean lifecycleRegistered = false;
    /**
     * First priority seen for each thread id, recorded before the first change; the key -1 stands
     * for the calling thread.
     */
    public static Map<Integer, Integer> originalPriorities = new ConcurrentHashMap();

    public static synchronized void unbindCore() {
        if (bound && boundCore != -1) {
            CpusetManager.resetCoreBind(boundCore);
            Jato.resetPriority(boundCore);
            bound = false;
        }
    }

    public static void setThreadPriority(int threadID, int newPriority) {
       try { 
            Integer origin = (Integer) originalPriorities.get(threadID);
            int originalPriority = origin != null ? origin : 0;

            // The comparison below uses this recorded first priority, not the thread's current
            // one; threadID -1 reads and sets the calling thread's priority.
            if (origin == null) {
                if (threadID != -1) {
                    originalPriority = Process.getThreadPriority(threadID);
                } else {
                    originalPriority = Process.getThreadPriority(0);
                }

                originalPriorities.put(threadID, originalPriority);
            }

            if (originalPriority != newPriority) {
                if (threadID != -1) {
                    Process.setThreadPriority(threadID, newPriority);
                } else {
                    Process.setThreadPriority(newPriority);
                }
            }

            return;
        } catch (Throwable e) {
            // Errors are logged through Jato's listener and not rethrown.
            Jato.getListener().L("error when set priority", e);
        }

    }

    public static synchronized void bindBigCoreOnStart(Application application, ExecutorService service, int threadPriority) {
        if (!bound && boundCore != -1) {
            bound = true;
            Jato.bindBigCore(boundCore);
            setThreadPriority(boundCore, threadPriority);
        } else if (!lifecycleRegistered) {
            lifecycleRegistered = true;
            application.registerActivityLifecycleCallbacks(new BindBigCoreCallback(application, service, threadPriority));
        }
    }
}
