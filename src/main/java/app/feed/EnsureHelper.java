/*
 * Lazily creates the NpthLogger singleton from CrashConfig's context and flushes UpdateTimeUtils
 * when one exists. On the first call it also registers an EnsureImpl as the IEnsure service and as
 * EnsureReporter's handler.
 */
package app.feed;

import android.content.Context;

import com.bytedance.services.apm.api.IEnsure;

public final class EnsureHelper {
    public static boolean initialized = false;
    public static volatile int stateCode = 0;
    public static volatile String processTag = null;

    public static void ensureInit() {
        Context context;
        // NpthLogger单例初始化
        if (NpthLogger.instance == null) {
            // Double-checked: the lock is taken only while the instance is still null, and the
            // second check stops two threads that both saw null from each creating one.
            synchronized (NpthLogger.class) {
                if (NpthLogger.instance == null) {
                    context = CrashConfig.getInstance().context;
                    NpthLogger.instance = new NpthLogger(context);
                }
            }
        }
        // 刷新时间缓存
        UpdateTimeUtils updateTimeUtils = UpdateTimeUtils.getInstance();
        if (updateTimeUtils != null) {
            updateTimeUtils.flush();
        }
        if (!ServiceRegistrar.registered) {
            // The flag is set before the attempt, so a registration that throws is not retried on
            // later calls; the error is swallowed.
            ServiceRegistrar.registered = true;
            // 注册IEnsure服务
            try {
                EnsureImpl ensure = new EnsureImpl();
                InterfaceKeyedServiceLocator.register(IEnsure.class, ensure);
                EnsureReporter.ensureHandler = ensure;
            } catch (Throwable e2) {
            }
        }
    }
}
