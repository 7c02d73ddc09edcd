/*
 * Binds a recommended user into the shared user-card views: the avatar, the name with its
 * verification drawable, a status line and a follow button. The status line shows either mutual
 * friends or a recommendation reason. While attached to a window, the holder is registered with
 * FollowManager, and onEventValue updates the bound user and its button when a follow status for
 * the same uid arrives. Taps go through ClickDebouncer to onDebouncedClick, where the menu view
 * toggles follow through the callback. An Int payload lets onBind refresh only the avatar or only
 * the button.
 */
package app.feed

import android.view.Gravity
import android.view.View
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.friends.model.RecUser
import com.ss.android.ugc.aweme.profile.model.User
import com.zhiliaoapp.musically.tg.R
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.Callable

class RecUserViewHolder(v: View?, callback: RecUserActionListener?) :
    BaseUserViewHolder(v, callback), UserFollowChangeListener, ClickDebouncerListener {
    /**
     * A tap on the whole row calls onFollow, a tap on the card calls onAdd, and a tap on the menu
     * runs the follow toggle below.
     */
    override fun onDebouncedClick(v: View?) {
        val recUser = item as RecUser?
        if (recUser == null) return
        if (v == itemView) {
            callback.onFollow(recUser)
        } else if (v == cardView) {
            callback.onAdd(recUser)
        } else if (v == menuView) {
            val oldRelation = FollowManager.resolveRelation(recUser)
            // Default and 1 are the states whose button uses variant 0 in updateFollowButton. A
            // tap from either of them targets 1, and every other state targets 0; for example,
            // relation 2 gives target 0.
            val followTarget =
                if (oldRelation == FollowManager.DEFAULT_FOLLOW_STATE || oldRelation == 1) 1 else 0
            // The local follow status changes only when the callback returns true; otherwise the
            // tap leaves the user untouched.
            if (callback.onFollowChanged(recUser, oldRelation, followTarget)) {
                recUser.setFollowStatus(
                    FollowManager.mapFollowStatus(
                        oldRelation,
                        followTarget
                    )
                )
                // The holder may have been rebound by now, so the button is redrawn only if the
                // current item still has this uid.
                if (recUser.getUid() == if (item != null) (item as User).getUid() else null) {
                    updateFollowButton(recUser)
                }
            }
        }
    }

    override fun onBind(obj: Any?, payloads: List<Any?>?) {
        // The cast fails for null or for any other type, so this holder binds only RecUser items.
        val recUser = obj as RecUser
        val o = if (payloads != null) payloads.toTypedArray() else arrayOfNulls<Any>(0)
        Arrays.toString(o)
        itemView.setScaleX(1f)
        // Payload bit 1 refreshes the avatar, bit 2 the follow button; no payload refreshes both
        val payloadFlags: Int =
            (if (payloads != null) CollectionReadUtils.last(payloads) else null) as? Int ?: 0
        // The last payload decides. A missing or non-Int payload counts as 0. Flags 1 skip the
        // follow button, flags 2 skip the avatar and flags 3 refresh both. The name and the status
        // line are rebound every time.
        if (payloadFlags == 0 || (payloadFlags and 1) == 1) {
            // With the cache config on, the 300 avatar loads with the thumbnail as its fallback.
            // Otherwise the medium avatar is used, and a missing one shows a plain color resource.
            if (ImageLoadConfig.useFrescoCache()) {
                ImageLoaderHelper.loadImage(
                    "profile_rec",
                    avatarView, recUser.avatar300,
                    Collections.singletonList(recUser.avatarThumb), "friends_fresco_cache"
                )
            } else {
                val avatarMedium: UrlModel? = recUser.avatarMedium
                if (avatarMedium != null) {
                    ImageLoaderHelper.loadImage(
                        "profile_rec", avatarView,
                        avatarMedium, emptyList()
                    )
                } else {
                    ImageLoader.postFallbackResource(avatarView, R.color.n3)
                }
            }
        }
        nameView.setText(recUser.nickname)
        TextDrawableHelper.setupTextDrawable(
            context,
            recUser.customVerify,
            recUser.enterpriseVerifyReason,
            nameView
        )
        val statusLayout = actionView
        // The mutual-friends line replaces the title whenever a mutual struct exists, even when
        // its user list is empty.
        if (recUser.matchedFriendStruct != null
            && recUser.matchedFriendStruct.mutualStruct != null
        ) {
            val mutualCount: Int =
                if (recUser.matchedFriendStruct
                        .mutualStruct == null || recUser.matchedFriendStruct
                        .mutualStruct.userList == null
                ) 0 else recUser.matchedFriendStruct
                    .mutualStruct.userList.size
            statusLayout.titleView.setVisibility(View.GONE)
            statusLayout.subtitleView.setVisibility(View.VISIBLE)
            statusLayout.subtitleView.bindUsers(
                if (recUser.matchedFriendStruct == null) null else recUser.matchedFriendStruct
                    .mutualStruct, 6
            )
            // With at least one mutual user, the avatar strip is hidden, padding is cleared and
            // the text is filled by MutualUsersRunnable. That runnable is posted to the text
            // view's queue instead of being run now. With no users, the subtitle shows only text,
            // centered on two lines.
            if (recUser.matchedFriendStruct != null && recUser.matchedFriendStruct.mutualStruct != null && recUser.matchedFriendStruct.mutualStruct.userList != null && !recUser.matchedFriendStruct.mutualStruct.userList.isEmpty()) {
                val mutualText: MutualUsersLayout = statusLayout.subtitleView
                mutualText.avatarsView.setVisibility(View.GONE)
                mutualText.textView.setMaxLines(2)
                DeviceUtil.applyPadding(mutualText.extraView, 0, 0, 0, 0, true)
                DeviceUtil.applyPadding(mutualText.textView, 0, 0, 0, 0, true)
                mutualText.textView
                    .post(MutualUsersRunnable(mutualText, recUser.matchedFriendStruct.mutualStruct))
            } else {
                statusLayout.subtitleView.textView.setGravity(Gravity.CENTER)
                statusLayout.subtitleView.textView.setMaxLines(2)
                statusLayout.subtitleView.showTextOnly()
            }
        } else {
            // The reason is looked up in this order: the cached external reason, then the external
            // template, then matchedFriendStruct.recommendReason, then recUser.recommendReason.
            statusLayout.subtitleView.setVisibility(View.GONE)
            statusLayout.titleView.setVisibility(View.VISIBLE)
            statusLayout.titleView.setText(
                if (recUser.matchedFriendStruct != null) // 使用新的external推荐理由
                    if (recUser.matchedFriendStruct.externalRecommendReasonStruct != null
                        && recUser.matchedFriendStruct.externalRecommendReasonStruct
                            .hasExternalReason()
                    ) {
                        if (recUser.matchedFriendStruct.externalRecommendReasonStruct
                                .cacheReason != null
                        ) {
                            //已经处理过，直接使用缓存
                            recUser.matchedFriendStruct.externalRecommendReasonStruct.cacheReason
                        } else {
                            //还没有处理过 现在开始处理
                            val templete: String? =
                                recUser.matchedFriendStruct.externalRecommendReasonStruct
                                    .getReasonTemplate()
                            if (templete != null) {
                                // A template containing %s is filled with the external username.
                                // If the username is empty, it is filled with the localized text
                                // returned for the hashed phone number. Only these filled results
                                // are cached; for example, the template "met %s" with username "A"
                                // yields and caches "met A".
                                if (TextSearch.contains(templete, "%s", false)) {
                                    //如果包含变量，使用联系人名称进行替换
                                    val externalUsername =
                                        recUser.matchedFriendStruct.externalRecommendReasonStruct
                                            .externalUsername
                                    if (externalUsername != null && externalUsername.length != 0) //优先使用contact name
                                    {
                                        recUser.matchedFriendStruct.externalRecommendReasonStruct
                                            .cacheReason =
                                            java.lang.String.format(
                                                templete, externalUsername
                                            )
                                        recUser.matchedFriendStruct.externalRecommendReasonStruct
                                            .cacheReason
                                    } else {
                                        val phoneNumberWithCountryCode: String? =
                                            recUser.matchedFriendStruct.externalRecommendReasonStruct
                                                .hashedPhoneNumber
                                        // A null or empty hashed number, or empty localized text,
                                        // drops to the plain reasons without caching, so the
                                        // lookup repeats on the next bind.
                                        if (phoneNumberWithCountryCode == null || phoneNumberWithCountryCode.length == 0) {
                                            recUser.matchedFriendStruct.recommendReason
                                                ?: recUser.recommendReason
                                        } else {
                                            val languageText: String? =
                                                FriendsServiceProxy.getLocalizedText(
                                                    phoneNumberWithCountryCode
                                                )
                                            if (CharSequenceSearchUtils.isNotEmpty(languageText)) {
                                                recUser.matchedFriendStruct.externalRecommendReasonStruct
                                                    .cacheReason =
                                                    java.lang.String.format(templete, languageText)
                                                recUser.matchedFriendStruct.externalRecommendReasonStruct
                                                    .cacheReason
                                            } else {
                                                recUser.matchedFriendStruct.recommendReason
                                                    ?: recUser.recommendReason
                                            }
                                        }
                                    }
                                } else {
                                    // A template without %s is shown as it is and is not cached.
                                    templete
                                }
                            } else {
                                recUser.matchedFriendStruct.recommendReason
                                    ?: recUser.recommendReason
                            }
                        }
                    } else {
                        //使用老的 推荐理由
                        recUser.matchedFriendStruct.recommendReason ?: recUser.recommendReason
                    }
                else {
                    recUser.recommendReason
                }
            )
        }
        if (payloadFlags == 0 || (payloadFlags and 2) == 2) {
            updateFollowButton(recUser)
        }
    }

    /**
     * Default and relation 1 use variant 0, and every other relation uses variant 1. Relations 2,
     * 3 and 4 get their own labels, and any unknown relation shows the default label.
     */
    fun updateFollowButton(user: User) {
        val relation = FollowManager.resolveRelation(user)
        val stateVar =
            if (relation == FollowManager.DEFAULT_FOLLOW_STATE || relation == 1) 0 else 1
        menuView.setButtonVariant(stateVar)
        menuView.setText(
            context.getString(
                when (relation) {
                    FollowManager.DEFAULT_FOLLOW_STATE -> R.string.d94
                    1 -> R.string.d9i
                    2 -> R.string.d9p
                    3 -> R.string.d_b
                    4 -> R.string.d9h
                    else -> R.string.d94
                }
            )
        )
    }

    override fun onClick(v: View?) {
        ClickDebouncer.dispatchDebouncedClick(this, v)
    }

    /**
     * Registration follows window attachment. Only holders on screen receive follow events, and
     * detached holders are removed from FollowManager's listeners.
     */
    override fun onViewAttachedToWindow(v: View?) {
        FollowManager.addListener(this)
    }

    override fun onViewDetachedFromWindow(v: View?) {
        FollowManager.removeListener(this)
    }

    override fun onEvent(userId: String?, status: Int) {
    }

    /**
     * Events for other uids are ignored. followerStatus changes only when a request value is
     * given, and the button redraw is handed to TaskExecutor.UI_EXECUTOR rather than run inline.
     */
    override fun onEventValue(uid: String?, status: Int, followRequestValue: Int?) {
        val user = item as RecUser?
        if (user != null && user.getUid() == uid) {
            user.setFollowStatus(status)
            if (followRequestValue != null) user.followerStatus = followRequestValue
            TaskExecutor.call(Callable<Unit> {
                updateFollowButton(user)
            }, TaskExecutor.UI_EXECUTOR, null)
        }
    }
}
