/*
 * Extends SdkAuthProviderBase with an initSdk that returns early when the o.LCCII flag reads true.
 * Otherwise it passes the session app id, then the application context, to o.L.
 */
package app.feed;

import android.app.Application;

import com.facebook.o;

public class AppInitViewModel<K> extends SdkAuthProviderBase<K> {
    public Application application;

    public AppInitViewModel(Application application, VkSession vkSession) {
        super(application, vkSession);
        this.application = application;
    }

    // Initializes the SDK once; init failures are only rethrown in debug builds.
    @Override
    public final void initSdk() {
        if(o.LCCII.get()) {
            return;
        } else {
            o.L(super.session.appId);

            // Only this second call sits inside the try; the app id call above is outside it, so
            // anything it throws goes straight to the caller.
            try {
                o.L(application.getApplicationContext());
            } catch (SdkInitException e) {
                if(AppEnvironmentHolder.isDebuggable) {
                    throw e;
                }
            }
        }
    }
}
