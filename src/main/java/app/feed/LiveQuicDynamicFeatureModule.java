/*
 * Declares the df_live_quic dynamic feature module with no dependencies and a null trigger list,
 * so it lists no install event and uses base-class behavior for everything else.
 */
package app.feed;

import java.util.List;

public final class LiveQuicDynamicFeatureModule extends EditSession {
    public LiveQuicDynamicFeatureModule(byte b) {
    }

    @Override
    public final String getName() {
        return "df_live_quic";
    }

    @Override
    public final List<EditSession> getDependencies() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final List<InstallTrigger> getTriggers() {
        return null;
    }

    public static final LazyFactoryValue moduleInfo = LazyFactory.create(StringTable.getArray(16));
}
