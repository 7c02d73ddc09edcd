/*
 * Central start-up task registry; init must run first. It builds one stage store per
 * TaskDependencies value and wires the context into the process, service, provider and
 * activity-task registries. Each store is kept in two maps, one keyed by stage and one by stage
 * ordinal: runTask and the stage controls use the first, and TaskBuilder.dispatch uses the second.
 * dispatchBootTasks moves the shared boot state from begin to end and clears the boot-time stages;
 * the idle handlers check that state before dispatching.
 */
package app.feed;

import android.app.Application;
import android.content.Context;

import com.ss.android.ugc.aweme.legoImp.service.MainLooperOptService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class Lego {
    public static final Lego INSTANCE = new Lego();
    public static Context appContext;
    public static final LoadStore processRegistry;
    public static final ServiceTaskRegistry serviceRegistry;
    public static final ProviderTaskRegistry providerRegistry;
    public static final TaskCache taskCache;
    public static LegoTaskListener taskListener;
    /**
     * Stage stores keyed by stage; stageMapById holds the same objects keyed by ordinal, and init
     * fills both together.
     */
    public static HashMap<TaskDependencies, ZeroRatingDataStore> stageMap;
    public static final HashMap<Integer, ZeroRatingDataStore> stageMapById;

    static {
        processRegistry = new LoadStore();
        serviceRegistry = new ServiceTaskRegistry();
        providerRegistry = new ProviderTaskRegistry();
        taskCache = new TaskCache();
        stageMap = new HashMap<>();
        stageMapById = new HashMap<>();
    }

    /**
     * Only registers the task as pending under its key. TaskCache attaches it on the first
     * getTask, and a later task with the same key is ignored. Returns this for chaining.
     */
    public final Lego addTask(ActivityTask activityTask) {
        String key = activityTask.getKey();
        taskCache.putPendingTask(key, activityTask);
        return this;
    }

    /**
     * Hands the task to the store of its stage and returns null when no store exists, as before
     * init. The cast to T is unchecked, so a wrong type fails where the caller uses the result.
     */
    public static <T> T runTask(LegoTaskInfo task) {
        ZeroRatingDataStore store = stageMap.get(task.getStage());
        if (store != null) {
            return (T) store.find(task);
        }
        return null;
    }

    /**
     * Needs a public no-argument constructor. Any Throwable from creating or running the task is
     * rethrown unchanged through sneakyThrow, not wrapped.
     */
    public static <T> T runTaskClass(Class<? extends LegoTask> cls) {
        try {
            LegoTaskInfo taskInstance = cls.newInstance();
            return runTask(taskInstance);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static <T> T runActivityTaskClass(Class<? extends ActivityTask> cls) {
        try {
            LegoTaskInfo taskInstance = cls.newInstance();
            return runTask(taskInstance);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Trace: at cold begin (1) the state becomes 2, messages 1207 and 1208 are sent for one and
     * five seconds later, and both request stages are cleared; the hot check then sees 2 and is
     * skipped. Hot begin (3) goes to 4 the same way, without the messages. The three boot-finish
     * and idle stages are cleared on every call. Needs init first, since a missing store makes
     * clear throw NullPointerException.
     */
    public static void dispatchBootTasks() {
        if (BootStateManager.bootState == BootState.COLD_BOOT_BEGIN$72bbac4d) {
            BootStateManager.bootState = BootState.COLD_BOOT_END$72bbac4d;
            DelayScheduler.handler.sendUniqueDelayed(1207, 1000L);
            DelayScheduler.handler.sendUniqueDelayed(1208, 5000L);
            stageMap.get(TaskDependencies.REQUEST_SPARSE).clear();
            stageMap.get(TaskDependencies.REQUEST_IDLE).clear();
        }
        if (BootStateManager.bootState == BootState.HOT_BOOT_BEGIN$72bbac4d) {
            BootStateManager.bootState = BootState.HOT_BOOT_END$72bbac4d;
            stageMap.get(TaskDependencies.REQUEST_SPARSE).clear();
            stageMap.get(TaskDependencies.REQUEST_IDLE).clear();
        }
        stageMap.get(TaskDependencies.SERVICE_BOOT_FINISH).clear();
        stageMap.get(TaskDependencies.TASK_BOOT_FINISH).clear();
        stageMap.get(TaskDependencies.TASK_IDLE).clear();
    }

    /**
     * Reads the context and process info from config, then builds all stage stores and registries.
     * The context must be a non-null Application, otherwise requireNonNull or the casts throw.
     * Calling init again replaces every store and registers both lifecycle callbacks a second
     * time.
     */
    public static void init(LegoConfig config) {
        appContext = config.getContext();
        LegoContextHolder.setContext(appContext);
        ProcessGate.currentProcess = config.getProcessInfo().getStart();
        TaskDependencies[] stages = TaskDependencies.values();
        for (TaskDependencies stage : stages) {
            ZeroRatingDataStore newStage;
            // Every TaskDependencies constant needs a case here; a constant without one reaches
            // default and makes init throw IllegalArgumentException.
            switch (stage) {
                case INFLATE:
                    newStage = new InflateTask();
                    break;
                case TASK_APP_BACKGROUND:
                    newStage = new AppBackgroundPoller();
                    break;
                case TASK_BACKGROUND:
                    newStage = new BackgroundLaunchTask();
                    break;
                case TASK_MAIN:
                    newStage = new MainStoreWriter();
                    break;
                case TASK_BOOT_FINISH:
                    newStage = new BootFinishDispatcher();
                    break;
                case TASK_IDLE:
                    newStage = new IdleFeedLoader();
                    break;
                case TASK_SPARSE:
                    newStage = new SparseItemDispatcher();
                    break;
                case TASK_NOT_FEED:
                    newStage = new NotFeedRefresher();
                    break;
                case REQUEST_IDLE:
                    newStage = new SparseDispatcher();
                    break;
                case REQUEST_SPARSE:
                    newStage = new SparseRefresher();
                    break;
                case REQUEST_NORMAL:
                    newStage = new BatchDispatcherA();
                    break;
                case REQUEST_P0:
                    newStage = new BatchDispatcherB();
                    break;
                case SERVICE_APP_BACKGROUND:
                    newStage = new AppBackgroundTask();
                    break;
                case SERVICE_BACKGROUND:
                    newStage = new BackgroundTaskDispatcher();
                    break;
                case SERVICE_MAIN:
                    newStage = new MainKeyCleaner();
                    break;
                case SERVICE_IDLE:
                    newStage = new IdleTask();
                    break;
                case SERVICE_SPARSE:
                    newStage = new SparseStringDispatcher();
                    break;
                case SERVICE_BOOT_FINISH:
                    newStage = new BootFinishTask();
                    break;
                default:
                    throw new IllegalArgumentException("");
            }
            // The store is put under both the stage and its ordinal, so TaskBuilder's ordinal
            // lookups find the same object.
            stageMap.put(stage, newStage);
            stageMapById.put(stage.ordinal(), newStage);
        }
        DelayScheduler.handler.sendUniqueDelayed(1205, 15000L);
        ((Application) Objects.requireNonNull(appContext, "")).registerActivityLifecycleCallbacks(new HotBootLifecycleListener());
        LoadStore loadStore = processRegistry;
        loadStore.context = appContext;
        // Every TaskType gets an empty list in both maps before any task is registered.
        TaskType[] types = TaskType.values();
        for (TaskType type : types) {
            loadStore.tasksByType.put(type, new ArrayList<>());
            loadStore.pendingTasksByType.put(type, new ArrayList<>());
        }
        ServiceTaskRegistry serviceRegistry2 = serviceRegistry;
        LegoTaskType[] svcTypes = LegoTaskType.values();
        for (LegoTaskType type : svcTypes) {
            serviceRegistry2.tasksByType.put(type, new ArrayList<>());
        }
        ProviderTaskRegistry providerRegistry2 = providerRegistry;
        providerRegistry2.context = appContext;
        TaskType[] providerTypes = TaskType.values();
        int len = providerTypes.length;
        for (int k = 0; k < len; k++) {
            TaskType type = providerTypes[k];
            providerRegistry2.tasksByType.put(type, new ArrayList<>());
        }
        TaskCache cache = taskCache;
        cache.context = appContext;
        ((Application) appContext).registerActivityLifecycleCallbacks(new TaskCacheActivityTracker(cache));
        ProcessInfo pi = config.getProcessInfo();
        // This only turns the process gate on and nothing here turns it off; once it is on,
        // TaskBuilder and TaskCache accept tasks for any process.
        if (pi.getEnd() == ProcessMode.WILD$61ae03b7) {
            ProcessGate.enabled = true;
        }
        config.getProcessInfo().getEnd();
    }

    /**
     * An unknown stage, or one without a store, is ignored; startStage calls the store's clear and
     * stopStage calls its refresh.
     */
    public static void startStage(TaskDependencies taskDependencies) {
        ZeroRatingDataStore s = stageMap.get(taskDependencies);
        if (s != null) {
            s.clear();
        }
    }

    /** Runs the task now, on this thread. */
    public final void run(LegoTask task) {
        task.run(appContext);
    }

    /**
     * The start-up service of the given class: the one instance the start-up tasks use too.
     * Returns null for a class that is not a start-up service.
     */
    public static Object getService(Class<?> cls) {
        if (cls == MainLooperOptService.class) {
            return StartupTaskRegistry.getMainLooperOptService();
        }
        return null;
    }

    public static void registerTask(LegoTask legoTask) {
        processRegistry.register(legoTask);
    }

    public static void stopStage(TaskDependencies taskDependencies) {
        ZeroRatingDataStore s = stageMap.get(taskDependencies);
        if (s != null) {
            s.refresh();
        }
    }

    /**
     * Casts to an inferred unchecked type that is erased at run time, so a checked exception
     * escapes without a throws clause; the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
