/*
 * Returns the settings holder as the login delegate and hands out one shared service instance.
 * getInstance prefers an implementation the service locator already has and only falls back to a
 * lazily created instance kept in a static field on the locator.
 */
package com.ss.android.ugc.aweme.login;

public final class TPLoginServiceImpl implements TPLoginService {
    @Override // com.ss.android.ugc.aweme.login.TPLoginService
    public final app.feed.BindPromptManager getLoginDelegate() {
        return app.feed.SettingsHolderProvider.getSettingsHolder();
    }

    public static TPLoginService getInstance() {
        Object localService = app.feed.ProviderFallbackServiceLocator.getService(TPLoginService.class, false);
        if (localService != null) {
            return (TPLoginService) localService;
        }
        // Double-checked locking: the second null test inside the lock stops two threads from both
        // creating and storing an instance.
        if (app.feed.ProviderFallbackServiceLocator.loginServiceInstance == null) {
            synchronized (TPLoginService.class) {
                if (app.feed.ProviderFallbackServiceLocator.loginServiceInstance == null) {
                    app.feed.ProviderFallbackServiceLocator.loginServiceInstance = new TPLoginServiceImpl();
                }
            }
        }
        return (TPLoginServiceImpl) app.feed.ProviderFallbackServiceLocator.loginServiceInstance;
    }
}
