package com.ss.android.ugc.aweme.ad.feed.profile;

import app.feed.AdAwemeProvider;
import app.CommercePowerCard;
import app.UserProfileCard;
import app.feed.UserProfileCardRequest;

public interface ICommerceProfileService {
    CommercePowerCard getProfileCard(AdAwemeProvider adAwemeProvider);

    UserProfileCard getUserProfileCard(UserProfileCardRequest userProfileCardRequest);
}
