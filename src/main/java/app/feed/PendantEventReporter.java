/*
 * Sends pendant, onboarding and touch-point analytics events. Each method except
 * reportInAppPushReceived wraps its arguments in a callable and submits it to the shared executor,
 * so logging happens off the calling thread. reportRewardsEvent submits by delegating to
 * reportItemDetail.
 */
package app.feed;

import tasks.ProfileTaskCallable;
import Y.ACallableS0S1000000_1;
import Y.ACallableS0S1100000_1;
import Y.ACallableS0S2000000_1;
import Y.ACallableS0S2100000_1;
import Y.ACallableS0S3000000_1;
import Y.ACallableS0S3001000_1;
import Y.ACallableS0S3100000_1;
import Y.ACallableS0S4000000_1;

import android.net.Uri;

public final class PendantEventReporter {
    public static void reportOnBoardingFiltered(boolean z, boolean z2, boolean z3) {
        TaskExecutor.execute(new OnBoardingFilteredEvent(z, z2, z3), ThreadPools.getExecutor(), null);
    }

    public static void reportResponseStart() {
        TaskExecutor.execute(ResponseStartEvent.INSTANCE, ThreadPools.getExecutor(), null);
    }

    public static void reportPendantTrigger(int i) {
        // Hands the integer to ProfileTaskCallable; the event that gets logged is defined in that
        // class.
        TaskExecutor.execute(new ProfileTaskCallable(i, 9), ThreadPools.getExecutor(), null);
    }

    public static void reportOnBoardingDialog() {
        TaskExecutor.execute(OnBoardingDialogEvent.INSTANCE, ThreadPools.getExecutor(), null);
    }

    /**
     * Submits a TouchPointShowEvent, which logs touch_point_show with these five values in order:
     * id, name, launch plan id, AB versions and sub type.
     */
    public static void reportTouchPointShow(int i, String str, int i2, String str2, int i3) {
        TaskExecutor.execute(new TouchPointShowEvent(i, str, i2, str2, i3), ThreadPools.getExecutor(), null);
    }

    /**
     * Takes the same values as reportTouchPointShow plus str3, which is logged as click_position.
     * PendantRegistry.tryReportPendant calls this method, for example with "close" from the close
     * button.
     */
    public static void reportTouchPointClick(int i, String str, int i2, String str2, String str3, int i3) {
        TaskExecutor.execute(new TouchPointClickEvent(i, str, i2, str2, str3, i3), ThreadPools.getExecutor(), null);
    }

    /**
     * Unlike the other methods, this one logs synchronously on the calling thread. The region is
     * lower-cased using the default locale.
     */
    public static void reportInAppPushReceived(int i, String str, String str2) {
        EventParams eventParams = new EventParams();
        eventParams.put("type", i);
        eventParams.put("name", str);
        eventParams.put("task_id", str2);
        eventParams.put("region", RegionHelper.getRegion().toLowerCase());
        AppLogEventTracker.logEventV3("receive_inapp_push_request", eventParams.json);
    }

    public static void reportSecondaryUrlEvent(String str) {
        // reportSecondaryUrlEvent and reportUrlEvent build the same callable type and differ only
        // in the integer passed along with the string.
        TaskExecutor.execute(new ACallableS0S1000000_1(str, 27), ThreadPools.getExecutor(), null);
    }

    public static void reportUrlEvent(String str) {
        TaskExecutor.execute(new ACallableS0S1000000_1(str, 26), ThreadPools.getExecutor(), null);
    }

    public static void reportItemEvent(PendantItem pendantItem, String str) {
        // The item and the string are captured as they are; the callable reads them when it runs
        // on the executor.
        TaskExecutor.execute(new ACallableS0S1100000_1(pendantItem, str, 48), ThreadPools.getExecutor(), null);
    }

    public static void reportSecondaryNamedEvent(String str, String str2) {
        // reportSecondaryNamedEvent and reportNamedEvent build the same two-string callable type
        // and differ only in the trailing integer.
        TaskExecutor.execute(new ACallableS0S2000000_1(str, str2, 14), ThreadPools.getExecutor(), null);
    }

    public static void reportNamedEvent(String str, String str2) {
        TaskExecutor.execute(new ACallableS0S2000000_1(str, str2, 15), ThreadPools.getExecutor(), null);
    }

    /** The rewards entrance was set up: reported as reportItemDetail reports a touch point. */
    public static void reportRewardsEvent(RewardsInfo rewardsInfo, String str, String str2) {
        reportItemDetail(rewardsInfo, str, str2);
    }

    public static void reportItemDetail(PendantItem pendantItem, String str, String str2) {
        TaskExecutor.execute(new ACallableS0S2100000_1(pendantItem, str, str2, 21), ThreadPools.getExecutor(), null);
    }

    public static void reportItemAction(PendantItem pendantItem, String str, String str2, String str3) {
        // The argument order changes here: str2 and str3 are passed to the callable before str.
        TaskExecutor.execute(new ACallableS0S3100000_1(pendantItem, str2, str3, str, 2), ThreadPools.getExecutor(), null);
    }

    public static void reportTaskEvent(int i, String str, String str2, String str3) {
        // reportTaskEvent and reportTypedEvent build the same callable from the same four values.
        // Their signatures swap str and i, and they pass a different trailing integer.
        TaskExecutor.execute(new ACallableS0S3001000_1(i, str, str2, str3, 2), ThreadPools.getExecutor(), null);
    }

    public static void reportTaskDetail(String str, String str2, String str3, int i, String str4, PendantItemData pendantItemData, String str5, String str6) {
        // pendantItemData must be a Pendant, or the cast throws ClassCastException before anything
        // is submitted.
        TaskExecutor.execute(new WidgetClickTask((Pendant) pendantItemData, str, str2, str3, i, str4, str5, str6), ThreadPools.getExecutor(), null);
    }

    public static void reportTypedEvent(String str, int i, String str2, String str3) {
        TaskExecutor.execute(new ACallableS0S3001000_1(i, str, str2, str3, 1), ThreadPools.getExecutor(), null);
    }

    public static void reportTripleEvent(String str, String str2, String str3) {
        TaskExecutor.execute(new ACallableS0S3000000_1(str, str2, str3, 5), ThreadPools.getExecutor(), null);
    }

    public static void reportQuadEvent(String str, String str2, String str3, String str4) {
        TaskExecutor.execute(new ACallableS0S4000000_1(str, str2, str3, str4, 3), ThreadPools.getExecutor(), null);
    }

    public static void reportLynxDialogLoad(String str, String str2, Uri uri, String str3, long j) {
        // The URI must not be null, because LynxDialogLoadEvent calls toString on it when the task
        // runs.
        TaskExecutor.execute(new LynxDialogLoadEvent(str, str2, uri, str3, j), ThreadPools.getExecutor(), null);
    }
}
