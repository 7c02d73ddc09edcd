/*
 * Sets the visibility, text and tags of the action buttons in another user's profile header. Each
 * view is looked up lazily through LazyFactory and cast on every access by the getters.
 * updateButtons hides everything for the signed-in account's own uid. Otherwise it lays out
 * buttons by mode, decides whether the airplane button shows, and then fits the button text to the
 * screen width. lastTrackedUserId limits the "show" event to once per uid.
 */
package app.feed

import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager
import com.ss.android.ugc.aweme.profile.model.User
import com.zhiliaoapp.musically.tg.R

class ProfileHeader(
    val host: BaseProfileHeaderFragment,
    val rootView: View
) {
    val avatarViewLazy = LazyFactory.create(IndexedFunction<Any?>(this, 63))
    val primaryButtonLazy = LazyFactory.create(IndexedFunction<Any?>(this, 66))
    val followButtonLazy = LazyFactory.create(IndexedFunction<Any?>(this, 62))
    val messageButtonLazy = LazyFactory.create(IndexedFunction<Any?>(this, 65))
    val airplaneButtonLazy = LazyFactory.create(IndexedFunction<Any?>(this, 67))
    val statusTagLazy = LazyFactory.create(IndexedFunction<Any?>(this, 64))
    /**
     * Starts empty and holds the uid whose airplane button was last reported.
     */
    var lastTrackedUserId = ""
    var user: User? = null

    val avatarView: ImageView get() = avatarViewLazy.value as ImageView
    val primaryButton: ActionButton get() = primaryButtonLazy.value as ActionButton
    val followButton: ActionButton get() = followButtonLazy.value as ActionButton
    val messageButton: ActionButton get() = messageButtonLazy.value as ActionButton
    val airplaneButton: ActionButton get() = airplaneButtonLazy.value as ActionButton
    private val statusTag: FollowButton get() = statusTagLazy.value as FollowButton

    fun updateButtons(user: User?, targetUid: String?, mode: Int, isFriend: Boolean) {
        SystemClock.elapsedRealtimeNanos()
        // At least one of user or targetUid is needed. Only targetUid is compared with the
        // signed-in uid, so a null targetUid never takes the hide-all path.
        if (user == null && targetUid == null) return
        if (TextUtils.equals(targetUid, AccountManager.instance().uid)) {
            followButton.visibility = View.GONE
            messageButton.visibility = View.GONE
            primaryButton.visibility = View.GONE
            avatarView.visibility = View.GONE
            airplaneButton.visibility = View.GONE
            return
        }

        // The follow button is shown by default. A mode outside 0, 1, 2 and 4 leaves the other
        // buttons as they were.
        followButton.visibility = View.VISIBLE

        when (mode) {
            0 -> {
                messageButton.visibility = View.GONE
                primaryButton.visibility = View.GONE
                avatarView.visibility = View.GONE
                followButton.visibility = View.VISIBLE
                setButtonVariantSafely(followButton, 0)
                // Mode 0 picks the follow text from user.followerStatus == 1, and a null user
                // takes the else text.
                if (user != null && user.followerStatus == 1) {
                    followButton.setText(R.string.d97)
                } else {
                    followButton.setText(R.string.d94)
                }
            }
            // For non-friends, the follow button is shown again with variant 1 and text by mode.
            // For friends, it stays hidden while the primary button and an avatar image chosen by
            // mode are shown. The primary button's text and its ct4/ct7 tags depend on
            // canChatWithUser.
            1, 2 -> {
                messageButton.visibility = View.GONE
                followButton.visibility = View.GONE
                if (!isFriend) {
                    primaryButton.visibility = View.GONE
                    avatarView.visibility = View.GONE
                    followButton.visibility = View.VISIBLE
                    setButtonVariantSafely(followButton, 1)
                    if (mode == 1) {
                        followButton.setText(R.string.d9p)
                    } else {
                        followButton.setText(R.string.d_b)
                    }
                    airplaneButton.visibility = View.GONE
                } else {
                    primaryButton.visibility = View.VISIBLE
                    if (mode == 1) {
                        avatarView.setImageResource(R.drawable.agu)
                    } else {
                        avatarView.setImageResource(R.drawable.agt)
                    }
                    avatarView.visibility = View.VISIBLE
                    if (MessagePermissionChecker.instance.canChatWithUser(user)) {
                        primaryButton.text =
                            primaryButton.context?.getString(R.string.dbe, "\uD83D\uDC4B")
                        primaryButton.setTag(R.id.ct4, "sayhi")
                        primaryButton.setTag(R.id.ct7, "say_hi_button")
                    } else {
                        primaryButton.setText(R.string.cn7)
                        primaryButton.setTag(R.id.ct4, "message")
                        primaryButton.setTag(R.id.ct7, "message_button")
                    }
                }
            }
            // Mode 4 shows only the message button.
            4 -> {
                messageButton.visibility = View.VISIBLE
                followButton.visibility = View.GONE
                primaryButton.visibility = View.GONE
                avatarView.visibility = View.GONE
            }
        }

        if (!isFriend) {
            airplaneButton.visibility = View.GONE
        } else {
            val canMessageList = user?.canMessageFollowStatusList
            // Every condition must hold. Because mode must be 0, the airplane button is always
            // hidden in modes 1, 2 and 4, and the status list must contain 0.
            if (user != null
                && mode == 0
                && AccountServiceDelegate.instance.hasUser()
                && !user.isBlock
                && !user.isBlocked
                && MessagePermissionChecker.instance.isIMAvailable()
                && !MessagePermissionChecker.instance.isChatEnabled()
                && canMessageList != null
                && canMessageList.isNotEmpty()
                && canMessageList.contains(mode)
            ) {
                airplaneButton.visibility = View.VISIBLE
                // A greeting text is used when chat with this uid is not yet possible, and the
                // plain message text otherwise.
                val needsGreeting = !MessagePermissionChecker.instance.canChatWithUid(user.uid)
                airplaneButton.text = if (needsGreeting) {
                    airplaneButton.context.getString(R.string.dbe, "\uD83D\uDC4B")
                } else {
                    airplaneButton.context.getString(R.string.cn7)
                }
            } else {
                airplaneButton.visibility = View.GONE
            }
        }

        // targetUid wins over user.uid, and "" is used when both are null.
        val effectiveUid = when {
            targetUid != null -> targetUid
            user?.uid != null -> user.uid
            else -> ""
        }

        val followVisible = followButton.visibility == View.VISIBLE
        val airplaneVisible = airplaneButton.visibility == View.VISIBLE

        if (followVisible) {
            if (airplaneVisible) {
                // 84 is reserved when the status tag shows, 44 otherwise, then subtracted from the
                // screen width after BoxedDpConverter conversion. The rest is shared by the follow and
                // airplane buttons.
                val paddings = if (statusTag.visibility == View.VISIBLE) 84 else 44
                val availableWidth = ScreenUtils.screenWidth(rootView.context) -
                    BoxedDpConverter.toPx(ValueWrapper.of(paddings))

                // The last argument is true when the flag value is 0 or below. The returned pair
                // gives the follow spec first and the airplane spec second, and the airplane
                // button gets the paperplane icon.
                val specs = TextWidthMeasurer.resolveTextSpecs(
                    followButton, airplaneButton, availableWidth,
                    !((ProfileMessageButtonFlagHolder.flag.value as Number).toInt() > 0)
                )

                val resolvedFollow = specs.first
                val resolvedMessage = specs.second
                TextWidthMeasurer.applyTextSpec(followButton, resolvedFollow, 0)
                TextWidthMeasurer.applyTextSpec(airplaneButton, resolvedMessage, R.raw.icon_paperplane)

                if (airplaneButton.visibility == View.VISIBLE) {
                    val needsGreeting = !MessagePermissionChecker.instance.canChatWithUid(effectiveUid)
                    // An icon-only spec (type 1) is tagged as the airplane button. Otherwise the tags
                    // follow whether a greeting is still needed for effectiveUid.
                    val tagId = if (resolvedMessage.type != 1) {
                        if (needsGreeting) "say_hi_button" else "message_button"
                    } else {
                        "airplane_button"
                    }
                    val imName = if (resolvedMessage.type != 1) {
                        if (needsGreeting) "sayhi" else "message"
                    } else {
                        "airplane_button"
                    }
                    airplaneButton.setTag(R.id.ct7, tagId)
                    airplaneButton.setTag(R.id.ct4, imName)
                    // Report the button only once per profile.
                    if (lastTrackedUserId != effectiveUid) {
                        lastTrackedUserId = effectiveUid
                        AsyncTaskLauncher.submit("show", tagId)
                    }
                }
            } else {
                // With the follow button alone, 32dp is always reserved, plus 48dp each for a
                // visible status tag and a visible avatar. For example, with both visible, 128dp
                // is subtracted from the screen width.
                val availableWidth = ScreenUtils.screenWidth(rootView.context) -
                    BoxedDpConverter.toPx(ValueWrapper.of(32)) -
                    (if (statusTag.visibility == View.VISIBLE) BoxedDpConverter.toPx(ValueWrapper.of(48)) else 0) -
                    (if (avatarView.visibility == View.VISIBLE) BoxedDpConverter.toPx(ValueWrapper.of(48)) else 0)

                TextWidthMeasurer.applyTextSpec(
                    followButton,
                    TextWidthMeasurer.resolveTextSpec(followButton, availableWidth),
                    0
                )
            }
        }
    }

    companion object {
        // Reads the current variant reflectively so an unchanged variant is not set again.
        fun setButtonVariantSafely(button: ActionButton?, variant: Int) {
            if (button == null) return
            // If the field is missing, inaccessible or not an Int, current stays null and the
            // variant is always set.
            val current = try {
                val field = button.javaClass.getDeclaredField("mButtonVariant")
                field.isAccessible = true
                field.get(button) as? Int
            } catch (_: Exception) {
                null
            }
            if (current == variant) return
            button.setButtonVariant(variant)
        }
    }
}
