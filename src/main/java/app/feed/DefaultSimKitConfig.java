package app.feed;

import com.ss.android.ugc.aweme.simkit.ISimKitConfig;

public final class DefaultSimKitConfig {
    public ISimKitConfig config;

    /**
     * The byte argument is ignored; config stays null until assigned.
     */
    public DefaultSimKitConfig(byte b) {
    }
}
