/*
 * Supplies the invite-friends service, and each createInviteDelegate call returns a new
 * SharerController.
 */
package com.ss.android.ugc.aweme.relation.service;

import app.feed.AwemeLoader;
import app.feed.ProviderFallbackServiceLocator;

import com.ss.android.ugc.aweme.relation.spi.IInviteFriendsService;

import unnamed.SharerController;

public final class InviteFriendsService implements IInviteFriendsService {
  // Prefers a registered implementation, else falls back to a lazily created shared instance.
  public static final IInviteFriendsService getInstance() {
    Object serviceIfExists =
        ProviderFallbackServiceLocator.getServiceIfExists(IInviteFriendsService.class, false);
    // A registered provider is returned as it is, without touching the fallback field.
    if (serviceIfExists != null) {
      return (IInviteFriendsService) serviceIfExists;
    }
    // Double-checked creation: the class lock ensures only one fallback instance is stored, even
    // if several threads reach this point together.
    if (ProviderFallbackServiceLocator.inviteFriendsService == null) {
      synchronized (IInviteFriendsService.class) {
        if (ProviderFallbackServiceLocator.inviteFriendsService == null) {
          ProviderFallbackServiceLocator.inviteFriendsService =
              new InviteFriendsService();
        }
      }
    }
    return (InviteFriendsService) ProviderFallbackServiceLocator.inviteFriendsService;
  }

  @Override
  public AwemeLoader createInviteDelegate() {
    return new SharerController();
  }
}
