package app.feed;

import android.view.ViewGroup;

import com.ss.android.ugc.aweme.profile.model.User;
import com.zhiliaoapp.musically.tg.R;

/**
 * Row of the nearby users list (NearbyViewHolderFactory): avatar, display name and user name of a
 * user, the row opening the user's profile. It uses the user row layout and binding of
 * UserRecommendViewHolder.
 */
public final class NearbyUserViewHolder extends AdCommentViewHolder {
   public final DraweeImageView avatarView = (DraweeImageView) itemView.findViewById(R.id.bn9);
   public final TuxTextView nameView = (TuxTextView) itemView.findViewById(R.id.cho);
   public final TuxTextView subtitleView = (TuxTextView) itemView.findViewById(R.id.cnx);

   public NearbyUserViewHolder(ViewGroup parent) {
      super(ThemedInflater.inflateWithTheme(parent, R.layout.vg));
   }

   @Override
   public final void bind(ItemComparable item) {
      User user = ((UserRelationItem) item).user;
      if (user == null) {
         return;
      }
      ImageLoader.loadUrlModel(avatarView, user.avatarThumb);
      nameView.setText(UserDisplayNameHelper.getDisplayName(user, true));
      subtitleView.setText(UserDisplayNameHelper.getDisplayName(user, false));
      itemView.setOnClickListener(new SharedViewClickDispatcher(user, 216));
   }
}
