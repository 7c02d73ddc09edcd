package app.feed;

import java.util.Collections;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * A dynamic feature module that AppInitializer registers (through ServiceProviderT) and
 * DFServiceInitTask adds when its switch (SyncAbTestFlagHolder.syncEnabled) is on; the one
 * instance is held by moduleInfo. It needs no other module and has no install triggers of its own.
 */
public final class ModuleProviderLp extends EditSession {
    public static final Lazy<ModuleProviderLp> moduleInfo = LazyKt.lazy(ModuleProviderLp::new);

    @Override
    public final String getName() {
        // Which module this is cannot be read from the tree (every module name used there already
        // has its class); as for ModuleProviderLn and ModuleProviderLj, the name follows the class
        // so that it is unique.
        return "df_lp";
    }

    @Override
    public final List<EditSession> getDependencies() {
        return Collections.emptyList();
    }
}
