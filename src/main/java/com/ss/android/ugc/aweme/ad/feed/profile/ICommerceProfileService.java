/*
 * Contract that returns ad profile card views, one built from an aweme provider and one from a
 * user profile card request.
 */
package com.ss.android.ugc.aweme.ad.feed.profile;

import app.feed.AdAwemeProvider;
import app.feed.AdStatusView;
import app.feed.FeedAwemeListView;
import app.feed.UserProfileCardRequest;

public interface ICommerceProfileService {
    FeedAwemeListView getProfileCard(AdAwemeProvider adAwemeProvider);

    AdStatusView getUserProfileCard(UserProfileCardRequest userProfileCardRequest);
}
