/*
 * Implements twelve task continuations in one class: then dispatches on dispatchIndex to a static
 * thenStepN that reads arg0 and arg1, whose types differ per step, and usually the finished task's
 * result. The steps drive touch-point bubbles and pendant queries, build an in-app push popup and
 * a dialog, finish a server-side-rendered search page, deliver a shortened share URL, and route
 * zero-rating responses to a callback sink. Steps 2 and 3 form a retry loop: step 2 schedules a
 * new continuation with index 3 on a delayed task, and step 3 repeats the touch-point request with
 * the same callback.
 */
package app.feed;

import tasks.MiscLogCallable;
import callables.TripleCallable;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;

import com.lynx.tasm.LynxTemplateRender;
import com.lynx.tasm.TemplateData;
import com.lynx.tasm.base.LLog;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.specact.SpecActServiceImpl;
import com.ss.android.ugc.aweme.specact.TouchPointsManager;
import com.ss.android.ugc.aweme.utils.ShortUrlResponse;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public class ResumeContinuation implements TaskContinuation {
    /**
     * Fixed at construction; then returns null for any value outside 0 to 11.
     */
    public final int dispatchIndex;

    public Object arg0;
    public Object arg1;

    public ResumeContinuation(Object arg0, Object arg1, int idx) {
        this.dispatchIndex = idx;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    public static final Object thenStep0(ResumeContinuation self, TaskExecutor task) {
        TouchPointsManager manager = TouchPointsManager.instance;
        // The bubble is tried when page and popup are ready, the popup is visible and no request
        // may be made, or whenever the home page is not visible; the task is not read.
        if ((manager.pageReady && !manager.canRequest && manager.popupReady && manager.popupVisible) || !TouchPointsManager.isHomePageVisible()) {
            BubbleStateManager.INSTANCE.tryShow((Activity) self.arg1, (Aweme) self.arg0);
        }
        return Unit.INSTANCE;
    }

    public static final Object thenStep1(ResumeContinuation self, TaskExecutor task) {
        ((TouchPointsManager) self.arg0).touchPointState.update((Pendant) self.arg1);
        return Unit.INSTANCE;
    }

    public static final Object thenStep2(ResumeContinuation self, TaskExecutor task) {
        // A null result or any status other than 1, -1 or -2 leaves the callback uncalled.
        Integer uXPolaroidPendantStatus = (Integer) task.getResult();
        if (uXPolaroidPendantStatus != null) {
            if (uXPolaroidPendantStatus.intValue() == 1) {
                ((TouchPointsPendantCallback) self.arg1).onSuccess();
            } else if (uXPolaroidPendantStatus.intValue() == -1) {
                ((TouchPointsPendantCallback) self.arg1).onResult(true);
            } else if (uXPolaroidPendantStatus.intValue() == -2) {
                // status counts retries: each -2 below 2 raises it by one and queries again after
                // 3000 ms through step 3, so starting from 0 two retries happen before
                // onResult(false).
                if (((PendantManager) self.arg0).status == 2) {
                    ((TouchPointsPendantCallback) self.arg1).onResult(false);
                } else {
                    // Retry the pendant query after a delay.
                    ((PendantManager) self.arg0).status++;
                    PendantManager pendantManager = (PendantManager) self.arg0;
                    TouchPointsPendantCallback touchCallback = (TouchPointsPendantCallback) self.arg1;
                    // The new continuation holds the same manager and callback, so the retry count
                    // carries over.
                    TaskExecutor.delay(3000L).continueWith(new ResumeContinuation(pendantManager, touchCallback, 3));
                }
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object thenStep3(ResumeContinuation self, TaskExecutor task) {
        ((PendantManager) self.arg0).requestTouchPoints((TouchPointsPendantCallback) self.arg1);
        return Unit.INSTANCE;
    }

    public static final Object thenStep4(ResumeContinuation self, TaskExecutor task) {
        // The activity and push data come from this continuation, the layout from the task's
        // result.
        new InAppPushPopupWindow((Activity) self.arg0, (InAppPushData) self.arg1, (SparkFragmentLayout) task.getResult());
        return Unit.INSTANCE;
    }

    public static final Object thenStep5(ResumeContinuation self, TaskExecutor task) {
        // This is the start point for two durations reported through MiscLogCallable, tagged
        // 4 (before the dialog is built) and 5 (after reporting).
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The task must hold a non-null Flag, since it is read outside the try. A disabled flag
        // clears isRunning; an enabled flag with no current bubble changes nothing.
        if (((Flag) task.getResult()).enabled) {
            String str = ((Flag) task.getResult()).message;
            DynamicDialogInfo dynamicDialogInfo = ((BubbleStateManager) self.arg0).currentBubble;
            if (dynamicDialogInfo != null) {
                // Any exception inside is caught and dropped, so the step still returns Unit, and
                // the tag 5 timing is not sent when the failure comes before it.
                try {
                    ((BubbleStateManager) self.arg0).isLoading = true;
                    long elapsedRealtime2 = SystemClock.elapsedRealtime() - elapsedRealtime;
                    TaskExecutor.call(new MiscLogCallable(elapsedRealtime2, 4), ThreadPools.getDefault(), null);

                    {
                        BubbleStateManager bubbleStateManager = (BubbleStateManager) self.arg0;
                        Activity activity = (Activity) self.arg1;

                        DialogSession createDialog = new DialogSession(str);
                        // The dismiss callback and the dialog callback both hold this same
                        // manager.
                        IndexedFunction actionCallback = new IndexedFunction(bubbleStateManager, 129);
                        createDialog.config.dismissCallback = actionCallback;
                        createDialog.config.text = "referral_popup_closed";
                        TouchDialogCallback cloudControlCodeCallback = new TouchDialogCallback(bubbleStateManager);
                        createDialog.config.dialog = cloudControlCodeCallback;
                        SpecActServiceImpl.getInstance().createDialog(activity, createDialog);
                        // Only the first configured touch point with id 4 is reported, with the
                        // current bubble's popup type if any; with no match or a null list, the
                        // show event is sent from the bubble's own fields instead.
                        List<TouchPoint> touchPoints = ConfigAccessor.getConfig().touchPoints;
                        String str2 = "";
                        boolean reported = false;
                        if (touchPoints != null) {
                            Iterator<TouchPoint> it = touchPoints.iterator();
                            while (it.hasNext()) {
                                TouchPoint next = it.next();
                                if (next.touchpointId == 4) {
                                    DynamicDialogInfo currentBubble = ((BubbleStateManager) self.arg0).currentBubble;
                                    PendantEventReporter.reportItemDetail(next, currentBubble != null ? currentBubble.popupType : null, "");
                                    reported = true;
                                    break;
                                }
                            }
                        }
                        if (!reported) {
                            int i = dynamicDialogInfo.width;
                            String str3 = dynamicDialogInfo.imageUrl;
                            Integer duration = dynamicDialogInfo.duration;
                            // A missing duration is reported as -1 and a missing button text as an
                            // empty string.
                            int intValue = duration != null ? duration.intValue() : -1;
                            String str4 = dynamicDialogInfo.buttonText;
                            if (str4 != null) {
                                str2 = str4;
                            }
                            PendantEventReporter.reportTouchPointShow(i, str3, intValue, str2, -1);
                        }
                    }
                    long elapsedRealtime3 = SystemClock.elapsedRealtime() - elapsedRealtime;
                    TaskExecutor.call(new MiscLogCallable(elapsedRealtime3, 5), ThreadPools.getDefault(), null);
                } catch (Exception unused) {
                }
            }
        } else {
            ((BubbleStateManager) self.arg0).isRunning = false;
        }
        return Unit.INSTANCE;
    }

    public static final Object thenStep6(ResumeContinuation self, TaskExecutor task) {
        SystemClock.elapsedRealtime();
        // True cancels any dialog actions, launches the owner on its context and records the
        // session uuid; false resets the owner and hands the URI in arg1 to onCancelWithUri.
        if (((Boolean) task.getResult()).booleanValue()) {
            DialogActions dialogActions = ((SpecActDialogUriCallback) self.arg0).owner.session.config.dialog;
            if (dialogActions != null) {
                dialogActions.onCancel();
            }
            SpecActDialog viewPreCreateManager = ((SpecActDialogUriCallback) self.arg0).owner;
            Context context = ((SpecActDialogUriCallback) self.arg0).owner.context;
            // The context is cast to Activity; a null context throws NullPointerException after
            // onCancel has already run.
            if (context != null) {
                viewPreCreateManager.launch((Activity) context);
                PendingKeys.add(((SpecActDialogUriCallback) self.arg0).owner.session.config.uuid);
                return Unit.INSTANCE;
            }
            throw new NullPointerException("");
        }
        ((SpecActDialogUriCallback) self.arg0).owner.reset();
        DialogActions dialogActions2 = ((SpecActDialogUriCallback) self.arg0).owner.session.config.dialog;
        if (dialogActions2 == null) {
            return Unit.INSTANCE;
        }
        dialogActions2.onCancelWithUri((Uri) self.arg1);
        return Unit.INSTANCE;
    }

    public static final Object thenStep7(ResumeContinuation self, TaskExecutor task) {
        ((SsrSearchRenderer) self.arg0).timing.responseTime = System.currentTimeMillis();
        SsrPerfTracker.INSTANCE.markResponse();
        SsrSearchRenderer renderer = (SsrSearchRenderer) self.arg0;
        int success = 1;
        Boolean isSsr = true;
        if (task.getResult() == null) {
            success = 0;
        }
        TemplateRenderResult result = (TemplateRenderResult) task.getResult();
        // Missing parts are logged as fixed codes: -100, -300 and -400 when there is no result,
        // and -200 when the result, its base response or its status code is missing.
        int apiStatusCode = result != null ? result.resultCode : -100;
        TemplateRenderResult result2 = (TemplateRenderResult) task.getResult();
        TemplateRenderBaseResponse baseResp;
        Integer respStatusCode;
        int ssrStatusCode;
        if (result2 != null && (baseResp = result2.baseResp) != null && (respStatusCode = baseResp.statusCode) != null) {
            ssrStatusCode = respStatusCode;
        } else {
            ssrStatusCode = -200;
        }
        TemplateRenderResult result3 = (TemplateRenderResult) task.getResult();
        int searchServiceStatusCode = result3 != null ? result3.extraA : -300;
        TemplateRenderResult result4 = (TemplateRenderResult) task.getResult();
        int ssrServiceStatusCode = result4 != null ? result4.extraB : -400;
        EventParams eventParams = new EventParams();
        eventParams.put("page_scene", "searchResult");
        eventParams.put("success", success);
        // Duration is the responseTime stamped at the top of this step minus timing.requestStart.
        eventParams.put("duration", renderer.timing.responseTime - renderer.timing.requestStart);
        eventParams.put("api_status_code", apiStatusCode);
        eventParams.put("ssr_status_code", ssrStatusCode);
        eventParams.put("search_service_status_code", searchServiceStatusCode);
        eventParams.put("ssr_service_status_code", ssrServiceStatusCode);
        AppLogEventTracker.logMap("lite_ssr_request", eventParams.params);
        TemplateData templateData = null;
        // A missing result or non-zero resultCode renders null. With base status 0 and a payload,
        // the payload goes to the view; with base status 0 and no payload, or any other base
        // status, the result's templateData, null if absent, is rendered after L is called on it
        // with "isSSR" and true.
        if (task.getResult() == null) {
            ((SsrSearchRenderer) self.arg0).renderTemplate((TemplateData) null);
        } else if (((TemplateRenderResult) task.getResult()).resultCode != 0) {
            ((SsrSearchRenderer) self.arg0).renderTemplate((TemplateData) null);
        } else {
            TemplateRenderBaseResponse baseResponse = ((TemplateRenderResult) task.getResult()).baseResp;
            Integer statusCode;
            if (baseResponse != null) {
                statusCode = baseResponse.statusCode;
            } else {
                statusCode = null;
            }
            if (statusCode != null && statusCode.intValue() == 0) {
                byte[] payload = ((TemplateRenderResult) task.getResult()).payload;
                if (payload == null) {
                    SsrSearchRenderer target = (SsrSearchRenderer) self.arg0;
                    TemplateData resultData = ((TemplateRenderResult) task.getResult()).templateData;
                    if (resultData != null) {
                        resultData.L("isSSR", isSsr);
                        templateData = resultData;
                    }
                    target.renderTemplate(templateData);
                } else {
                    ((SsrSearchRenderer) self.arg0).templateUrl = ((TemplateRenderResult) task.getResult()).templateUrl;
                    ((SsrSearchRenderer) self.arg0).templateData = ((TemplateRenderResult) task.getResult()).templateData;
                    ((SsrSearchRenderer) self.arg0).templateId = ((TemplateRenderResult) task.getResult()).templateId;
                    ((SsrSearchRenderer) self.arg0).timing.renderStart = System.currentTimeMillis();
                    // The template fields and renderStart are stored on the renderer first; with
                    // no lynxView nothing is drawn, and the payload call is skipped when the view
                    // has no template render.
                    SsrSearchRenderer target = (SsrSearchRenderer) self.arg0;
                    Map globalProps = (Map) self.arg1;
                    SearchLynxView lynxView = target.lynxView;
                    if (lynxView != null) {
                        String url = target.pageUrl;
                        SsrRenderCallback renderCallback = SsrRenderCallback.INSTANCE;
                        LLog.L(1, "LynxView", "renderSSR ".concat(String.valueOf(url)));
                        LynxTemplateRender mLynxTemplateRender = lynxView.mLynxTemplateRender;
                        if (mLynxTemplateRender != null) {
                            mLynxTemplateRender.L(payload, url, renderCallback);
                        }
                        // Global props come from arg1 and are applied after the payload call, then
                        // any render listener receives the view.
                        lynxView.updateGlobalProps(globalProps);
                        RenderListener renderListener = lynxView.renderListener;
                        if (renderListener != null) {
                            renderListener.onRender(lynxView);
                        }
                    }
                }
            } else {
                SsrSearchRenderer target = (SsrSearchRenderer) self.arg0;
                TemplateData resultData = ((TemplateRenderResult) task.getResult()).templateData;
                if (resultData != null) {
                    resultData.L("isSSR", isSsr);
                    templateData = resultData;
                }
                target.renderTemplate(templateData);
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object thenStep8(ResumeContinuation self, TaskExecutor task) {
        TaskExecutor completed;
        // A faulted task is handled the same as an empty result.
        if (!task.isFaulted()) {
            completed = task;
        } else {
            completed = null;
        }
        String str = "";
        ShortUrlResponse response;
        if (completed != null && (response = (ShortUrlResponse) completed.getResult()) != null) {
            ObjectRef4 urlRef = (ObjectRef4) self.arg1;
            String shortUrl = response.shortUrl;
            // The short URL, or an empty string if none, is written into the shared ref before the
            // callback runs, so both see the same value; the third function runs only on this
            // path.
            urlRef.element = shortUrl == null ? "" : shortUrl;
            Function2 callback = (Function2) ((TripleCallable) self.arg0).secondArg;
            SharePlatform platformKey = (SharePlatform) ((TripleCallable) self.arg0).firstArg;
            String key;
            // A null platform or a null key is passed on as an empty string.
            if (platformKey == null || (key = platformKey.key) == null) {
                key = "";
            }
            callback.invoke(key, ((ObjectRef4) self.arg1).element);
            ((Function0) ((TripleCallable) self.arg0).thirdArg).invoke();
        } else {
            Function2 callback2 = (Function2) ((TripleCallable) self.arg0).secondArg;
            SharePlatform platformKey2 = (SharePlatform) ((TripleCallable) self.arg0).firstArg;
            if (platformKey2 != null) {
                String key = platformKey2.key;
                if (key != null) {
                    str = key;
                }
            }
            // On failure the callback gets whatever the ref already held, and the error, if any,
            // is printed.
            callback2.invoke(str, ((ObjectRef4) self.arg1).element);
            if (task.getError() != null) {
                task.getError().printStackTrace();
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object thenStep9(ResumeContinuation self, TaskExecutor task) {
        ApiCallResponse response2 = (ApiCallResponse) task.getResult();
        Object body;
        if (response2 != null) {
            body = response2.body;
        } else {
            body = null;
        }
        ZeroRatingFetchMsisdnResponse zeroRatingFetchMsisdnResponse =
                (ZeroRatingFetchMsisdnResponse) (body instanceof ZeroRatingFetchMsisdnResponse ? body : null);
        // The body counts only if it has the expected type; otherwise null is used, and is still
        // logged.
        ZeroRatingGson.gson.logResponse(zeroRatingFetchMsisdnResponse);
        // The stage is finished before the cancellation check, so cancelled tasks close it too;
        // only a non-cancelled task reaches the sink, status 0 going to dispatchWith and anything
        // else, including no body, to dispatch.
        ManagerAccess.getManager().finishTask(TimingStage.FETCH_MSISDN);
        if (!task.isCancelled()) {
            if (zeroRatingFetchMsisdnResponse != null && zeroRatingFetchMsisdnResponse.statusCode == 0) {
                ((CallbackSink) self.arg0).dispatchWith(zeroRatingFetchMsisdnResponse, (FetchTrigger) self.arg1);
            } else {
                ((CallbackSink) self.arg0).dispatch((FetchTrigger) self.arg1);
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object thenStep10(ResumeContinuation self, TaskExecutor task) {
        Object result = task.getResult();
        // A faulted task dispatches nothing; otherwise the result, which may be null, goes to
        // dispatchWith with the trigger from arg1.
        if (task.isFaulted()) {
            task.getError();
        } else {
            ((CallbackSink) self.arg0).dispatchWith(result, (FetchTrigger) self.arg1);
            String.valueOf(result);
        }
        return Unit.INSTANCE;
    }

    public static final Object thenStep11(ResumeContinuation self, TaskExecutor task) {
        ApiCallResponse response2 = (ApiCallResponse) task.getResult();
        Object body;
        if (response2 != null) {
            body = response2.body;
        } else {
            body = null;
        }
        ZeroRatingConnectResponse zeroRatingConnectResponse =
                (ZeroRatingConnectResponse) (body instanceof ZeroRatingConnectResponse ? body : null);
        ZeroRatingGson.gson.logResponse(zeroRatingConnectResponse);
        // Same flow as step 9, for the connect response and its timing stage.
        ManagerAccess.getManager().finishTask(TimingStage.CONNECT_COMMON);
        if (!task.isCancelled()) {
            if (zeroRatingConnectResponse != null && zeroRatingConnectResponse.statusCode == 0) {
                ((CallbackSink) self.arg0).dispatchWith(zeroRatingConnectResponse, (FetchTrigger) self.arg1);
            } else {
                ((CallbackSink) self.arg0).dispatch((FetchTrigger) self.arg1);
            }
        }
        return Unit.INSTANCE;
    }

@Override public final Object then(TaskExecutor task) {
        switch (dispatchIndex) {
            case 0: return thenStep0(this, task);
            case 1: return thenStep1(this, task);
            case 2: return thenStep2(this, task);
            case 3: return thenStep3(this, task);
            case 4: return thenStep4(this, task);
            case 5: return thenStep5(this, task);
            case 6: return thenStep6(this, task);
            case 7: return thenStep7(this, task);
            case 8: return thenStep8(this, task);
            case 9: return thenStep9(this, task);
            case 10: return thenStep10(this, task);
            case 11: return thenStep11(this, task);
            default: return null;
        }
    }
}
