/*
 * Supplies the beta service: getInstance prefers a service the locator already has and otherwise
 * lazily creates one shared BetaServiceImpl. Both config getters return a fresh task whose run
 * does nothing.
 */
package com.ss.android.ugc.aweme;

import app.feed.LegoTask;
import app.feed.ProviderFallbackServiceLocator;

import com.ss.android.ugc.aweme.language.IBetaService;

public final class BetaServiceImpl implements IBetaService {
    public static IBetaService getInstance() {
        // The locator result wins; the fallback singleton is built with double-checked locking on
        // the interface class, so concurrent first calls create it once.
        Object service = ProviderFallbackServiceLocator.getService(IBetaService.class, false);
        if (service != null) {
            return (IBetaService) service;
        }
        if (ProviderFallbackServiceLocator.betaInstance == null) {
            synchronized (IBetaService.class) {
                if (ProviderFallbackServiceLocator.betaInstance == null) {
                    ProviderFallbackServiceLocator.betaInstance = new BetaServiceImpl();
                }
            }
        }
        return (BetaServiceImpl) ProviderFallbackServiceLocator.betaInstance;
    }

    @Override
    public final LegoTask getBetaConfig() {
        // Each call returns a new EmptyLegoTask instance, not a shared one.
        return new EmptyLegoTask();
    }

    @Override
    public final LegoTask getBetaDefaultConfig() {
        return new ApmEmptyInitTask();
    }
}
