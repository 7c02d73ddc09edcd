/*
 * Holds three deferred actions behind one Function0, casting ctx, params and holder in each case
 * to the types that action needs. invoke runs one case by caseIndex and returns Unit, or returns
 * null for any other index. Case 0 dismisses a pending dialog and opens the publish screen with
 * music and effect context. Case 1 shows a non-cancelable permission bottom sheet. Case 2 resolves
 * a nearby peer's profile, caches it on the AdvertiseController, and builds a local pairing push
 * whose buttons call back into a DenyConnectionGate.
 */
package app.feed

import android.app.Activity
import android.app.Dialog
import com.ss.android.ugc.aweme.creativetool.common.model.ExternalContext
import com.ss.android.ugc.aweme.creativetool.common.model.SegmentClipInfo
import com.ss.android.ugc.aweme.creativetool.model.AVEffect
import com.ss.android.ugc.aweme.creativetool.publish.config.PublishSetting
import com.ss.android.ugc.aweme.profile.model.User
import com.zhiliaoapp.musically.tg.R
import java.util.concurrent.TimeUnit
import org.json.JSONArray

/** Deferred actions; [caseIndex] selects which one [invoke] runs. */
class PushPublishAction(
    @JvmField var ctx: Any?,
    @JvmField var params: Any?,
    @JvmField var holder: Any?,
    @JvmField val caseIndex: Int,
) : LambdaBase(0), Function0<Any?> {

    override fun invoke(): Any? = when (caseIndex) {
        0 -> { publishWithMusic(); Unit }
        1 -> { showPermissionDialog(); Unit }
        2 -> { sendPairRequest(); Unit }
        else -> null
    }

    /**
     * The title is set only when titleRes is not -1, and the description is always set; holder's
     * onShow fires before the sheet is built and shown.
     */
    private fun showPermissionDialog() {
        val activity = ctx as Activity
        val themedContext = ThemedContext(activity, R.style.si)
        val builder = BottomSheetBuilder(themedContext)
        val textRes = params as PermissionTextRes
        if (textRes.titleRes != -1) {
            builder.setTitle(textRes.titleRes)
        }
        builder.setMessage(textRes.descriptionRes)
        BottomSheetButtons.withButtonRow(builder, PermissionRowConfig(this, 278))
        // The sheet is made non-cancelable, yet the cancel listener with tag 279 is still attached
        // below.
        builder.cancelable = false
        builder.setOnCancelListener(PermissionRowConfig(this, 279))
        (holder as PopupActions).onShow()
        val bottomSheet = BottomSheet(builder)
        bottomSheet.dialog.show()
    }

    /** Looks up the user behind a peer name; null on any failure or empty result. */
    private fun fetchTransferInfo(advertise: AdvertiseController, key: String): UserTransferInfo? {
        try {
            val resp = advertise.userSource.api.fetchUserList(JSONArray().put(key).toString(), null)
            // Waits at most 3000 ms; a null result returns null, and any exception is caught and
            // returns null.
            resp.waitForCompletion(3000, TimeUnit.MILLISECONDS)
            val users = resp.getResult()?.users ?: return null
            // Returns the first user that the factory turns into non-null info, skipping users it
            // rejects.
            return users.mapNotNull { UserTransferInfoFactory.fromUser(it) }.firstOrNull()
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * userId falls back to an empty string, and screenName to the dp8 string, whenever the peer,
     * its name or the fetched uid is missing; for example, cached info with a null uid and
     * nickname N yields userId "" and screenName N.
     */
    private fun sendPairRequest() {
        val advertise = holder as AdvertiseController
        val peerMessage = advertise.peerMessage
        val cb = DenyConnectionGate(peerMessage)
        val peer = (params as Peer).params
        val peerKey = peer?.peerName
        val userId: String
        var screenName: String?
        var transferInfo: UserTransferInfo? = null
        if (peer != null && peerKey != null) {
            // Fetched profiles are cached per peer name.
            if (!advertise.transferInfoCache.containsKey(peerKey)) {
                val info = fetchTransferInfo(advertise, peerKey)
                // A failed or empty fetch is not cached, so the next call for the same peer name
                // fetches again.
                if (info != null) {
                    advertise.transferInfoCache[peerKey] = info
                }
            }
            transferInfo = advertise.transferInfoCache[peerKey]
            if (transferInfo != null && transferInfo.uid != null) {
                userId = transferInfo.uid!!
                screenName = transferInfo.nickname
                    ?: activityString(R.string.dp8)
            } else {
                userId = ""
                screenName = if (transferInfo == null) {
                    activityString(R.string.dp8)
                } else {
                    transferInfo.nickname ?: activityString(R.string.dp8)
                }
            }
        } else {
            userId = ""
            screenName = activityString(R.string.dp8)
        }
        // The User carries the fetched uid, or null when no info was found, independently of
        // userId.
        val user = User().apply { uid = transferInfo?.uid }
        val timestamp = System.currentTimeMillis()
        val pushType = InAppPushType.NEARBY_PAIR.value
        val followTargets = listOf(userId)
        val fromUsers = listOf(user)
        val activity = ctx as Activity
        // The title format takes screenName as its only argument.
        val title = String.format(activity.getString(R.string.dok), screenName)
        val desc = activity.getString(R.string.doj)
        val confirmStr = activity.getString(R.string.doh)
        val cancelStr = activity.getString(R.string.doi)
        // Confirm and cancel use the same task class with tags 38 and 39, while dismiss uses a
        // separate task with tag 56; all three share cb.
        val onConfirm = AdWebPanelTask(this, cb, 38)
        val onCancel = AdWebPanelTask(this, cb, 39)
        val onDismiss = ConsentCallbackTask(this, cb, 56)
        val action = PushPopupButtonCallbacks(confirmStr, cancelStr, onConfirm as () -> Unit, onCancel as () -> Unit, onDismiss as (Boolean) -> Unit)
        val uiTemplate = PushUiTemplate(
            followTargets, 0, 0, 0, 0, null, null, title,
            desc, 0, 0, 0, 0, 0.0f, 0, fromUsers, action, -6291585, 255,
        )
        val pushConfig = PushConfig(TypePriority.highest(), 0, 23)
        // The message is marked FROM_LOCAL before being handed to the push service proxy.
        val push = InnerPushMessage(0, timestamp, pushType, 1, uiTemplate, pushConfig, false, 1045403)
        push.updateFrom(PushPlatform.FROM_LOCAL)
        InnerPushServiceProxy.instance.cancelPush(push)
    }

    private fun activityString(id: Int): String {
        val activity = ctx as Activity
        return activity.getString(id)
    }

    /**
     * Dismisses any dialog held in the AnimatorRef first, logging a failure instead of rethrowing
     * it, then opens the publish screen.
     */
    fun publishWithMusic() {
        val holder = holder as AnimatorRef<*>
        if (holder.element != null) {
            try {
                val musicDialog = holder.element as Dialog?
                musicDialog?.dismiss()
            } catch (e: Throwable) {
                CreativeToolLog.error(e)
            }
        }
        val task = params as EffectPreloadTask
        // isReplace is true only when the music's resolved URI is not local, and no music gives
        // false. When it is true, the segment info is left null and the music is passed as the
        // replace argument instead.
        val isReplace = task.config.music?.let {
            !UriFileUtils.isLocal(MusicFileResolver.resolve(it.uri))
        } ?: false
        CreativeServicesHolder.defaultService.getNavigator()
            .openPublish(task.activity, task.config.baseParams, CreativeInfoUtils.createFromDraft(task.config),
                ExternalContext(
                    task.config.challenge,
                    if (isReplace) null else task.config.music?.let { MusicInfoResolver.createSegmentInfo(it) },
                    ctx as AVEffect?,
                    null,
                    task.config.replaceMusicContext,
                    116,
                ).also { ctx ->
                    // A single-song shoot keeps the music's chosen clip range.
                    val music = task.config.music
                    // Requires a non-negative begin, an end after the begin and the single_song
                    // shoot way; for example, begin 2000 and end 17000 sets that range, while an
                    // end equal to the begin leaves the trim untouched.
                    if (music != null && music.musicBeginTime >= 0
                        && music.musicEndTime > music.musicBeginTime
                        && task.config.baseParams.shootWay == "single_song") {
                        ctx.musicSegmentInfo?.getTrimInfo()?.setRange(
                            SegmentClipInfo(music.musicBeginTime, music.musicEndTime, 0f, 0f, 28, 0.toByte()),
                        )
                    }
                },
                if (task.config.usePublishSetting) PublishSetting().apply {
                    // A PublishSetting with marketplace and enabled both on is supplied only when
                    // the config asks for one; otherwise null is passed.
                    allowMarketplace = true
                    enabled = true
                } else null,
                null,
                null,
                if (isReplace) task.config.music else null,
                task.monitorData)
    }
}
