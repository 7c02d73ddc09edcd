/*
 * Handles a tap on the author name when ViewClickThrottle.isRapidClick(view, 1200) is false. It
 * broadcasts title_clicked, gives ad items to AdEventReporter first, asks the feed list view to
 * show items, and then logs the enter_personal_detail event with ids and request data. When
 * AdHelper.isAdFakeAuthor is true for an item that is not an ad, a toast is shown instead.
 */
package app.feed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.ss.android.ugc.aweme.compliance.business.serviceimpl.ProtectionServiceImpl;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.profile.model.MatchedFriendStruct;
import com.ss.android.ugc.aweme.profile.model.User;
import com.zhiliaoapp.musically.tg.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Handles a click on the author name and reports the enter_personal_detail event.
 */
public final class PersonalDetailClickHandler {

    static {
        LazyFactory.register(StringTable.get(731));
    }

    /**
     * enterMethod supplies impr_id, request_id and log_pb; eventName supplies enter_from and
     * decides whether relation_type or music_id is added; eventType and parms go only to
     * showAwemes.
     */
    public static void handleClick(
        View view,
        Aweme aweme,
        String eventType,
        String enterMethod,
        Map<String, ? extends Aweme> parms,
        FeedListView mFeedListView,
        String eventName
    ) {
        if (!ViewClickThrottle.isRapidClick(view, 1200L)) {
            AppEventCenter.INSTANCE.isMainThread()
                    .dispatchEvent(new KeyValuePair("title_clicked", null));

            if (!AdHelper.isAdFakeAuthor(aweme) || aweme.isAd()) {

                if (aweme.isAd()) {
                    Context context = view.getContext();
                    // If the ad reporter handles the click, showAwemes and the event are skipped;
                    // a null context passes null instead of an activity.
                    if (AdEventReporter.tryHandleClick(aweme, context != null ? ContextUtils.getActivity(context) : null)) {
                        return;
                    }
                }

                // With no list view, only the event is logged.
                if (mFeedListView != null) {
                    mFeedListView.showAwemes(parms, eventType);
                }

                Map<String, String> eventParams = new LinkedHashMap();
                eventParams.put("enter_method", "click_name");

                String groupId = aweme.aid;
                // Null ids are logged as empty strings; author_id and to_user_id both come from
                // getAuthorUid.
                eventParams.put("group_id", groupId == null ? "" : groupId);
                String authorId = aweme.getAuthorUid();
                eventParams.put("author_id", authorId == null ? "" : authorId);
                String toUserId = aweme.getAuthorUid();
                eventParams.put("to_user_id", toUserId == null ? "" : toUserId);
                eventParams.put("log_pb", ImprIdJson.buildImprIdJson(enterMethod));
                eventParams.put("impr_id", enterMethod);
                eventParams.put("request_id", enterMethod);
                eventParams.put("enter_from", eventName);

                Map<String, String> enterParams = ProtectionServiceImpl.getInstance().getExtraEventParams();
                // The extra params are added after the fixed fields, so a same-named key replaces
                // one set above; relation_type and music_id come later and win over them.
                eventParams.putAll(enterParams);

                if (TextUtils.equals(eventName, "homepage_hot")) {
                    String relationType;
                    // relationType keeps the friend relation only when author, matchedFriendStruct
                    // and relationType are all non-null; any null in that chain gives an empty
                    // string.
                    label48: {
                        User author = aweme.author;
                        if (author != null) {
                            MatchedFriendStruct matchedFriend = author.matchedFriendStruct;
                            if (matchedFriend != null) {
                                relationType = matchedFriend.relationType;
                                if (relationType != null) {
                                    break label48;
                                }
                            }
                        }
                        relationType = "";
                    }
                    eventParams.put("relation_type", relationType);
                }

                if (TextUtils.equals(eventName, "single_song")) {

                    Music music = aweme.music;
                    String musicId = "";
                    // A null music leaves music_id empty; otherwise the id's string form is
                    // logged.
                    if (music != null && (musicId = String.valueOf(music.id)) == null) {
                        musicId = "";
                    }
                    eventParams.put("music_id", musicId);
                }

                AppLogEventTracker.logMap("enter_personal_detail", eventParams);
            } else {
                // Reached only for the fake-author, non-ad case; nothing is logged then.
                ViewToast toast = new ViewToast(view);
                toast.setText(R.string.ce6);
                toast.show();
            }
        }
    }
}
