package app.feed;

import java.util.Collections;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * A dynamic feature module that AppInitializer registers (through ServiceProviderW) and
 * DFServiceInitTask adds first, whatever its switches say; the one instance is held by moduleInfo.
 * It needs no other module and has no install triggers of its own.
 */
public final class ModuleProviderLs extends EditSession {
    public static final Lazy<ModuleProviderLs> moduleInfo = LazyKt.lazy(ModuleProviderLs::new);

    @Override
    public final String getName() {
        // As for ModuleProviderLn, ModuleProviderLp and ModuleProviderLq, which module this is
        // cannot be read from the tree; the name follows the class so that it is unique.
        return "df_ls";
    }

    @Override
    public final List<EditSession> getDependencies() {
        return Collections.emptyList();
    }
}
