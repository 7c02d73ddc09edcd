/*
 * Turns data-free and entrance events into parameter maps and hands them, wrapped in Callables, to
 * an Executor through TaskExecutor. The executor comes from the caller or from the current
 * DataFreeService's background executor, and when neither is available the event is dropped
 * without error. Claim events go to a caller-supplied callback instead of the service.
 */
package app.feed;

import lambdas.ClaimTaskCallable;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 免流事件和入口事件上报的统一出口，封装了 Executor 与 Settings 的访问。
 */
public final class DataFreeReporter {


    /**
     * Dropped when there is no service or no background executor; otherwise
     * DataFreeEventReportTask runs on that executor and looks up the service again at run time.
     */
    public static void reportEventMap(String event, Map<String, String> params) {
        DataFreeService settings = ManagerProxy.currentSettings();
        if (settings != null) {
            Executor executor = settings.getBackgroundExecutor();
            if (executor != null) {
                TaskExecutor.execute(new DataFreeEventReportTask(event, params), executor, null);
            }
        }

    }

    public static void reportEntranceAction(ClientActionType action, EntranceInfo entrance) {
        Pair[] pairs = new Pair[5];
        pairs[0] = new Pair<String, String>("mcc_mnc", String.valueOf(ManagerProxy.INSTANCE.getUserId()));

        String actionName;
        // A null action throws NullPointerException at this switch, before anything is reported.
        switch (action) {
            case ACTION_TYPE_SHOW:
                actionName = "show";
                break;
            case ACTION_TYPE_ENTER:
                actionName = "click";
                break;
            // Both dismiss kinds share the label "dismiss"; any constant not named in these cases
            // throws IllegalFeedTypeException.
            case ACTION_TYPE_DISMISS:
            case ACTION_TYPE_TIMEOUT_DIMISS:
                actionName = "dismiss";
                break;
            case ACTION_TYPE_CLOSE:
                actionName = "close";
                break;
            default:
                throw new IllegalFeedTypeException();
        }
        pairs[1] = new Pair<String, String>("action", actionName);
        pairs[2] = new Pair<String, String>("entrance_id", String.valueOf(entrance.entranceId));
        pairs[3] = new Pair<String, String>("entrance_type", String.valueOf(entrance.entranceType));
        String entranceName = entrance.entranceName;
        // A null name is sent as "", while id and type go through String.valueOf.
        pairs[4] = new Pair<String, String>("entrance_name", entranceName == null ? "" : entranceName);

        Map map = MapUtils.mapOf(pairs);

        // The map is built even when no service exists; in that case the event is dropped here.
        DataFreeService settings = ManagerProxy.currentSettings();

        if (settings != null) {
            Executor executor = settings.getBackgroundExecutor();
            if (executor != null) {
                TaskExecutor.execute(new DataFreeEventReportTask("data_free_entrance", map), executor, null);
            }
        }
    }

    public static void submitClaimTask(String mccMnc, ClientActionType action, Executor executor, Function2<? super String, ? super Map<String, String>, Unit> callback) {
        // When the executor runs it, ClaimFreeDataTask invokes the callback with
        // "push_claim_free_data".
        submit(executor, (Callable) (new ClaimFreeDataTask(callback, mccMnc, action)));
    }

    // 未指定 Executor 时使用后台 Executor，两者都没有则不执行
    public static void submit(Executor executor, Callable<Unit> task) {
        if (executor == null) {
            DataFreeService settings = ManagerProxy.currentSettings();
            if (settings == null) {
                return;
            }
            executor = settings.getBackgroundExecutor();
            if (executor == null) {
                return;
            }
        }
        TaskExecutor.execute(task, executor, null);
    }

    public static void submitClaimTaskAsync(String mccMnc, ClientActionType action, Executor executor, Function2<? super String, ? super Map<String, String>, Unit> callback) {
        // Same entry point as submitClaimTask but wraps the work in ClaimTaskCallable; the
        // executor fallback in submit applies to both.
        submit(executor, (Callable) (new ClaimTaskCallable(mccMnc, callback, action, 0)));
    }

}
