/*
 * Recommended user row. bind shows the user's avatar, display name with a verification mark, and a
 * second name form. It passes the user to the card view, refreshes the card, and sets the row and
 * card click actions. A dismiss action is stored on each bind and runs when the row is recycled.
 */
package app.feed;

import android.view.ViewGroup;

import com.ss.android.ugc.aweme.profile.model.User;
import com.zhiliaoapp.musically.tg.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UserRecommendViewHolder extends AdCommentViewHolder {
   public Function0<Unit> onDismiss;
   public final DraweeImageView avatarView = (DraweeImageView) itemView.findViewById(R.id.bn9);
   public final TuxTextView nameView = (TuxTextView) itemView.findViewById(R.id.cho);
   public final TuxTextView subtitleView = (TuxTextView) itemView.findViewById(R.id.cnx);
   public final InviteListener cardView = (InviteListener) itemView.findViewById(R.id.c1d);

   public UserRecommendViewHolder(ViewGroup parent) {
      super(ThemedInflater.inflateWithTheme(parent, R.layout.vg));
   }

   @Override
   public final void onRecycled() {
      // onDismiss is not cleared after it runs; the next bind replaces it.
      Function0<Unit> function = onDismiss;
      if (function != null) {
         function.invoke();
      }
   }

   @Override
   public final void bind(ItemComparable item) {
      UserRelationItem relationItem = (UserRelationItem) item;
      User user = relationItem.user;
      ImageLoader.loadUrlModel(avatarView, user.avatarThumb);
      nameView.setText(UserDisplayNameHelper.getDisplayName(user, true));
      TextDrawableHelper.setupTextDrawable(itemView.getContext(), user.customVerify, user.enterpriseVerifyReason, nameView);
      subtitleView.setText(UserDisplayNameHelper.getDisplayName(user, false));
      InviteListener card = cardView;
      card.user = user != null ? user.clone() : null;
      // refresh runs after the user is set, so the card draws from the newly bound user.
      card.refresh();
      onDismiss = new UserRelationAction(this, user, relationItem, 3);
      itemView.setOnClickListener(new SharedViewClickDispatcher(user, 216));
      cardView.actionListener = new UserClickAction(user, 0);
   }
}
