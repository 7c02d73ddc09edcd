/*
 * Drives relation actions for one recommendation source. scheduleRequest drops everything pending
 * on its main-looper handler, then submits a relation check for the platform id and key with a
 * RelationCheckCallback that carries the key, type, count and weak context. RecommendHandler
 * routes queued PendingRecommendMsg objects back through handlePending into that same path.
 * handleAction resolves the task's activity and source, then dispatches on its label to open,
 * close or remove. Subclasses supply the status holder for a key and the popup shown on open.
 */
package app.feed;

import Y.ACallableS0S1101000_1;
import Y.ACallableS4S0100000_1;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ss.android.ugc.aweme.friends.model.RelationCheckResponse;
import com.ss.android.ugc.aweme.friends.model.RelationStatus;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class RecommendRequestHelper {
    public final Handler handler;

    public RecommendSource platform;

    public RecommendRequestHelper(RecommendSource recommendSource) {
        this.platform = recommendSource;
        // The handler is bound to the main looper whatever thread constructs the helper.
        handler = new RecommendHandler(this, Looper.getMainLooper());
    }

    public final void handlePending(PendingRecommendMsg pendingRecommendMsg) {
        scheduleRequest(pendingRecommendMsg.key, pendingRecommendMsg.type, pendingRecommendMsg.count, pendingRecommendMsg.contextRef);
    }

    public final void scheduleRequest(String key, int type, int count, WeakReference<Context> contextRef) {
        // A null token removes every queued message and callback on this handler, so only the
        // newest request goes forward.
        handler.removeCallbacksAndMessages(null);
        int platformId = platform.id;
        RelationCheckCallback function = new RelationCheckCallback(this, key, type, count, contextRef);
        TaskExecutor.submit(new ACallableS0S1101000_1(platformId, key, function, 0), ThreadPools.getPool(), null);
    }

    public final void handleAction(RelationActionTask relationActionTask) {
        Reference reference = relationActionTask.activityRef;
        Activity activity = reference != null ? (Activity) reference.get() : null;
        // If the activity is gone or finishing, the callback gets status -5 with an empty message
        // and nothing else runs.
        if (activity == null || activity.isFinishing()) {
            relationActionTask.callback.onStatusChanged(-5, "");
            return;
        }
        RecommendSource source = RecommendSourceResolver.fromId(relationActionTask.type);
        // An id other than 1 or 2 resolves to null, and the action is then dropped without any
        // callback.
        if (source == null) {
            return;
        }
        AuthRequest authRequest = new AuthRequest(source, relationActionTask.key, PrivacySettingEntry.INSTANCE);
        RelationEventReporter state = new RelationEventReporter(authRequest);
        String label = relationActionTask.label;
        // Switches on hashCode with an equals guard: open reports sync status true and shows the
        // popup; close reports false and logs the close with the no-op callback.
        switch (label.hashCode()) {
            case 3417674:
                if (label.equals("open")) {
                    state.reportSyncStatus(true, false);
                    showPopup(activity, relationActionTask, authRequest);
                    return;
                }
                break;
            case 94756344:
                if (label.equals("close")) {
                    state.reportSyncStatus(false, false);
                    RecommendTracker.logger.logClose(authRequest, PopupCallbacks.noop);
                    return;
                }
                break;
        }

        // remove logs enter_from and platform from the reporter's session, then calls showRemove
        // with a RemoveRelationCallback; any other label does nothing.
        if (label.equals("remove")) {
            Pair[] pairs = {new Pair<>("enter_from", state.session.getConfig().key), new Pair<>("platform", state.session.getSource().name)};
            Map params = MapUtils.ofPairs(pairs);
            TaskExecutor.submit(new ACallableS4S0100000_1(params, 83), EventReporter.getExecutor(), null);
            RecommendTracker.logger.showRemove(activity, authRequest, new RemoveRelationCallback(this, relationActionTask, authRequest));
        }
    }

    public final void reportStatus(RelationActionTask relationActionTask) {
        // Wraps the single status for the key in a one-element array.
        relationActionTask.callback.onStatusesLoaded(new RelationStatus[]{getStatusHolder(relationActionTask.key).getStatus()});
    }

    public abstract RelationStatusHolder getStatusHolder(String key);

    public static void queryRelation(String userId, int requestPlatform, Function1<? super RelationCheckResponse, Unit> function1) {
        // Static form of the check that scheduleRequest submits; it uses the caller's own callback
        // and does not clear the handler.
        TaskExecutor.submit(new ACallableS0S1101000_1(requestPlatform, userId, function1, 0), ThreadPools.getPool(), null);
    }

    public abstract void showPopup(Activity activity, RelationActionTask relationActionTask, AuthRequest authRequest);
}
