package app.feed;

import java.util.Collections;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * A dynamic feature module that AppInitializer registers (through ServiceProviderS) and
 * DFServiceInitTask adds when its switch (SimpleLazyHolderG) is on; the one instance is held by
 * moduleInfo. It needs no other module and has no install triggers of its own.
 */
public final class ModuleProviderLn extends EditSession {
    public static final Lazy<ModuleProviderLn> moduleInfo = LazyKt.lazy(ModuleProviderLn::new);

    @Override
    public final String getName() {
        // Which module this is cannot be read from the tree (every module name used there already
        // has its class); the name follows the class so that it is unique.
        return "df_ln";
    }

    @Override
    public final List<EditSession> getDependencies() {
        return Collections.emptyList();
    }
}
