package app.feed;

import java.util.Collections;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The dynamic feature module "df_ssa_feature": the SSA feature module (ReportRegionInfoTask asks CommandDispatcher whether it is there). AppInitializer
 * registers the one instance held by moduleInfo; it needs no other module and has no install
 * triggers of its own.
 */
public final class ModuleProviderLo extends EditSession {
    public static final Lazy<ModuleProviderLo> moduleInfo = LazyKt.lazy(ModuleProviderLo::new);

    @Override
    public final String getName() {
        return "df_ssa_feature";
    }

    @Override
    public final List<EditSession> getDependencies() {
        return Collections.emptyList();
    }
}
