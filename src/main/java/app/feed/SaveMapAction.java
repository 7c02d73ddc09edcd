/*
 * Defers a call to DnsResultInjectStep.injectDnsResult, passing the captured value and whatever
 * map mapRef holds at invoke time.
 */
package app.feed;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SaveMapAction extends Lambda implements Function0 {
    public long value;
    public ObjectRef mapRef;

    public SaveMapAction(long value, ObjectRef mapRef) {
        super(0);
        this.value = value;
        this.mapRef = mapRef;
    }

    @Override
    public final Object invoke() {
        // The element is read only now, so a map assigned to mapRef after construction is the one
        // used; a non-HashMap element fails the cast.
        DnsResultInjectStep.injectDnsResult(value, (HashMap) mapRef.element);
        return Unit.INSTANCE;
    }
}
