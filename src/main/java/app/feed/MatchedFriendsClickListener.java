/*
 * Handles a tap on a video cover in CardLayout. It publishes the card user's matched-friend video
 * list to BigCardFeedModel.cachedAwemeList, reports a cover-click event, calls
 * RecCardNegativeStore.recordNegativeAction(false), and opens DetailActivity for the tapped video.
 */
package app.feed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.DetailActivity;
import com.ss.android.ugc.aweme.profile.model.MatchedFriendStruct;
import com.ss.android.ugc.aweme.relation.RecBigCardUser;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

import org.json.JSONObject;

public final class MatchedFriendsClickListener implements android.view.View.OnClickListener {
    public CardLayout owner;
    public Aweme aweme;
    public int position;

    public MatchedFriendsClickListener(CardLayout cardLayout, Aweme aweme, int position) {
        this.owner = cardLayout;
        this.aweme = aweme;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        try {
            MatchedFriendStruct matchedFriendStruct = this.owner.user != null ? this.owner.user.matchedFriendStruct : null;
            // Overwritten on every tap. It becomes null when the card has no user, no
            // matched-friend data or no list.
            BigCardFeedModel.cachedAwemeList = matchedFriendStruct != null ? matchedFriendStruct.awemeList : null;
            RecBigCardUser recBigCardUser = this.owner.user;
            MatchedFriendStruct friendStruct = recBigCardUser != null ? recBigCardUser.matchedFriendStruct : null;
            List<Aweme> awemeList;
            int size;
            if (friendStruct != null && (awemeList = friendStruct.awemeList) != null) {
                size = awemeList.size();
            } else {
                size = 0;
            }
            // No event is reported without a user. Example: a list of three videos reports
            // video_cover_num as "3", and a missing list reports "0".
            if (recBigCardUser != null) {
                String valueOf = String.valueOf(size);
                Map coverParams = CapacityMath.mapOf(new Pair("video_cover_num", valueOf));
                HomepageEventReporter.report(CoverClickScene.INSTANCE, HotCardHelperKt.buildHotCard(recBigCardUser, null, coverParams, "homepage_hot"));
            }
            RecCardNegativeStore.recordNegativeAction(false);
            Context context = this.owner.getContext();
            Intent intent = new Intent(this.owner.getContext(), DetailActivity.class);
            // Extras are type rec_big_card, the video id, a JSON string holding the author's
            // secUid, and the position as text, such as "2" for position 2.
            intent.putExtra("type", "rec_big_card");
            intent.putExtra("id", this.aweme.aid);
            JSONObject jSONObject = new JSONObject();
            // Needs a non-null author; JSONObject.put may throw the checked JSONException.
            jSONObject.put("sec_user_id", this.aweme.author.secUid);
            intent.putExtra("extra", jSONObject.toString());
            intent.putExtra("position", String.valueOf(this.position));
            context.startActivity(intent);
        } catch (Throwable throwable) {
            // Any exception from the steps above leaves onClick as the original throwable, so the
            // activity is not started.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions such as JSONException without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
