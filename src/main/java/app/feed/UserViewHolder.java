/*
 * Binds one user row: avatar thumbnail, display name, subtitle, verified badge, and a click
 * listener that passes the item to the adapter's callback. The views are found once, in field
 * initializers that run after the super constructor has inflated itemView.
 */
package app.feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.profile.model.User;
import com.zhiliaoapp.musically.tg.R;

public final class UserViewHolder extends RecyclerView.ViewHolder implements UserItemBinder {
    public final UserListAdapter adapter;
    public final DraweeImageView avatarView = ((DraweeImageView) this.itemView.findViewById(R.id.c5y));
    public final TuxTextView nameView = ((TuxTextView) this.itemView.findViewById(R.id.c60));
    public final TuxTextView subtitleView = ((TuxTextView) this.itemView.findViewById(R.id.c5z));
    public final ImageView verifiedIcon = ((ImageView) this.itemView.findViewById(R.id.c61));

    public UserViewHolder(UserListAdapter userListAdapter, ViewGroup viewGroup) {
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.a1w, viewGroup, false));
        this.adapter = userListAdapter;
    }

    @Override
    public final void bind(UserItem userItem) {
        User user = userItem.user;
        // A null user leaves the views as an earlier bind left them; only the click listener is
        // replaced.
        if (user != null) {
            UrlModel avatarThumb = user.avatarThumb;
            ImageLoader.loadUrlModelSized(this.avatarView, avatarThumb, -1, -1);
            this.nameView.setText(UserDisplayNameHelper.getDisplayName(user, true));
            TextView textView = this.subtitleView;
            // The subtitle source depends on the AB version check: unique id in version two,
            // nickname otherwise. A null value falls back to the unique id, then to empty text.
            // Example: version one with a null nickname and uniqueId "abc" shows "abc".
            String subtitle = AbVersionConfig.isVersionTwo() ? user.uniqueId : user.nickname;
            if (subtitle == null) {
                subtitle = user.uniqueId;
                if (subtitle == null) {
                    subtitle = "";
                }
            }
            textView.setText(subtitle);
            // Either a custom verification or an enterprise verification reason shows the badge.
            // The badge is hidden otherwise, so a recycled row does not keep it.
            if (TextChecks.INSTANCE.isNotEmpty(user.customVerify) || TextChecks.INSTANCE.isNotEmpty(user.enterpriseVerifyReason)) {
                this.verifiedIcon.setVisibility(View.VISIBLE);
            } else {
                this.verifiedIcon.setVisibility(View.GONE);
            }
        }
        // A new listener is set on each bind so clicks carry the item bound now.
        this.itemView.setOnClickListener(new UserItemClickListener(this, userItem));
    }
}
