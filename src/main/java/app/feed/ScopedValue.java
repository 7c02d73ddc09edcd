package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.User;

import kotlin.jvm.functions.Function1;

/**
 * A value read from the provider behind a feed view each time it is resolved, so it follows the
 * provider's current feed and user.
 */
public final class ScopedValue<T> {
    public final Function1<? super Scope, ? extends T> getter;

    public ScopedValue(Function1<? super Scope, ? extends T> getter) {
        this.getter = getter;
    }

    public T resolve(FeedAwemeListView view) {
        AdAwemeProvider provider = (AdAwemeProvider) view.getAdProvider();
        return getter.invoke(new Scope(provider.getDataSource(), provider.getUser()));
    }

    /** What the getter reads: the provider's feed and the profile's user. */
    public static final class Scope {
        public final DataAdapter<Aweme, ?> feedModel;
        public final User profileUser;

        public Scope(DataAdapter<Aweme, ?> feedModel, User profileUser) {
            this.feedModel = feedModel;
            this.profileUser = profileUser;
        }
    }
}
