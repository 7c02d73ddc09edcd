/*
 * Handles a click on a relation button by first notifying its optional callback and then acting on
 * the shown user's follow status.
 */
package com.ss.android.ugc.aweme.relation.follow;

import app.feed.IMServiceFacade;
import app.feed.InviteListener;
import app.feed.UserConfirmListener;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.profile.model.User;
import com.zhiliaoapp.musically.tg.R;

import kotlin.jvm.functions.Function2;

public final class RelationButtonClickListener implements View.OnClickListener {
  public InviteListener button;

  public RelationButtonClickListener(InviteListener button) {
    super();
    this.button = button;
  }

  @Override
  public final void onClick(View view) {
    // The callback fires before any status check, even when the user is null.
    InviteListener relationButton = this.button;
    Function2 callback = relationButton.clickCallback;
    if (callback != null) {
      callback.invoke(relationButton.user, relationButton.actionType);
    }
    User user = relationButton.user;
    if (user != null) {
      int followStatus = user.getFollowStatus();
      // Status 0 calls handleFollow with false and 1 calls it with true; 2 opens a chat or
      // follows, 4 shows a two-item dialog, and any other value does nothing.
      if (followStatus != 0) {
        if (followStatus != 1) {
          if (followStatus != 2) {
            if (followStatus == 4) {
              // The item chosen in the dialog is handled by UserConfirmListener, which gets both
              // the button and the user.
              String[] items =
                  {
                    relationButton.getContext().getString(R.string.cls),
                    relationButton.getContext().getString(R.string.cln)
                  };
              Context context = relationButton.getContext();
              new AlertDialog.Builder(context)
                  .setItems(items, new UserConfirmListener(relationButton, user)).create().show();
              return;
            }
            return;
          }
          String actionType = relationButton.actionType;
          // If an action type is set, status 2 starts a chat that carries that type; if none is
          // set, it falls back to handleFollow(user, true).
          if (actionType != null) {
            IMServiceFacade.INSTANCE.getService().startChat(null, user, relationButton.chatParams,
                null, null, actionType);
            // A "say hi" button turns into a plain message button once used.
            if (actionType.equals("sayhi")) {
              relationButton.actionType = "message";
              relationButton.setText(R.string.cn7);
            }
          } else {
            relationButton.handleFollow(user, true);
          }
        } else {
          relationButton.handleFollow(user, true);
        }
      } else {
        relationButton.handleFollow(user, false);
      }
    }
  }
}
