/*
 * Feed view holder for a friends entry view that is built once and cached. getView creates a
 * FriendsEntryView on first use and, when the suggestion mode setting is nonzero, removes its
 * divider and zeroes the bottom margin of eventSender. onAttach loads a resolved suggested-friends
 * URL into eventSender once per view, enables or disables refresh based on itemCount, and starts
 * the StatusCallback loading state. onDetach undoes each attach change: it re-enables refresh,
 * clears the unit callback and stops loading.
 */
package com.ss.android.ugc.aweme.friends.viewholder;

import common.AppSettings2;
import app.feed.FriendsEntryView;
import app.feed.FeedContext;
import app.feed.UrlKey;
import app.feed.LynxUrlResolver;
import app.feed.RefreshEnabledCallback;
import app.feed.UnitCallback;
import common.StatusCallback;
import app.feed.LazyInitializer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.viewholder.BaseViewHolder;

import java.util.Objects;

public final class FriendsViewHolder extends BaseViewHolder {

    /**
     * Cached by getView and null until getView first runs; onAttach skips the URL load while it is
     * null.
     */
    public FriendsEntryView friendsView;

    /**
     * How many items the friends entry shows; onAttach turns the entry's callback off while there
     * are some. Nothing in the app sets it, so it stays 0.
     */
    public int itemCount;

    public FriendsViewHolder(FeedContext frameworkContext) {
        super(frameworkContext);
    }

    /**
     * Shared lookup so that onAttach and onDetach reach the same StatusCallback component; it may
     * return null, and both callers check for that.
     */
    private final StatusCallback getSuggestionModule() {
        return this.getComponent(StatusCallback.class);
    }

    @Override
    public final View getView() {
        FriendsEntryView view = this.friendsView;
        if (view == null) {
            Context context = this.context.getContext();
            view = new FriendsEntryView(context);

            // With mode 0 the divider and margin stay as FriendsEntryView built them; any other
            // value removes the divider.
            if (AppSettings2.state.suggestion.mode != 0) {
                view.removeView(view.divider);
                ViewGroup.LayoutParams layoutParams = view.eventSender.getLayoutParams();
                // Throws NullPointerException with an empty message if eventSender has no layout
                // params, and the cast then requires FrameLayout.LayoutParams or throws
                // ClassCastException.
                Objects.requireNonNull(layoutParams, "");
                ((FrameLayout.LayoutParams) layoutParams).bottomMargin = 0;
            }

            this.friendsView = view;
        }
        return view;
    }

    @Override
    public final void bind(Aweme feedItem, int position) {
        super.bind(feedItem, position);
    }

    @Override
    public final void onAttach(BaseViewHolder lastHolder, int scrollY) {
        super.onAttach(lastHolder, scrollY);
        FriendsEntryView view = this.friendsView;
        // The loaded flag lives on the cached view, so the URL is loaded on the first attach only;
        // later attaches of the same holder skip it.
        if (view != null && !view.loaded) {
            view.eventSender.load(LynxUrlResolver.INSTANCE.resolveUrl(UrlKey.FRIENDS_TAB_SUGGESTED), null, null, null, false);
            view.loaded = true;
        }
        // A positive count only turns refresh off; otherwise refresh is turned on and a
        // LazyInitializer is installed as the unit callback, which onDetach later replaces with
        // null.
        if (this.itemCount > 0) {
            RefreshEnabledCallback callback = this.getComponent(RefreshEnabledCallback.class);
            if (callback != null) {
                callback.onResult(false);
            }
        } else {
            RefreshEnabledCallback callback = this.getComponent(RefreshEnabledCallback.class);
            if (callback != null) {
                callback.onResult(true);
            }
            UnitCallback unitCallback = this.getComponent(UnitCallback.class);
            if (unitCallback != null) {
                unitCallback.setCallback(new LazyInitializer(this, 0x182));
            }
        }

        // Loading is set on every attach whatever the count, and onDetach sets it back to false.
        StatusCallback statusCallback = this.getSuggestionModule();
        if (statusCallback != null) {
            statusCallback.setLoading(true);
        }

    }

    @Override
    public final void onDetach() {
        super.onDetach();

        // Refresh is re-enabled on detach even if attach left it disabled, so a positive itemCount
        // cannot keep refresh off after the holder leaves.
        RefreshEnabledCallback callback = this.getComponent(RefreshEnabledCallback.class);
        if (callback != null) {
            callback.onResult(true);
        }

        UnitCallback unitCallback = this.getComponent(UnitCallback.class);
        if (unitCallback != null) {
            unitCallback.setCallback(null);
        }

        StatusCallback statusCallback = this.getSuggestionModule();
        if (statusCallback != null) {
            statusCallback.setLoading(false);
        }
    }
}
