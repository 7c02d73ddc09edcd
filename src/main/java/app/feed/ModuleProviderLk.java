package app.feed;

import java.util.Collections;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The dynamic feature module "df_editor": the editor module (AabCamChecker.MODULE_NAME, AbstractInstallListener's "df_editor" branch). AppInitializer
 * registers the one instance held by moduleInfo; it needs no other module and has no install
 * triggers of its own.
 */
public final class ModuleProviderLk extends EditSession {
    public static final Lazy<ModuleProviderLk> moduleInfo = LazyKt.lazy(ModuleProviderLk::new);

    @Override
    public final String getName() {
        return "df_editor";
    }

    @Override
    public final List<EditSession> getDependencies() {
        return Collections.emptyList();
    }
}
