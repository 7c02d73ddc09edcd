package app.feed;

import com.ss.android.ugc.aweme.simkit.ISimKitConfig;

public final class DefaultSimKitConfig {
    public ISimKitConfig simKitConfig;

    /**
     * The byte argument is ignored; simKitConfig stays null until assigned.
     */
    public DefaultSimKitConfig(byte b) {
    }
}
