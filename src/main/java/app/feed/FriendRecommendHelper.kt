/*
 * Picks the friend-recommendation text and decides whether a follow hint shows for a feed item,
 * using the author's matched-friend struct. getFriendRecommendReason prefers an external reason
 * whose template is filled with an external username or with a contact name found by hashed phone
 * number. A filled reason is cached on the external struct, so later calls return it at once.
 * Otherwise the struct's own recommendReason is used. shouldShowFollowHint runs its checks in
 * order: session and ownership, per-aid flags, the follow-type setting, then follow status.
 */
@file:JvmName("FriendRecommendHelper")

package app.feed

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.profile.model.MatchedFriendStruct

/**
 * Gives null when the aweme has no author.
 */
fun getMatchedFriendStruct(aweme: Aweme) = aweme.author?.matchedFriendStruct

/** Whether the struct lists at least one mutual friend. */
fun hasMutualFriends(struct: MatchedFriendStruct?): Boolean = struct?.mutualStruct?.userList?.isNotEmpty() == true

/**
 * Recommendation text: a cached or formatted external reason when available,
 * otherwise the struct's own recommend reason.
 */
fun getFriendRecommendReason(struct: MatchedFriendStruct?): String? {
    if (struct == null) return null

    val externalRecommendReason = struct.externalRecommendReasonStruct
    if (externalRecommendReason != null) {
        if (externalRecommendReason.hasExternalReason()) {
            // A stored cacheReason wins over everything below, so after the first fill, later
            // changes to the username or contacts are not reflected.
            if (externalRecommendReason.cacheReason != null) {
                return externalRecommendReason.cacheReason
            }
            val reasonTemplate = externalRecommendReason.reasonTemplate ?: return struct.recommendReason

            // A template with no %s placeholder is returned as is and never cached.
            if (!reasonTemplate.contains("%s", false)) return reasonTemplate

            val externalName = externalRecommendReason.externalUsername
            if (externalName != null && externalName.isNotEmpty()) {
                // For example, template "Friend: %s" with username "Ann" caches and returns
                // "Friend: Ann".
                externalRecommendReason.cacheReason = String.format(reasonTemplate, externalName)
                return externalRecommendReason.cacheReason
            } else {
                val recommendUsers = ProfileRecommendHelper.getSettings().itemsMap

                val hashedPhoneNumber = externalRecommendReason.hashedPhoneNumber

                if (hashedPhoneNumber != null && hashedPhoneNumber.isNotEmpty()) {

                    // Contact entries from settings are keyed by hashed phone number, so only an
                    // exact hash match finds a name.
                    val contactInfo = recommendUsers[hashedPhoneNumber]

                    val name = contactInfo?.name

                    // A contact name is used only when NameValidator accepts it; a rejected or
                    // missing name falls back to recommendReason without caching anything.
                    if (NameValidator.isValid(name)) {
                        externalRecommendReason.cacheReason = String.format(reasonTemplate, name)
                        return externalRecommendReason.cacheReason
                    } else {
                        return struct.recommendReason
                    }
                } else {
                    return struct.recommendReason
                }
            }
        }
    }
    return struct.recommendReason
}

fun hasFriendRecommend(aweme: Aweme): Boolean {
    val struct = aweme.author?.matchedFriendStruct
    // A null struct yields a null reason, which counts as empty.
    return hasMutualFriends(struct) || !struct?.let { getFriendRecommendReason(it) }.isNullOrEmpty()
}

fun shouldShowFollowHint(aweme: Aweme?): Boolean {
    val uid = UserSession.currentUid()
    // No hint without a signed-in uid or on the viewer's own item.
    if (aweme == null || uid.isNullOrEmpty() || uid == aweme.authorUid) return false
    val aid = aweme.aid
    // An aid flagged true in AwemeFlagStore suppresses the hint.
    if (aid != null && AwemeFlagStore.flaggedAids[aid] == true) {
        return false
    }
    // The follow-type value comes from FollowTypeSetting or the layered config key
    // "fyp_follow_type" (default 0), depending on the device flag; 0 from either source disables
    // the hint.
    if (DeviceCapability.isEnabledFlag()) {
        if (FollowTypeSetting.value == 0) return false
    } else {
        LayeredConfigManager.getInstance()
        if (LayeredConfigManager.getInt(
                true, "fyp_follow_type", 0
            ) == 0
        ) return false
    }
    val author = aweme.author
    // Only authors with followStatus 0 qualify, and then either a mutual struct or any hybrid
    // label is enough.
    if (author != null && author.followStatus == 0) {
        val r = author.matchedFriendStruct
        if (r != null && r.mutualStruct != null) return true
        val l = aweme.hybridLabels
        if (!l.isNullOrEmpty()) return true
        return false
    }
    return false
}
