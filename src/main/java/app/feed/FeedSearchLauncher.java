/*
 * Opens FeedSearchActivity with fields copied from SearchParams into intent extras, then starts a
 * search session for the group id.
 */
package app.feed;

import android.content.Context;
import android.content.Intent;

import com.ss.android.ugc.aweme.main.homepage.FeedSearchActivity;

public final class FeedSearchLauncher {
    /**
     * params must not be null even when context is null, because params.groupId is read at the
     * end.
     */
    public static void launchSearch(Context context, SearchParams params){
        Intent intent;
        // With a null context no activity starts, but the search session still begins.
        if (context != null) {
            intent = new Intent(context, FeedSearchActivity.class);

            intent.putExtra("enter_from", params.enterFrom);
            String searchHint = params.searchHint;
            // searchHint and backUpUrl are added only when non-null; the other string fields are
            // put even when null.
            if (searchHint != null) {

                intent.putExtra("search_hint", searchHint);
            }
            intent.putExtra("use_rs_top1_query", params.useRsTop1Query);


            intent.putExtra("enter_method", params.enterMethod);

            intent.putExtra("group_id", params.groupId);
            // is_from_outside is always "0" from this path.
            intent.putExtra("is_from_outside", "0");

            intent.putExtra("impr_id", params.imprId);
            intent.putExtra("tab_name", params.tabName);

            intent.putExtra("destination", params.destination);

            intent.putExtra("is_from_video", params.isFromVideo);
            intent.putExtra("search_type", params.searchType);
            intent.putExtra("firstKeyword", params.firstKeyword);

            intent.putExtra("tag_id", params.tagId);

            String backUpUrl = params.backUpUrl;
            if (backUpUrl != null) {

                intent.putExtra("back_up_url", backUpUrl);
            }

            intent.putExtra("close_enter_anim", params.closeEnterAnim);
            intent.putExtra("search_enter_way", params.searchEnterWay);
            intent.putExtra("click_start_time", params.clickStartTime);
            // Every extra has to be set before this call, which hands the intent off.
            context.startActivity(intent);
        }
        // Runs after startActivity and outside the null check, so it runs on every call.
        SearchSessionTracker.startSession(params.groupId);
    }
}
