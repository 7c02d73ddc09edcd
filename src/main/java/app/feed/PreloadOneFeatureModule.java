/*
 * Declares the df_preload_1 dynamic feature module with null dependency and trigger lists and only
 * the default constructor, leaving every install decision to the base class.
 */
package app.feed;

import java.util.List;

public final class PreloadOneFeatureModule extends EditSession {
    @Override
    public final String getName() {
        return "df_preload_1";
    }

    @Override
    public final List<EditSession> getDependencies() {
        return null;
    }

    @Override
    public final List<InstallTrigger> getTriggers() {
        return null;
    }

    public static final LazyFactoryValue moduleInfo = LazyFactory.create(StringTable.getArray(10));
}
