/*
 * Contact invite row. bind fills the avatar, name and phone from the item's contact, keeps the
 * item's invite id, stores a dismiss task and then sets the button through applyState. applyState
 * chooses, by the item's selected flag, between an enabled invite button with a row click handler
 * and a disabled, unclickable invited state. setInvited flips that flag, redraws, and records or
 * erases the invite time in a key-value store under one key per account and contact.
 */
package app.feed;

import android.view.ViewGroup;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;
import com.zhiliaoapp.musically.tg.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContactInviteViewHolder extends AdCommentViewHolder {
   public Function0<Unit> onDismiss;
   /**
    * The store is created on the first getValue, so it is only opened when setInvited runs.
    */
   public final LazyValue keva$delegate = LazyFactory.create(IndexedLazyValueTable.getEntry(51));
   public final DraweeImageView avatarView = (DraweeImageView) itemView.findViewById(R.id.bn9);
   public final TuxTextView titleView = (TuxTextView) itemView.findViewById(R.id.cho);
   public final TuxTextView subtitleView = (TuxTextView) itemView.findViewById(R.id.cnx);
   public final ActionButton actionButton = (ActionButton) itemView.findViewById(R.id.c5s);
   public String inviteState = "";

   public ContactInviteViewHolder(ViewGroup parent) {
      super(ThemedInflater.inflateWithTheme(parent, R.layout.vh));
   }

   private void applyState(ContactInviteItem item) {
      ContactReadItem contact = item.contact;
      boolean invited = item.selected;
      int index = item.position;
      CharSequence lookupKey = contact.lookupKey;
      // A null or empty lookup key counts as no avatar; the flag travels into the click listener.
      boolean hasAvatar = !(lookupKey == null || lookupKey.length() == 0);
      if (!invited) {
         this.actionButton.setButtonVariant(0);
         this.actionButton.setText(R.string.dem);
         this.actionButton.setEnabled(true);
         this.itemView.setOnClickListener(new ContactInviteClickListener(this, hasAvatar, index, item, contact));
         return;
      }
      this.actionButton.setButtonVariant(1);
      this.actionButton.setText(R.string.den);
      this.actionButton.setEnabled(false);
      // Clearing the listener alone is not enough, because setting a listener earlier made the
      // view clickable; setClickable(false) turns that off as well.
      this.itemView.setOnClickListener(null);
      this.itemView.setClickable(false);
   }

   private Keva getKeva() {
      return (Keva) this.keva$delegate.getValue();
   }

   @Override
   public final void onRecycled() {
      Function0<Unit> function = this.onDismiss;
      if (function != null) {
         function.invoke();
      }
   }

   @Override
   public final void bind(ItemComparable item) {
      ContactInviteItem inviteItem = (ContactInviteItem) item;
      String state = inviteItem.inviteId;
      ContactReadItem contact = inviteItem.contact;
      int index = inviteItem.position;
      this.inviteState = state;
      CharSequence lookupKey = contact.lookupKey;
      boolean hasAvatar = !(lookupKey == null || lookupKey.length() == 0);
      // The lookup key itself is loaded as the image address. A null or empty key shows the
      // fallback drawable instead.
      if (hasAvatar) {
         ImageLoader.loadUrlDefault(this.avatarView, contact.lookupKey);
      } else {
         ImageLoader.postFallbackResource(this.avatarView, R.drawable.adl);
      }

      this.titleView.setText(contact.name);
      this.subtitleView.setText(contact.phone);
      this.onDismiss = new InviteCallback(this, hasAvatar, index, inviteItem);
      this.applyState(inviteItem);
   }

   public final void setInvited(boolean invited, ContactInviteItem item, String contactKey) {
      item.selected = invited;
      this.applyState(item);
      // Invitation times are stored per signed-in account
      String key = "contact_invited_" + AccountManager.getInstance().getCurrentUser() + contactKey;
      // Inviting stores the current time in milliseconds under the key, and un-inviting erases it,
      // so only invited contacts keep an entry.
      if (invited) {
         long currentTimeMillis = System.currentTimeMillis();
         this.getKeva().storeLong(key, currentTimeMillis);
         return;
      }
      this.getKeva().erase(key);
   }
}
