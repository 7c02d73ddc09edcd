/*
 * Service contract exposing one factory method for an invite delegate.
 */
package com.ss.android.ugc.aweme.relation.spi;

import app.feed.AwemeLoader;

public interface IInviteFriendsService {
  AwemeLoader createInviteDelegate();
}
