/*
 * Lazily creates one instance of each startup task and caches it in a public static field, which
 * the matching getter returns on every later call. Each getter reads the field, builds the object
 * if the field is null, and stores it. Only getResolvedMethodTask is synchronized on the class;
 * the other getters do their check and assignment with no lock. Because the fields are public,
 * code can also assign them directly, and a getter then returns that object instead of creating
 * one. Four fields have no getter here and are only reachable by direct field access.
 */
package app.feed;

import com.ss.android.ugc.aweme.bullet.JsBridge2InitTask;
import com.ss.android.ugc.aweme.launcher.task.ResolvedMethodTask;
import com.ss.android.ugc.aweme.launcher.task.RouterInitTask;
import com.ss.android.ugc.aweme.legoImp.service.MainLooperOptService;
import com.ss.android.ugc.aweme.legoImpl.task.AssociatedThreadTask;
import com.ss.android.ugc.aweme.legoImpl.task.CommonParamsInitTask;
import com.ss.android.ugc.aweme.legoImpl.task.FrescoTask;
import com.ss.android.ugc.aweme.legoImpl.task.HWDecListInitTask;
import com.ss.android.ugc.aweme.legoImpl.task.InitTTNetTask;
import com.ss.android.ugc.aweme.legoImpl.task.PushInitTask;
import com.ss.android.ugc.aweme.legoImpl.task.TuxInitTask;
import com.ss.android.ugc.aweme.legoImpl.task.ab.AbTestSdkInitTask;
import com.ss.android.ugc.aweme.legoImpl.task.anr.FixCollectComponentCallbacksAnrTask;
import com.ss.android.ugc.aweme.legoImpl.task.player.PlayerKitInitTask;
import com.ss.android.ugc.aweme.statistic.StatisticLoggerInitTask;

public class StartupTaskRegistry {
    /**
     * Stays null until getAbTestTask runs or code assigns it directly.
     */
    public static LegoTask abTestTask;
    public static LegoTask frescoTask;
    public static LegoTask playerKitTask;
    public static LegoTask pushTask;
    /**
     * Declared with its concrete type, while its getter returns it as a LegoTask.
     */
    public static ResolvedMethodTask resolvedMethodTask;
    public static LegoTask initTTNetTask;
    public static LegoTask fixCollectAnrTask;
    public static LegoTask commonParamsTask;
    public static LegoTask hwDecListTask;
    public static LegoTask tuxTask;
    public static LegoTask jsBridge2Task;
    public static LegoTask associatedThreadTask;
    public static LegoTask statisticLoggerTask;
    /**
     * Unlike most fields, this one keeps its concrete type, and its getter returns that type as
     * well.
     */
    public static RouterInitTask routerInitTask;
    /**
     * Holds a service rather than a task, and is cached in the same way.
     */
    public static MainLooperOptService mainLooperOptService;
    public static LegoTask playerSettingsPreloadTask;
    public static LegoTask playerOptionPreloadTask;
    public static LegoTask godzillaTask;
    public static LegoTask commonLockOptTask;

    /**
     * The first call creates the instance and every later call returns that same object. If the
     * field is set back to null, the next call creates a new instance.
     */
    public static LegoTask getAbTestTask() {
        LegoTask task = abTestTask;
        if (task == null) {
            task = new AbTestSdkInitTask();
            abTestTask = task;
        }
        return task;
    }

    public static LegoTask getFrescoTask() {
        LegoTask task = frescoTask;
        if (task == null) {
            task = new FrescoTask();
            frescoTask = task;
        }
        return task;
    }

    public static LegoTask getPlayerKitTask() {
        LegoTask task = playerKitTask;
        if (task == null) {
            task = new PlayerKitInitTask();
            playerKitTask = task;
        }
        return task;
    }

    public static LegoTask getPushTask() {
        LegoTask task = pushTask;
        if (task == null) {
            task = new PushInitTask();
            pushTask = task;
        }
        return task;
    }

    /**
     * The only getter that holds the class lock while it checks and creates the task, so
     * concurrent first calls get a single instance.
     */
    public static synchronized LegoTask getResolvedMethodTask() {
        ResolvedMethodTask task = resolvedMethodTask;
        if (task == null) {
            task = new ResolvedMethodTask();
            resolvedMethodTask = task;
        }
        return task;
    }

    public static LegoTask getInitTTNetTask() {
        LegoTask task = initTTNetTask;
        if (task == null) {
            task = new InitTTNetTask();
            initTTNetTask = task;
        }
        return task;
    }

    public static LegoTask getFixCollectAnrTask() {
        LegoTask task = fixCollectAnrTask;
        if (task == null) {
            task = new FixCollectComponentCallbacksAnrTask();
            fixCollectAnrTask = task;
        }
        return task;
    }

    public static LegoTask getCommonParamsTask() {
        LegoTask task = commonParamsTask;
        if (task == null) {
            task = new CommonParamsInitTask();
            commonParamsTask = task;
        }
        return task;
    }

    public static LegoTask getHwDecListTask() {
        LegoTask task = hwDecListTask;
        if (task == null) {
            task = new HWDecListInitTask();
            hwDecListTask = task;
        }
        return task;
    }

    public static LegoTask getTuxTask() {
        LegoTask task = tuxTask;
        if (task == null) {
            task = new TuxInitTask();
            tuxTask = task;
        }
        return task;
    }

    public static LegoTask getJsBridge2Task() {
        LegoTask task = jsBridge2Task;
        if (task == null) {
            task = new JsBridge2InitTask();
            jsBridge2Task = task;
        }
        return task;
    }

    public static LegoTask getAssociatedThreadTask() {
        LegoTask task = associatedThreadTask;
        if (task == null) {
            task = new AssociatedThreadTask();
            associatedThreadTask = task;
        }
        return task;
    }

    public static LegoTask getStatisticLoggerTask() {
        LegoTask task = statisticLoggerTask;
        if (task == null) {
            task = new StatisticLoggerInitTask();
            statisticLoggerTask = task;
        }
        return task;
    }

    /**
     * Returns MainLooperOptService as its own type, so callers can use its service methods without
     * a cast.
     */
    public static MainLooperOptService getMainLooperOptService() {
        MainLooperOptService service = mainLooperOptService;
        if (service == null) {
            service = new MainLooperOptService();
            mainLooperOptService = service;
        }
        return service;
    }

    /**
     * Returns the concrete RouterInitTask rather than a LegoTask.
     */
    public static RouterInitTask getRouterInitTask() {
        RouterInitTask task = routerInitTask;
        if (task == null) {
            task = new RouterInitTask();
            routerInitTask = task;
        }
        return task;
    }
}
