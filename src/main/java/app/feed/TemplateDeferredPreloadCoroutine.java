/*
 * Waits for a deferred template decode, logs how long the wait took, clears the cached bundle
 * data, and then renders the template from the captured load parameters. The body is a two-state
 * machine: state 0 marks the preload phase, records the start time and awaits; state 1 is the
 * resume path after a suspension. Both paths fall through to the same logging and rendering tail.
 */
package app.feed;

import kotlinx.coroutines.Deferred;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import com.lynx.tasm.TemplateBundle;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Kotlin coroutine for deferred preload decode
public final class TemplateDeferredPreloadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int state;
    public LynxKitView view;
    public Deferred<Object> deferredDecode;
    public ResourceSession loadParams;
    public TimestampRecord instance;
    public AnimatorRef<GeckoResource> elementRef;
    public boolean sync;
    public String sourceUrl;
    public long loadId;
    public AnimatorRef<TemplateBundle> bundleRef;
    /**
     * Holds the wait's start time across a suspension, because the local currentTime does not
     * survive returning the suspend marker.
     */
    public long startTime;

    public TemplateDeferredPreloadCoroutine(
            LynxKitView view,
            Deferred<Object> deferredDecode,
            ResourceSession loadParams,
            TimestampRecord instance,
            AnimatorRef<GeckoResource> elementRef,
            boolean sync,
            String sourceUrl,
            long loadId,
            AnimatorRef<TemplateBundle> bundleRef,
            Continuation<? super TemplateDeferredPreloadCoroutine> mk) {
        super(2, (Continuation) mk);
        this.view = view;
        this.deferredDecode = deferredDecode;
        this.loadParams = loadParams;
        this.instance = instance;
        this.elementRef = elementRef;
        this.sync = sync;
        this.sourceUrl = sourceUrl;
        this.loadId = loadId;
        this.bundleRef = bundleRef;
    }

    /**
     * The copy starts at state 0, and case 0 sets startTime anew before awaiting.
     */
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> mk) {
        return (Continuation<Unit>) (Continuation) new TemplateDeferredPreloadCoroutine(
                this.view,
                this.deferredDecode,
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
                this.view.setLoadType(LynxPhase.TEMPLATE_ARRAY_PRELOAD_TEMPLATE);
                currentTime = System.currentTimeMillis();
                Deferred<Object> deferred = this.deferredDecode;
                // Saved before await so that case 1 can restore it on resume.
                this.startTime = currentTime;
                this.state = 1;
                if (deferred.await(this) == suspendMarker) {
                    return suspendMarker;
                }
                break;

            case 1:
                // For example, start saved as 1000 and resumed at 1250: the log below reports a
                // wait of 250 ms.
                currentTime = this.startTime;
                ErrorLogger.checkResult(result);
                break;

            default:
                throw new IllegalStateException("");
        }

        currentTime = System.currentTimeMillis() - currentTime;
        String msg = "decodeTemplateDeferred finished, wait for " + currentTime + " ms";
        MonitorLogger.DEFAULT.log(msg, LogTag.I, "LiteLynxView");

        // Each step reads view.kitParams afresh and skips itself when the view has no session; the
        // cached bytes, the bundle and the page context's GeckoResource entry are all cleared
        // before rendering.
        HybridSession kitParams = this.view.kitParams;
        if (kitParams != null) {
            kitParams.setBundleBytes((byte[]) null);
        }

        kitParams = this.view.kitParams;
        if (kitParams != null) {
            kitParams.setBundle((TemplateBundle) null);
        }

        this.view.getPageContext().put(GeckoResource.class, null);
        // Both refs are read here, after the wait, so whatever was stored in elementRef and
        // bundleRef while waiting is what gets rendered.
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
        return ((TemplateDeferredPreloadCoroutine) (Object) create(p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
