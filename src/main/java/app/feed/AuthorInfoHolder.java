/*
 * Binds the author row of a feed item: the author name in the title, a "time ago" label, a
 * photo-mode badge and an action view. setAweme computes a flag that is true unless the item is
 * playable, not deleted and not the INVALID_AWEME sentinel; that flag hides the action view and
 * leaves the title text untouched. onHiddenChanged then toggles the title, time and badge
 * together, and the two follow-status setters write into the bound author model.
 */
package app.feed;


import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.viewholder.BaseViewHolder;
import com.ss.android.ugc.aweme.profile.model.FollowStatus;
import com.ss.android.ugc.aweme.profile.model.User;
import com.zhiliaoapp.musically.tg.R;

import java.util.Collections;
import java.util.List;

public final class AuthorInfoHolder extends BaseFeedViewHolder {
    public BaseViewHolder holder;
    public View actionView;
    public TuxTextView timeView;
    public View photoModeView;
    public TextView titleView;
    public View itemView;
    public Aweme aweme;
    public boolean isCompact;

    public AuthorInfoHolder(BaseViewHolder holder, boolean isCompact) {
        super(holder);
        this.holder = holder;
        this.isCompact = isCompact;
        itemView = holder.getView();
        timeView = itemView.findViewById(R.id.czf);
        titleView = itemView.findViewById(R.id.title);
        actionView = itemView.findViewById(R.id.d1l);
        photoModeView = itemView.findViewById(R.id.c8y);
    }

    private void updatePhotoModeVisibility(boolean isCurrent) {
        Aweme aweme = this.aweme;
        // Visible only when the caller passes true, an item is bound, it is in photo mode and the
        // feature is enabled; 0 is VISIBLE, 8 is GONE.
        photoModeView.setVisibility(isCurrent
                && aweme != null
                && aweme.isPhotoMode()
                && PhotoModeHelper.isPhotoModeEnabled() ? 0 : 8);
    }

    /**
     * Does nothing when no item or no author is bound.
     */
    public void applyFollowStatus(FollowStatus followStatus) {
        final User author = (this.aweme != null) ? this.aweme.author : null;
        if (author != null) {
            author.setFollowStatus(followStatus.followStatus);
        }
    }

    @Override
    public List<View> getVisibleViews() {
        return Collections.singletonList(actionView);
    }

    @Override
    public void onHiddenChanged(boolean isCurrent) {
        // The time label is touched only for items that pass isVisibleTo, while the title and
        // badge are toggled for every item; passing true hides all three.
        if (AwemeVisibilityHelper.isVisibleTo(this.aweme)) {
            final View timeTextView = timeView;
            // Sets visibility only when the current GONE state differs from the request; e.g. a
            // visible label with isCurrent true gives false != true, so it becomes GONE.
            if ((timeTextView.getVisibility() == View.GONE) != isCurrent && timeTextView != null) {
                timeTextView.setVisibility(isCurrent ? 8 : 0);
            }
        }
        titleView.setVisibility(isCurrent ? 8 : 0);
        updatePhotoModeVisibility(!isCurrent);
    }

    @Override
    public void setAweme(Aweme aweme) {
        Long timestamp;
        User author;
        String name;
        this.aweme = aweme;
        author = aweme.author;
        // Stays true unless the item is playable and not deleted, and even then becomes true again
        // when it equals INVALID_AWEME.
        boolean flag = true;

        if (aweme.canPlay && !aweme.isDelete()) {
            flag = aweme.equals(AwemePlayUtils.INVALID_AWEME);
        }

        // Alpha and text size are applied again on every bind.
        ViewAlpha.apply(this.titleView, 0.75f);
        this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
        // 4 is TEXT_DIRECTION_RTL and 3 is TEXT_DIRECTION_LTR, matched to the context's layout
        // direction.
        if (RtlUtils.isContextRtl(itemView.getContext())) {
            this.timeView.setTextDirection(4);
        } else {
            this.timeView.setTextDirection(3);
        }

        String clickInfo = "";
        String timeAgo = null;
        if (author != null) {
            if (!flag) {
                // Because && binds tighter than ||, the nickname is used when compact with a
                // friend recommendation on version 1, or on version 2, or when the region check
                // passes; otherwise the display id is used.
                if (isCompact && FriendRecommendHelper.hasFriendRecommend(aweme)
                        && AbVersionConfig.getVersion() == 1
                        || AbVersionConfig.getVersion() == 2 || RegionHelper.isInRegion()) {
                    name = author.nickname;
                } else {
                    name = UserIdHelper.getUserDisplayId(author);
                }
                // A null from either source becomes empty, so only the flagged case reaches the
                // setter below with null and keeps the title's previous text.
                if (name == null) {
                    name = "";
                }
            } else {
                name = null;
            }
        } else {
            // With no author the title is cleared to an empty string.
            name = "";
        }

        // clickInfo stays empty when there is no provider or it returns null; the click listener
        // receives it either way.
        AwemeInfoProvider provider = getComponent(AwemeInfoProvider.class);
        if (provider != null) {
            String info = provider.getInfo(aweme.aid);
            if (info != null) {
                clickInfo = info;
            }
        }

        // The drawable is cleared first so setupTextDrawable can add the verification badge from a
        // clean state.
        TouchAreaViewUtils.setDrawable(titleView, null);
        titleView.setOnClickListener(new AwemeClickListener(this, aweme, clickInfo));
        if (name != null) {
            ActivityUtils.setText(titleView, name);
        }
        if (author != null) {
            TextDrawableHelper.setupTextDrawable(itemView.getContext(), author.customVerify,
                    author.enterpriseVerifyReason, titleView);
        }
        if (flag) {
            actionView.setVisibility(View.GONE);
        } else {
            actionView.setVisibility(View.VISIBLE);
        }
        if (AwemeVisibilityHelper.isVisibleTo(this.aweme)) {
            timestamp = aweme.createTime;
            // Only positive creation times produce a label; e.g. 90 seconds becomes 90000 ms
            // before formatting.
            if (timestamp.longValue() > 0L) {
                if (author != null) {
                    author.getFollowStatus();
                }
                // Compact rows never show the time label.
                if (!isCompact && timestamp != null) {
                    // createTime is in seconds
                    long _timestamp = timestamp.longValue() * 1000L;
                    Context context = itemView.getContext();
                    timeAgo = TimeAgoFormatter.getTimeAgo(context, _timestamp);
                }
            }
        }
        // With a label, it gets a middle-dot prefix and the title loses its bottom padding;
        // without one, bottom padding is set equal to top padding.
        if (!TextUtils.isEmpty(timeAgo)) {
            timeAgo = "\u00b7 " + timeAgo;
            this.titleView.setPadding(0, this.titleView.getPaddingTop(), 0, 0);
            this.timeView.setText(timeAgo);
            this.timeView.setVisibility(View.VISIBLE);
        } else {
            this.titleView.setPadding(0, this.titleView.getPaddingTop(), 0,
                    this.titleView.getPaddingTop());
            this.timeView.setVisibility(View.GONE);
        }
        // Binding always evaluates the badge as if the row were current.
        updatePhotoModeVisibility(true);
    }

    /**
     * Same as applyFollowStatus but takes the raw int code.
     */
    public void setFollowStatus(int followStatus) {
        User author = (this.aweme != null) ? this.aweme.author : null;
        if (author != null) {
            author.setFollowStatus(followStatus);
        }
    }
}
