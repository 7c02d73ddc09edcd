/*
 * Supplies the current aweme, its user and the backing data source, reports loading, and receives
 * awemes updated at a list position.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.User;

public interface AdAwemeProvider {
    boolean isLoading();

    Aweme getAweme();

    DataAdapter<Aweme, ?> getDataSource();

    User getUser();

    void onAwemeUpdated(Aweme aweme, int position);
}
