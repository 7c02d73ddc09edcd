/*
 * Brings up URL filtering, the base services through EnsureHelper, the native dump thread and
 * logging. It then schedules orphan cleanup after 1000 ms and, in the main process only, a crash
 * upload with no delay, and ends by registering an IFdCheck that reports nothing.
 */
package app.feed;

import android.content.Context;

import com.bytedance.crash.jni.NativeBridge;
import com.bytedance.services.apm.api.IFdCheck;

/**
 * Startup sequence. The steps run in this order on the calling thread, and some of the work is
 * handed to TaskTypePoolExecutor.
 */
public final class InitTask implements Runnable {
    @Override
    public final void run() {
        // 初始化URL过滤器
        UrlFilter urlFilter = UrlFilter.getInstance();
        if (urlFilter != null) {
            urlFilter.load();
            // When the filter is disabled, refresh, the rules and FilterTask are all skipped, but
            // the config file and observer setup below still run.
            if (urlFilter.isEnabled()) {
                urlFilter.refresh();
                if (UrlFilter.rulesEnabled) {
                    urlFilter.applyRules();
                    urlFilter.refresh();
                }
                Context context2 = CrashConfig.getInstance().context;
                // FilterTask is queued only in the main process and only while the filter is
                // enabled.
                if (CrashProcessUtils.isMainProcess(context2)) {
                    // 主进程过滤崩溃文件
                    TaskTypePoolExecutor.submit(new FilterTask(urlFilter));
                }
            }
            // 确保配置文件存在
            FileUtils.ensureExists(urlFilter.configFile);
            if (urlFilter.observer != null) {
                urlFilter.observer.startWatching();
            }
        }

        // 确保基础组件初始化
        EnsureHelper.ensureInit();

        // 启动Native崩溃捕获线程
        if (NativeBridge.isSoLoaded) {
            // Skipped when the native library did not load, so no JNI call is made.
            NativeBridge.nStartDumperThread();
        }

        // 启用日志
        try {
            LoggingFlags.enabled = true;
        } catch (Throwable e) {
        }

        // 延迟清理孤儿崩溃记录
        TaskTypePoolExecutor.postDelayed(new OrphanCleaner(), 1000L);

        // 如果是主进程，上传崩溃日志
        if (CrashProcessUtils.isMainProcess(CrashConfig.getInstance().context)) {
            TaskTypePoolExecutor.postDelayed(new CrashUploadTask(), 0L);
        }

        // 注册FD检查服务
        InterfaceKeyedServiceLocator.register(IFdCheck.class, new EmptyFdCheck());
    }
}
