/*
 * Declares the df_recorder dynamic feature module, whose alias matches its name, with a null
 * dependency list and install triggers on leaving the feed or when the main activity stops. Its
 * install and not-installed callbacks keep the base behavior and add one CreativeToolLog line
 * each.
 */
package app.feed;

import java.util.List;

public final class RecorderDynamicFeatureModule extends EditSession {
    public RecorderDynamicFeatureModule(byte b) {
    }

    @Override
    public final String getName() {
        return "df_recorder";
    }

    @Override
    public final String getAlias() {
        return "df_recorder";
    }

    @Override
    public final List<EditSession> getDependencies() {
        return null;
    }

    @Override
    public final List<InstallTrigger> getTriggers() {
        return MutableListUtils.asList(new InstallTrigger[]{InstallTrigger.LEAVE_FEED, InstallTrigger.MAIN_ACTIVITY_STOP});
    }

    @Override
    public final void onInstalled() {
        // The base handling runs first, so the log line is written only after it returns.
        super.onInstalled();
        CreativeToolLog.info("CreativeBytevc1DFModule, downloaded, bind real");
    }

    @Override
    public final void onNotInstalled() {
        super.onNotInstalled();
        CreativeToolLog.info("CreativeBytevc1DFModule, not downloaded, bind default");
    }

    public static final LazyFactoryValue moduleInfo = LazyFactory.create(StringTable.getArray(7));
}
