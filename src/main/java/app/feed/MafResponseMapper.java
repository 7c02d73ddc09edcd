/*
 * Task continuation that turns a MAFListResp into plain nested maps. Each RecUser becomes a map of
 * ids, names, follow fields, friend count and avatars, plus a matched_friend map. That map nests
 * mutual_struct, with its user_list of mutual-user maps, and external_recommend_reason. The list
 * of user maps goes into an outer map together with next_page_token, has_more and log_pb. The
 * continuation returns null when the task has no result, when the response has no users list, or
 * when mapping any user throws.
 */
package app.feed;

import com.ss.android.ugc.aweme.friends.model.MAFListResp;
import com.ss.android.ugc.aweme.friends.model.MutualStruct;
import com.ss.android.ugc.aweme.friends.model.MutualUser;
import com.ss.android.ugc.aweme.friends.model.RecUser;
import com.ss.android.ugc.aweme.profile.model.ExternalRecommendReasonStruct;
import com.ss.android.ugc.aweme.profile.model.MatchedFriendStruct;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class MafResponseMapper<TTaskResult, TContinuationResult> implements TaskContinuation {
    public static final MafResponseMapper INSTANCE = new MafResponseMapper<>();

    @Override
    public final Object then(TaskExecutor task) {
        // The result is cast directly; a null response skips all work and the continuation returns
        // null.
        MAFListResp resp = (MAFListResp) task.getResult();
        Map result = null;
        if (resp != null) {
            List createUsers;
            try {
                // Read inside the try, so any failure while walking the users is caught below.
                Iterable<RecUser> recUsers = resp.users;
                if (recUsers != null) {
                    List<Map> userMaps = new ArrayList<>(CollectionSizeHintUtils.sizeOrDefault(recUsers, 10));
                    // Serialize each recommended user into a map
                    for (RecUser user : recUsers) {
                        // Slots 0–6 hold scalar fields now; slots 7–9 are filled after the nested
                        // maps are built further down.
                        Pair[] userPairs = new Pair[10];
                        userPairs[0] = new Pair<>("uid", user.getUid());
                        userPairs[1] = new Pair<>("sec_uid", user.secUid);
                        userPairs[2] = new Pair<>("nickname", user.nickname);
                        userPairs[3] = new Pair<>("username", user.uniqueId);
                        userPairs[4] = new Pair<>("follow_status", user.followStatus);
                        userPairs[5] = new Pair<>("follower_status", user.followerStatus);
                        userPairs[6] = new Pair<>("friend_count", user.friendCount);

                        // May be null; every field read from it then becomes a null value, but the
                        // matched_friend map and both nested maps are still built.
                        MatchedFriendStruct matchedFriendStruct = user.matchedFriendStruct;
                        Pair[] matchedPairs = new Pair[5];
                        matchedPairs[0] = new Pair<>("recommend_reason",
                                matchedFriendStruct != null ? matchedFriendStruct.recommendReason : null);
                        matchedPairs[1] = new Pair<>("relationType",
                                matchedFriendStruct != null ? matchedFriendStruct.relationType : null);
                        matchedPairs[2] = new Pair<>("rec_type",
                                matchedFriendStruct != null ? matchedFriendStruct.recType : null);

                        MutualStruct mutualStruct = matchedFriendStruct != null ? matchedFriendStruct.mutualStruct : null;
                        Pair[] mutualPairs = new Pair[3];
                        mutualPairs[0] = new Pair<>("mutual_type", mutualStruct != null ? mutualStruct.mutualType : null);
                        mutualPairs[1] = new Pair<>("total", mutualStruct != null ? mutualStruct.total : null);
                        // user_list stays null unless a mutual user list exists; an empty list
                        // yields an empty list of maps, not null.
                        List mutualUsers = null;
                        if (mutualStruct != null && mutualStruct.userList != null) {
                            Iterable<MutualUser> userList = mutualStruct.userList;
                            List<Map> mutualUserMaps = new ArrayList<>(CollectionSizeHintUtils.sizeOrDefault(userList, 10));
                            for (MutualUser mutualUser : userList) {
                                // A null element in the mutual list does not fail: its fields
                                // become null and UrlModelMapper receives null avatars.
                                Pair[] mutualUserPairs = new Pair[4];
                                mutualUserPairs[0] = new Pair<>("sec_uid", mutualUser != null ? mutualUser.secUid : null);
                                mutualUserPairs[1] = new Pair<>("nickname", mutualUser != null ? mutualUser.nickname : null);
                                mutualUserPairs[2] = new Pair<>("avatar_medium",
                                        UrlModelMapper.toPayloadMap(mutualUser != null ? mutualUser.avatarMedium : null));
                                mutualUserPairs[3] = new Pair<>("avatar_thumb",
                                        UrlModelMapper.toPayloadMap(mutualUser != null ? mutualUser.avatarThumb : null));
                                mutualUserMaps.add(MapUtils.mapOf(mutualUserPairs));
                            }
                            mutualUsers = mutualUserMaps;
                        }
                        mutualPairs[2] = new Pair<>("user_list", mutualUsers);
                        matchedPairs[3] = new Pair<>("mutual_struct", MapUtils.mapOf(mutualPairs));

                        ExternalRecommendReasonStruct externalReason =
                                matchedFriendStruct != null ? matchedFriendStruct.externalRecommendReasonStruct : null;
                        Pair[] externalPairs = new Pair[3];
                        externalPairs[0] = new Pair<>("reason", externalReason != null ? externalReason.reason : null);
                        externalPairs[1] = new Pair<>("hashed_phone_number",
                                externalReason != null ? externalReason.hashedPhoneNumber : null);
                        externalPairs[2] = new Pair<>("external_username",
                                externalReason != null ? externalReason.externalUsername : null);
                        matchedPairs[4] = new Pair<>("external_recommend_reason", MapUtils.mapOf(externalPairs));

                        userPairs[7] = new Pair<>("matched_friend", MapUtils.mapOf(matchedPairs));
                        userPairs[8] = new Pair<>("avatar_300x300", UrlModelMapper.toPayloadMap(user.avatar300));
                        userPairs[9] = new Pair<>("avatar_thumb", UrlModelMapper.toPayloadMap(user.avatarThumb));
                        userMaps.add(MapUtils.mapOf(userPairs));
                    }

                    createUsers = userMaps;
                } else {
                    createUsers = null;
                }
            } catch (Exception e) {
                // One failing user, such as a null entry in resp.users that fails at
                // user.getUid(), discards the whole list. The page then yields null rather than
                // partial users.
                createUsers = null;
            }

            // Without a users list no map is produced, so the paging fields are dropped as well.
            if (createUsers != null) {
                Pair[] respPairs = new Pair[4];
                respPairs[0] = new Pair<>("users", createUsers);
                respPairs[1] = new Pair<>("next_page_token", resp.nextPageToken);
                respPairs[2] = new Pair<>("has_more", resp.hasMore);

                Object logPb = resp.logPb;
                if (logPb == null) {
                    // A missing log_pb is replaced by an empty string, so this pair carries a
                    // non-null value into hashMapOfNonNull.
                    logPb = "";
                }
                respPairs[3] = new Pair<>("log_pb", logPb);

                // Only this outer map uses hashMapOfNonNull; the user and nested maps are built
                // with mapOf.
                result = MapUtils.hashMapOfNonNull(respPairs);
            }
        }
        return result;
    }
}
