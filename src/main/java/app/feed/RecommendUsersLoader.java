package app.feed;

import android.content.Context;

/**
 * Made by InviteFriendsActivity.onCreate for its recommended-users view model, the activity and
 * the page name, just before the first refresh; the activity does not keep it. What it set up
 * beyond that is not known, so it only holds what it was given.
 */
public final class RecommendUsersLoader {
    public final RecommendUsersViewModel viewModel;
    public final Context context;
    public final String pageName;

    public RecommendUsersLoader(RecommendUsersViewModel viewModel, Context context, String pageName) {
        this.viewModel = viewModel;
        this.context = context;
        this.pageName = pageName;
    }
}
