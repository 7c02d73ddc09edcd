/*
 * Builds, on each call, a three-slot SchemaHandler array in match order: the Lynx handler, then
 * the runtime handler, then the SDUI kit view provider. routeSchema uses the first handler whose
 * container type matches the session.
 */
package app.feed;

import com.bytedance.hybrid.common.autoservice.ISDUIAPI;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProviderListFactory extends Lambda<SchemaHandler<? extends HybridContainer>[]> implements Function0<SchemaHandler<? extends HybridContainer>[]> {
    public ProviderListFactory() {
        super(0);
    }

    @Override
    public final SchemaHandler<? extends HybridContainer>[] invoke() {
        SchemaHandler<? extends HybridContainer>[] handlers = new SchemaHandler[3];
        handlers[0] = LynxRegistry.lynxHandler;
        handlers[1] = RuntimeRegistry.handler;
        ISDUIAPI isduiapi = ServiceLocator.get(ISDUIAPI.class);
        // This slot is null when no ISDUIAPI service is found.
        handlers[2] = isduiapi != null ? isduiapi.getSduiKitViewProvider() : null;
        return handlers;
    }
}
