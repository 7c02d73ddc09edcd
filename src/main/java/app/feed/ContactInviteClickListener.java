/*
 * Handles a tap on a contact invite row: it logs the click, shows a loading dialog, starts an SMS
 * invite through AppLinkHelper, then marks the row invited.
 */
package app.feed;

import Y.MetadataEventCallable;

import android.content.Context;
import android.view.View;

public final class ContactInviteClickListener implements View.OnClickListener {
  public ContactInviteViewHolder viewHolder;
  public boolean enabled;
  public int index;
  public ContactInviteItem contact;
  public ContactReadItem config;

  public ContactInviteClickListener(ContactInviteViewHolder holder, boolean enabled, int index, ContactInviteItem contact, ContactReadItem config) {
    this.viewHolder = holder;
    this.enabled = enabled;
    this.index = index;
    this.contact = contact;
    this.config = config;
  }

  public final void onClick(View view) {
    // The log task goes to the tracker's executor, so the dialog work below does not wait for it.
    TaskExecutor.submit(new MetadataEventCallable(this.contact.inviteId, this.enabled, this.index, 1), AppLogEventTracker.getExecutor(), null);
    ContactInviteViewHolder holder = this.viewHolder;
    ContactInviteItem contact = this.contact;
    // The config's phone value is passed as the from argument to the dialog listener, the SMS task
    // and setInvited.
    String from = this.config.phone;
    Context ctx = holder.itemView.getContext();
    InviteDialogListener listener = new InviteDialogListener(holder, contact, from);
    LoadingDialog dialog = new LoadingDialog(ctx, listener);
    dialog.show();
    DialogTask openWindowTask = new DialogTask(dialog, 110);
    DialogTask openWindowCallback = new DialogTask(dialog, 111);
    AppLinkHelper.open(SharePlatform.SMS, new SmsInviteTask(openWindowCallback, from, openWindowTask), IndexedLazyValueTable.getArray(141));
    // Runs as soon as AppLinkHelper.open returns, without waiting on any result from the dialog
    // tasks.
    holder.setInvited(true, contact, from);
  }
}
