/*
 * Waits for a deferred template load, logs the wait in milliseconds, clears the session's cached
 * bundle bytes and bundle and the page context's GeckoResource entry, then renders the template
 * with the captured load parameters. No load phase is set on the view before waiting. State 0
 * records the start time and awaits; state 1 is the resume path after a suspension; both then
 * share the same tail.
 */
package app.feed;

import kotlinx.coroutines.Deferred;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import com.lynx.tasm.TemplateBundle;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Kotlin coroutine for deferred standard load
public final class TemplateLoadDeferredCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int state;
    public LynxKitView view;
    public Deferred<Object> deferredLoad;
    public ResourceSession loadParams;
    public TimestampRecord instance;
    public AnimatorRef<GeckoResource> elementRef;
    public boolean sync;
    public String sourceUrl;
    public long loadId;
    public AnimatorRef<TemplateBundle> bundleRef;
    /**
     * Carries the wait's start time across a suspension, since locals are lost when the suspend
     * marker is returned.
     */
    public long startTime;

    public TemplateLoadDeferredCoroutine(
            Deferred<Object> deferredLoad,
            LynxKitView view,
            ResourceSession loadParams,
            TimestampRecord instance,
            AnimatorRef<GeckoResource> elementRef,
            boolean sync,
            String sourceUrl,
            long loadId,
            AnimatorRef<TemplateBundle> bundleRef,
            Continuation<? super TemplateLoadDeferredCoroutine> mk) {
        super(2, (Continuation) mk);
        this.deferredLoad = deferredLoad;
        this.view = view;
        this.loadParams = loadParams;
        this.instance = instance;
        this.elementRef = elementRef;
        this.sync = sync;
        this.sourceUrl = sourceUrl;
        this.loadId = loadId;
        this.bundleRef = bundleRef;
    }

    /**
     * The copy starts at state 0; startTime is set again in case 0.
     */
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> mk) {
        return (Continuation<Unit>) (Continuation) new TemplateLoadDeferredCoroutine(
                this.deferredLoad,
                this.view,
                this.loadParams,
                this.instance,
                this.elementRef,
                this.sync,
                this.sourceUrl,
                this.loadId,
                this.bundleRef,
                (Continuation) mk);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspendMarker = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        long currentTime;

        switch (state) {
            case 0:
                ErrorLogger.checkResult(result);
                currentTime = System.currentTimeMillis();
                Deferred<Object> deferred = this.deferredLoad;
                this.startTime = currentTime;
                // Set before awaiting so that a resumed call enters case 1 and does not restart
                // the timer.
                this.state = 1;
                if (deferred.await(this) == suspendMarker) {
                    return suspendMarker;
                }
                break;

            case 1:
                // Restored from the field; for example, saved 5000 and resumed 5040 gives "wait
                // for 40 ms".
                currentTime = this.startTime;
                ErrorLogger.checkResult(result);
                break;

            default:
                // Any state other than 0 or 1 is rejected.
                throw new IllegalStateException("");
        }

        // Measured from first entry, so it covers the whole wait across a suspension; when await
        // returns at once it is only the time of that call.
        currentTime = System.currentTimeMillis() - currentTime;
        String msg = "loadTemplateDeferred finished, wait for " + currentTime + " ms";
        MonitorLogger.DEFAULT.log(msg, LogTag.I, "LiteLynxView");

        // Each clearing step reads view.kitParams again and is skipped when the view has no
        // session.
        HybridSession kitParams = this.view.kitParams;
        if (kitParams != null) {
            kitParams.setBundleBytes((byte[]) null);
        }

        kitParams = this.view.kitParams;
        if (kitParams != null) {
            kitParams.setBundle((TemplateBundle) null);
        }

        this.view.getPageContext().put(GeckoResource.class, null);
        // The refs are read after the wait, so values stored into them meanwhile are the ones
        // rendered.
        this.view.renderTemplate(
                this.loadParams,
                this.instance,
                this.elementRef.element,
                this.sync,
                this.sourceUrl,
                this.loadId,
                this.bundleRef.element);

        return Unit.INSTANCE;
    }

    /**
     * p1 is ignored; a fresh copy with p2 as completion is started with Unit.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((TemplateLoadDeferredCoroutine) (Object) create(p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
