package com.ss.android.ugc.aweme.relation.service;

import app.feed.AwemeLoader;
import app.feed.ServiceLocator5;

import com.ss.android.ugc.aweme.relation.spi.IInviteFriendsService;

import unnamed.SharerController;

public final class InviteFriendsService implements IInviteFriendsService {
  // Prefers a registered implementation, else falls back to a lazily created shared instance.
  public static final IInviteFriendsService getInstance() {
    // A registered implementation always wins over the shared fallback instance.
    Object serviceIfExists =
        ServiceLocator5.getServiceIfExists(IInviteFriendsService.class, false);
    if (serviceIfExists != null) {
      return (IInviteFriendsService) serviceIfExists;
    }
    // Double-checked creation under the interface's class lock, so at most one fallback instance
    // is built.
    if (ServiceLocator5.inviteFriendsService == null) {
      synchronized (IInviteFriendsService.class) {
        if (ServiceLocator5.inviteFriendsService == null) {
          ServiceLocator5.inviteFriendsService =
              new InviteFriendsService();
        }
      }
    }
    return (InviteFriendsService) ServiceLocator5.inviteFriendsService;
  }

  @Override
  public AwemeLoader createInviteDelegate() {
    // Each call returns a new SharerController.
    return new SharerController();
  }
}
