package app.feed;

import android.content.DialogInterface;

/**
 * The loading dialog of a contact invite (ContactInviteClickListener): cancelling it before the SMS
 * window opens withdraws the invite, so the row goes back to not invited and its stored invite time
 * is erased.
 */
public final class InviteDialogListener implements DialogInterface.OnCancelListener {
    public final ContactInviteViewHolder holder;
    public final ContactInviteItem contact;
    public final String contactKey;

    public InviteDialogListener(ContactInviteViewHolder holder, ContactInviteItem contact, String contactKey) {
        this.holder = holder;
        this.contact = contact;
        this.contactKey = contactKey;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        holder.setInvited(false, contact, contactKey);
    }
}
