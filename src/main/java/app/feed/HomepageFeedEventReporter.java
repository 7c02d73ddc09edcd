/*
 * Reports follow-related homepage events for an aweme's author and builds the parameter maps they
 * carry. The send methods skip awemes without an author. Otherwise they pass a FollowParams from
 * buildUserParams to HomepageEventReporter with a card, show or recommend event type. The shared
 * static state is the enterFrom and defaultEnterFrom strings, read by both builders, and the
 * reportedAids set behind isAlreadyReported.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;
import com.ss.android.ugc.aweme.profile.model.MatchedFriendStruct;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Reports homepage feed events
public final class HomepageFeedEventReporter {

   /**
    * Insertion-ordered aids already reported. It gains each new aid and is not cleared in this
    * class.
    */
   public static final Set<String> reportedAids = new LinkedHashSet<>();

   public static String defaultEnterFrom = "homepage_hot";
   /**
    * Read at call time by both builders, so a change affects later events only.
    */
   public static String enterFrom = "homepage_hot";

   public static void sendCardEvent(Aweme aweme, CardStyle cardStyle) {
      User author = aweme.author;
      if (author == null) {
         return;
      }
      FollowParams params = buildUserParams(author, cardStyle, EmptyMap.INSTANCE);
      HomepageEventReporter.report(CardEventType.INSTANCE, params);
   }

   /**
    * Uses recType when it is non-blank, otherwise falls back to relationType. onMatch runs only
    * when one of them is non-blank, so an author without a matched friend struct never triggers
    * it.
    */
   public static void runIfRecommended(Aweme aweme, Function0<Unit> onMatch) {
      User author = aweme.author;
      String recType = null;
      if (author != null) {
         MatchedFriendStruct mfs = author.matchedFriendStruct;
         if (mfs != null) {
            recType = mfs.recType;
         }
      }
      if (recType == null || StringUtils.isBlank((CharSequence) recType)) {
         User author2 = aweme.author;
         if (author2 != null) {
            MatchedFriendStruct mfs2 = author2.matchedFriendStruct;
            if (mfs2 != null) {
               recType = mfs2.relationType;
            }
         }
         if (recType == null || StringUtils.isBlank((CharSequence) recType)) {
            return;
         }
      }
      onMatch.invoke();
   }

   /**
    * Checks and records in one step. The first call for an aid adds it and returns false, and
    * every later call for that aid returns true. The aweme must be non-null.
    */
   public static boolean isAlreadyReported(Aweme awm) {
      Set<String> reported = reportedAids;
      String aid = awm.aid;
      if (reported.contains(aid)) {
         return true;
      }
      String aid2 = awm.aid;
      reported.add(aid2);
      return false;
   }

   public static void sendShowEvent(Aweme aweme) {
      User author = aweme.author;
      if (author == null) {
         return;
      }
      FollowParams params = buildUserParams(author, null, EmptyMap.INSTANCE);
      HomepageEventReporter.report(ShowEventType.INSTANCE, params);
   }

   public static void sendRecommendEvent(Aweme awm) {
      User author = awm.author;
      if (author == null) {
         return;
      }
      FollowParams params = buildUserParams(author, null, EmptyMap.INSTANCE);
      HomepageEventReporter.report(RecommendEventType.INSTANCE, params);
   }

   /**
    * Missing author fields are passed as null under ParamPolicy.DEFAULT. fans_count is the
    * follower count as text, and homepage_user_id comes from AccountManager rather than the
    * delegate used in buildUserParams.
    */
   public static Map<String, String> buildEventParams(Aweme aweme) {
      User author = aweme.author;
      EventParams params = new EventParams();
      params.put("enter_from", enterFrom);
      params.put("scene_type", "item");
      String recType = null;
      if (author != null) {
         MatchedFriendStruct mfs = author.matchedFriendStruct;
         if (mfs != null) {
            recType = mfs.recType;
         }
      }
      params.put("rec_type", recType, ParamPolicy.DEFAULT);
      String relationType = null;
      if (author != null) {
         MatchedFriendStruct mfs2 = author.matchedFriendStruct;
         if (mfs2 != null) {
            relationType = mfs2.relationType;
         }
      }
      params.put("relation_type", relationType, ParamPolicy.DEFAULT);
      String uid = null;
      if (author != null) {
         uid = author.getUid();
      }
      params.put("to_user_id", uid, ParamPolicy.DEFAULT);
      String fanCount = null;
      if (author != null) {
         fanCount = String.valueOf(author.followerCount);
      }
      params.put("fans_count", fanCount, ParamPolicy.DEFAULT);
      String reqId = null;
      User author2 = aweme.author;
      if (author2 != null) {
         reqId = author2.requestId;
      }
      params.put("req_id", reqId, ParamPolicy.DEFAULT);
      params.put("homepage_user_id", AccountManager.getInstance().getUid(), ParamPolicy.DEFAULT);
      return params.map;
   }

   /**
    * The base map holds fans_count and homepage_user_id, the latter empty when the delegate has no
    * uid. extraParams is applied afterwards, so its entries replace those two keys. A null style
    * or style value leaves the card value empty.
    */
   public static FollowParams buildUserParams(User user, CardStyle cardStyle, Map<String, String> extraParams) {
      String fansCount = String.valueOf(user.followerCount);
      Pair[] pairs = new Pair[2];
      Pair fansPair = new Pair("fans_count", fansCount);
      pairs[0] = fansPair;
      String userId = AccountServiceDelegate.instance.getUid();
      String empty = "";
      Pair userIdPair = new Pair("homepage_user_id", userId == null ? empty : userId);
      pairs[1] = userIdPair;
      Map mapOf = MapUtils.mutableMapOf(pairs);
      mapOf.putAll(extraParams);
      String enterFromValue = enterFrom;
      String ccValue = empty;
      if (cardStyle != null) {
         String value = cardStyle.value;
         if (value != null) {
            ccValue = value;
         }
      }
      String defaultEnter = defaultEnterFrom;
      FollowParams followParams = new FollowParams(user, "item", enterFromValue, ccValue, null, null, null, null, defaultEnter, mapOf, 240);
      return followParams;
   }
}
