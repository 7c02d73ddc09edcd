/*
 * Supplies the profile ad service as a lazily created singleton and builds profile card objects on
 * request. getInstance prefers an implementation registered with the service locator. Otherwise it
 * creates one shared instance in a static field using double-checked locking. Each card method
 * wraps its argument in a new card, registers that card under every type ComponentRegistry.typesOf
 * reports for it, and returns it.
 */
package com.ss.android.ugc.aweme.ad.profile;

import app.feed.AdAwemeProvider;
import app.feed.FeedAwemeListView;
import app.feed.AdStatusView;
import app.feed.InnerFeedAdInserter;
import app.feed.SelectionCounts;
import app.feed.ServiceLocator;
import app.ComponentRegistry;
import app.feed.UserProfileCardRequest;

import com.ss.android.ugc.aweme.ad.feed.profile.ICommerceProfileService;

public final class CommerceProfileService implements ICommerceProfileService {
    public static ICommerceProfileService getInstance() {
        Object service = ServiceLocator.getService(ICommerceProfileService.class, false);
        if (service != null) {
            return (ICommerceProfileService) service;
        }
        // The second null check inside the lock stops two threads that both saw null from each
        // creating an instance.
        if (ServiceLocator.commerceProfileService == null) {
            synchronized (ICommerceProfileService.class) {
                if (ServiceLocator.commerceProfileService == null) {
                    ServiceLocator.commerceProfileService = new CommerceProfileService();
                }
            }
        }
        return (CommerceProfileService) ServiceLocator.commerceProfileService;
    }

    @Override
    public final FeedAwemeListView getProfileCard(AdAwemeProvider adAwemeProvider) {
        InnerFeedAdInserter profileCard = new InnerFeedAdInserter(adAwemeProvider);
        for (Class type : ComponentRegistry.typesOf(profileCard)) {
            ComponentRegistry.profileCardRegistry.register(type, profileCard);
        }
        return profileCard;
    }

    @Override
    public final AdStatusView getUserProfileCard(UserProfileCardRequest userProfileCardRequest) {
        SelectionCounts userProfileCard = new SelectionCounts(userProfileCardRequest);
        for (Class type : ComponentRegistry.typesOf(userProfileCard)) {
            ComponentRegistry.userProfileCardRegistry.register(type, userProfileCard);
        }
        return userProfileCard;
    }
}
