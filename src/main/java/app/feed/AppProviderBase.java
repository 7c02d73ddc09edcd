/*
 * Base for providers that keep the Application they were built with and supply a ProviderFactory.
 */
package app.feed;

import android.app.Application;

public abstract class AppProviderBase {

    public final Application application;

    public AppProviderBase(Application app) {
        this.application = app;
    }

    public abstract ProviderFactory getFactory();
}
