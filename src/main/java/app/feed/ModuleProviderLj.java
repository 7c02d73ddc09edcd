package app.feed;

import java.util.Collections;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * A dynamic feature module that AppInitializer registers (through ServiceProviderQ, with the live
 * QUIC module, while CommonMonitorModuleFeatureGate is on) and DFServiceInitTask adds while LooperLoggingFeatureGate is on; the
 * one instance is held by moduleInfo. It needs no other module and has no install triggers of its
 * own.
 */
public final class ModuleProviderLj extends EditSession {
    public static final Lazy<ModuleProviderLj> moduleInfo = LazyKt.lazy(ModuleProviderLj::new);

    @Override
    public final String getName() {
        // Which module this is cannot be read from the tree (every module name used there already
        // has its class); as for ModuleProviderLn, the name follows the class so that it is unique.
        return "df_lj";
    }

    @Override
    public final List<EditSession> getDependencies() {
        return Collections.emptyList();
    }
}
