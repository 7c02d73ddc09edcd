/*
 * Works out which comment-page state applies to a video and writes it as a CommentPageStatus to
 * the view model's stateData, exactly once per call. The checks run in a fixed order. Video-level
 * blocks deny first: a missing status, an unplayable, deleted or prohibited video, cmtSwt, the
 * protection check, and the item setting. After those come the login state, then the author's
 * commentSetting and follow status, and last a private-video check.
 */
package app.feed

import com.ss.android.ugc.aweme.compliance.business.serviceimpl.ProtectionServiceImpl
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.profile.service.ProfileServiceImpl

/**
 * 点评论时计算评论页状态的
 *
 * 1.允许评论
 * 2.禁止评论
 * 3.请先登录
 * 4.仅关注
 */
class CommentPermissionChecker(val callback: CommentStateViewModel) {

    fun checkCommentPermission(aweme: Aweme) {
        val stateData = callback
        //检查能否评论
        val currentUser = ConfigCenter.INSTANCE.currentUser
        // A null status denies before any other field is read; the later branches rely on status
        // being non-null.
        val newStatus = if (aweme.status == null) {
            CommentPermissionDenied
        } else if (!aweme.canPlay || aweme.status.isDelete || aweme.status.isProhibited) {
            CommentPermissionDenied
        } else if (aweme.cmtSwt) {
            CommentPermissionDenied
        } else if (ProtectionServiceImpl.getInstance().checkAweme(aweme)) {
            CommentPermissionDenied
        } else if (aweme.itemCommentSetting != 0 || !aweme.status.allowComment) {
            CommentPermissionDenied
        } else {
            val author = aweme.author
            if (author == null) {
                CommentPermissionDenied
            } else if (currentUser == null && CommentLoginDelay.isLoginDelayEnabled()) {
                when (author.commentSetting) {
                    0 -> CommentPermissionLoginRequired
                    1, 3 -> CommentPermissionDenied
                    else -> CommentPermissionLoginRequired
                }
            } else if (currentUser == null) {
                CommentPermissionLoginRequired
            } else {
                val disAbleBySelf = currentUser.uid == author.uid
                //自己发的视频，评论设置以个人资料中的为准
                if (disAbleBySelf) {
                    // On the viewer's own video, the profile setting overwrites
                    // author.commentSetting on this aweme object, so later reads of the aweme see
                    // it. A null user from the service keeps the aweme's value.
                    val userFromService = ProfileServiceImpl.getInstance().getUser(false)
                    if (userFromService != null) {
                        author.commentSetting = userFromService.commentSetting
                    }
                }
                // Example: with setting 1, a viewer who is not the author and has followStatus 0
                // gets FollowsRequired, while followStatus 2 grants. Setting 3 denies, and unknown
                // values grant.
                val newStatusByCommentSetting = when (author.commentSetting) {
                    0 -> CommentPermissionGranted()
                    1 -> {
                        if (disAbleBySelf || author.followStatus == 2) {
                            CommentPermissionGranted()
                        } else {
                            CommentPermissionFollowsRequired
                        }
                    }
                    3 -> CommentPermissionDenied
                    else -> CommentPermissionGranted()
                }
                // Only a granted result is narrowed: a private video whose authorUid is the
                // viewer's own uid turns into OwnerRestricted.
                if (newStatusByCommentSetting is CommentPermissionGranted && aweme.isPrivate && aweme.authorUid == currentUser.uid) {
                    CommentPermissionOwnerRestricted
                } else {
                    newStatusByCommentSetting
                }
            }
        }
        stateData.stateData.value = CommentPageStatus(newStatus)
    }
}
