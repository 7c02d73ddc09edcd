/*
 * Coroutine body that marks the view as in the template-bundle pre-decode phase and then waits for
 * deferredDecode to finish. It is a two-state machine: state 0 runs on first entry and may suspend
 * on await, and state 1 runs when the coroutine is resumed; the awaited value is not used.
 */
package app.feed;

import kotlinx.coroutines.Deferred;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Kotlin coroutine for template pre-decode
public final class TemplateDecodeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int state;
    public LynxKitView view;
    public Deferred<Object> deferredDecode;
    public AnimatorRef<TemplateSource> templateRef;
    public ResourceSession loadParams;
    public AnimatorRef<GeckoResource> elementRef;
    public TimestampRecord instance;
    public boolean sync;
    public String sourceUrl;
    public long startTime;

    public TemplateDecodeCoroutine(
            LynxKitView view,
            Deferred<Object> deferredDecode,
            AnimatorRef<TemplateSource> templateRef,
            ResourceSession loadParams,
            AnimatorRef<GeckoResource> elementRef,
            TimestampRecord instance,
            boolean sync,
            String sourceUrl,
            long startTime,
            Continuation<? super TemplateDecodeCoroutine> mk) {
        // Arity 2 matches the two arguments of invoke; mk receives the final result once the body
        // completes.
        super(2, (Continuation) mk);
        this.view = view;
        this.deferredDecode = deferredDecode;
        this.templateRef = templateRef;
        this.loadParams = loadParams;
        this.elementRef = elementRef;
        this.instance = instance;
        this.sync = sync;
        this.sourceUrl = sourceUrl;
        this.startTime = startTime;
    }

    /**
     * Copies every captured value into a fresh instance whose state starts at 0; the obj argument
     * is ignored.
     */
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> mk) {
        return (Continuation<Unit>) (Continuation) new TemplateDecodeCoroutine(
                this.view,
                this.deferredDecode,
                this.templateRef,
                this.loadParams,
                this.elementRef,
                this.instance,
                this.sync,
                this.sourceUrl,
                this.startTime,
                (Continuation) mk);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspendMarker = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (state) {
            case 0:
                ErrorLogger.checkResult(result);
                this.view.setLoadType(LynxPhase.TEMPLATE_BUNDLE_PRE_DECODE);
                Deferred<Object> deferred = this.deferredDecode;
                // The state is set before awaiting so that, if await suspends, the resumed call
                // enters case 1 instead of setting the phase again.
                this.state = 1;
                // await returns the suspend marker while the decode is not done; returning it
                // hands control back, and this same object is later resumed through invokeSuspend.
                if (deferred.await(this) == suspendMarker) {
                    return suspendMarker;
                }
                break;

            case 1:
                ErrorLogger.checkResult(result);
                break;

            default:
                // Any state other than 0 or 1 is rejected.
                throw new IllegalStateException("");
        }

        return Unit.INSTANCE;
    }

    /**
     * p1 is ignored; a fresh copy is built with p2 as its completion and started with Unit, so
     * each invoke runs apart from this instance's state.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((TemplateDecodeCoroutine) (Object) create(p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
