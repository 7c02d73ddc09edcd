package app.feed;

import java.util.Collections;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * A dynamic feature module that AppInitializer registers (through ServiceProviderU) and
 * DFServiceInitTask adds when its switch (SimpleLazyHolderH.lazyValue) is on; the one instance is
 * held by moduleInfo. It needs no other module and has no install triggers of its own.
 */
public final class ModuleProviderLq extends EditSession {
    public static final Lazy<ModuleProviderLq> moduleInfo = LazyKt.lazy(ModuleProviderLq::new);

    @Override
    public final String getName() {
        // As for ModuleProviderLp, which module this is cannot be read from the tree; the name
        // follows the class so that it is unique.
        return "df_lq";
    }

    @Override
    public final List<EditSession> getDependencies() {
        return Collections.emptyList();
    }
}
