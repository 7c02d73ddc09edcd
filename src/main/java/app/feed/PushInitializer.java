/*
 * Sets up the push module at application start. It registers activity lifecycle callbacks once
 * and, in one mode, wraps the main-thread ActivityThread handler's callback. It then creates an
 * executor with core size 1, attaches the badge manager as a lifecycle observer, and queues the
 * startup tasks. Tasks passed to execute are wrapped in SafeRunnable, while HomeDelayScheduler is
 * submitted without the wrapper. isStale reports whether more than three days have passed since
 * the stored install time.
 */
package app.feed;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import com.bytedance.common.utility.reflect.Reflect;
import com.ss.android.ugc.aweme.push.interaction.HomeDelayScheduler;
import com.ss.android.ugc.aweme.push.interaction.PushInteractionStarter;
import com.ss.android.ugc.aweme.push.interaction.PushMessageIdsFlusher;
import com.ss.android.ugc.aweme.push.interaction.PushTaskLauncher;
import com.ss.android.ugc.aweme.push.interaction.PushWorkerTrigger;
import com.ss.android.ugc.aweme.push.interaction.SafeRunnable;
import com.ss.android.ugc.aweme.push.manager.AwemeRedBadgerManager;

import java.util.Deque;
import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 推送模块初始化器
 * 初始化推送相关组件
 */
public final class PushInitializer {

    public static ExecutorService executor;
    public static volatile boolean initialized = false;
    public static Deque<Runnable> pendingTasks;

    /**
     * 初始化推送模块
     *
     * @param context 上下文
     */
    public static void init(Context context) {
        Application app = (Application) context.getApplicationContext();

        // 注册 Activity 生命周期回调
        if (!PushModuleStateHolder.registered) {
            // The flag is set before registering, so repeated init calls register the callbacks
            // only once.
            PushModuleStateHolder.registered = true;
            app.registerActivityLifecycleCallbacks(ActivityCallbacksHolder.getCallbacks());
        }

        // 拦截 ActivityThread$H 的 SCHEDULE_CRASH 消息
        if (((Number) ModeConfig.value.getValue()).intValue() == 1 && !ActivityHookGuard.hooked) {
            // Runs only when ModeConfig's value is 1; the flag is set before the attempt, so a
            // failed attempt is not retried.
            ActivityHookGuard.hooked = true;
            // Any reflection failure, such as a missing class or field, is swallowed and init
            // carries on.
            try {
                Class<?> hClass = Class.forName("android.app.ActivityThread$H");
                if (hClass != null) {
                    Reflect reflect = new Reflect(hClass);
                    // Reads the SCHEDULE_CRASH message code from the handler class by reflection.
                    Integer scheduleCrash = (Integer) reflect.field("SCHEDULE_CRASH").object;
                    synchronized (hClass) {
                        Reflect activityThreadReflect = Reflect.on("android.app.ActivityThread").call("currentActivityThread");
                        Reflect hFieldReflect = activityThreadReflect.field("mH");
                        // The handler's existing callback, which may be null, is passed to
                        // CrashHookCallback together with that code before the wrapper replaces
                        // it.
                        Handler.Callback fieldCallback = (Handler.Callback) hFieldReflect.field("mCallback", Handler.Callback.class).object;
                        Handler.Callback hookCallback = new CrashHookCallback(fieldCallback, scheduleCrash);
                        hFieldReflect.set("mCallback", hookCallback);
                    }
                }
            } catch (Exception e) {
            }
        }

        // 创建线程池
        ThreadConfigBuilder builder = ThreadConfigFactory.create(ThreadType.FIXED);
        builder.coreSize = 1;
        // execute dereferences executor, so it must be assigned here before the tasks below are
        // queued; calling execute before init fails.
        executor = ExecutorProvider.create(builder.build());
        pendingTasks = new LinkedList<>();

        // 小红点管理器
        AwemeRedBadgerManager badgeManager = AwemeRedBadgerManager.getInstance();

        // 添加生命周期观察者
        LifecycleOwnerHolder.owner.getLifecycle().addObserver(badgeManager);

        // 执行初始化任务
        execute(PushWorkerTrigger.INSTANCE);
        execute(new PushInteractionStarter(context));
        execute(new PushTaskLauncher(context));
        execute(PushMessageIdsFlusher.INSTANCE);
        // Submitted directly, without the SafeRunnable wrapper the other startup tasks get.
        executor.execute(HomeDelayScheduler.INSTANCE);
    }

    public static void execute(Runnable task) {
        executor.execute(new SafeRunnable(task));
    }

    /**
     * 判断距记录的安装时间是否已超过 3 天
     *
     * @return 超过 3 天返回 true
     */
    public static boolean isStale() {
        long installTime = InstallTimeStore.getStore().getInstallTime();
        long elapsed = System.currentTimeMillis() - installTime;
        // Uses the raw clock without the StartTime offset; an install time four days ago gives
        // about 345600000 ms, which exceeds 259200000 and returns true.
        return elapsed > TimeUnit.DAYS.toMillis(3L);
    }
}
