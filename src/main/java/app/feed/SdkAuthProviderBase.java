package app.feed;

import android.app.Application;

/**
 * Base of a third-party sign-in whose platform SDK must be set up before use: it keeps the
 * sign-in settings (app id and mode), and initSdk sets the SDK up. K is the sign-in result type
 * of the platform.
 */
public abstract class SdkAuthProviderBase<K> {
    public final VkSession session;

    public SdkAuthProviderBase(Application application, VkSession session) {
        this.session = session;
    }

    /** Sets the platform SDK up; called before the first sign-in. */
    public abstract void initSdk();
}
