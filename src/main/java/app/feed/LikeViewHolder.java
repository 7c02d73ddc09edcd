package app.feed;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.ss.android.ugc.aweme.profile.model.User;
import com.zhiliaoapp.musically.tg.R;

/**
 * The comment list's row for a user to mention (CommentMentionItem, registered in
 * CommentHolderRegistry): the same user row as UserViewHolder (layout a1w), showing the user's
 * avatar, display name, the uniqueId or nickname below it, and the verified badge.
 */
public final class LikeViewHolder extends AdCommentViewHolder {
    public final DraweeImageView avatarView;
    public final TuxTextView nameView;
    public final TuxTextView subtitleView;
    public final ImageView verifiedIcon;

    public LikeViewHolder(ViewGroup viewGroup) {
        super(ThemedInflater.inflateWithTheme(viewGroup, R.layout.a1w));
        this.avatarView = itemView.findViewById(R.id.c5y);
        this.nameView = itemView.findViewById(R.id.c60);
        this.subtitleView = itemView.findViewById(R.id.c5z);
        this.verifiedIcon = itemView.findViewById(R.id.c61);
    }

    @Override
    public void bind(ItemComparable obj) {
        User user = ((CommentMentionItem) obj).user;
        if (user == null) {
            return;
        }
        ImageLoader.loadUrlModelSized(avatarView, user.avatarThumb, -1, -1);
        nameView.setText(UserDisplayNameHelper.getDisplayName(user, true));
        // As in UserViewHolder: uniqueId in version two, nickname otherwise, never null.
        String subtitle = AbVersionConfig.isVersionTwo() ? user.uniqueId : user.nickname;
        if (subtitle == null) {
            subtitle = user.uniqueId != null ? user.uniqueId : "";
        }
        subtitleView.setText(subtitle);
        boolean verified = TextChecks.INSTANCE.isNotEmpty(user.customVerify)
                || TextChecks.INSTANCE.isNotEmpty(user.enterpriseVerifyReason);
        verifiedIcon.setVisibility(verified ? 0 : 8);
    }
}
