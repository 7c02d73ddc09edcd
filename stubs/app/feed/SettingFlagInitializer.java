package app.feed;

import kotlin.jvm.functions.Function0;

/**
 * Plain stand-in for the settings-server flag behind CodecFeatureFlags.settingFlag: its key appears
 * nowhere in the tree, so it answers the absent state (off).
 */
public final class SettingFlagInitializer implements Function0<Boolean> {
    @Override
    public Boolean invoke() {
        return false;
    }
}
