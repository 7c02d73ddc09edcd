/*
 * Gives a detail fragment's ad logic access to the current aweme, user and data source, each
 * resolved on demand through the fragment's route resolver. onAwemeUpdated inserts an aweme into
 * the resolved model's list at an index. It then pushes the model's items into the fragment's
 * pager adapter, but only when the model is a profile feed fetcher.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class FeedAwemeDelegate implements AdAwemeProvider {
    public String authorUid;
    public FeedDetailFragment fragment;

    public FeedAwemeDelegate(FeedDetailFragment feedDetailFragment, String str) {
        this.fragment = feedDetailFragment;
        this.authorUid = str;
    }

    @Override
    public final void onAwemeUpdated(Aweme aweme, int i) {
        DataAdapter model = this.fragment.getRouteResolver().resolveRoute();
        // A null list is replaced by a new local list, so an insert into it does not reach the
        // model.
        List list = model.getItems();
        if (list == null) {
            list = new ArrayList<>();
        }
        // An index equal to the size appends. For example, with size 3 the indexes 0 to 3 are
        // accepted, and any other index skips the insert without error.
        if (i >= 0 && i <= list.size()) {
            list.add(i, aweme);
            list.size();
            for (Object listener : model.listeners) {
            }
        }
        FeedPagerAdapter feedPagerAdapter = this.fragment.feedAdapter;
        DataAdapter source = this.fragment.getRouteResolver().resolveRoute();
        if (!(source instanceof ProfileFeedFetcher)) {
            source = null;
        }
        // Any other model type sends null to the adapter.
        feedPagerAdapter.setAwemes(source != null ? source.getItems() : null);
    }

    @Override
    public final boolean isLoading() {
        // Returns true only when authorUid is the current user's id, as UserIdHelper decides.
        return UserIdHelper.isCurrentUser(this.authorUid);
    }

    @Override
    public final User getUser() {
        // The cached user comes first; otherwise it falls back to the current aweme's author, or
        // null if there is neither.
        User user = ConfigBucketUserCache.getCachedUser(this.authorUid).getFirst();
        if (user == null) {
            Aweme currentAweme = this.fragment.getCurrentAweme();
            if (currentAweme != null) {
                return currentAweme.author;
            }
            return null;
        }
        return user;
    }

    @Override
    public final Aweme getAweme() {
        return this.fragment.getCurrentAweme();
    }

    @Override
    public final DataAdapter<Aweme, ?> getDataSource() {
        DataAdapter model = this.fragment.getRouteResolver().resolveRoute();
        // Throws NullPointerException with an empty message when no model resolves.
        Objects.requireNonNull(model, "");
        return model;
    }
}
