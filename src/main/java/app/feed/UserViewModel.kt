/*
 * Holds one user's profile screen state and spreads a loaded User across separate fields for
 * avatar, relation counts, basic info, bio and tabs, each written through
 * ProfileEventSender.setIfChanged. When created, the model adds itself to
 * ProfileRepository.pendingListeners, so loads and failures reach it through onUserLoaded and
 * onLoadFailed. onCleared removes it under the same lock. fetchStarted lets fetchCurrentUser
 * launch a background refresh only while the flag is false, and onReset just asks for that refresh
 * again.
 */
package app.feed

import android.os.SystemClock
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.profile.model.ViewerEntranceInfo
import java.util.concurrent.atomic.AtomicBoolean

class UserViewModel() : ProfileViewModelBase(), UserInfoCallback {

    /** The same as the no-argument constructor; the marker (DefaultViewModelFactory passes '\u0000') is ignored. */
    constructor(@Suppress("UNUSED_PARAMETER") marker: Char) : this()

    val userLiveData = SettableLiveData<Boolean>()

    // 请求标志：避免重复触发 fetch
    @JvmField val fetchStarted = AtomicBoolean(false)

    // Whether a user refresh is in flight; RefreshUserTask clears it with fetchStarted.
    @JvmField val loading = SettableLiveData<Boolean>()

    @JvmField val followState = SettableLiveData<Pair<Boolean, Long>>()

    @JvmField val entranceInfo = SettableLiveData<ViewerEntranceInfo>()

    val followerCount = SettableLiveData<Int>()

    init {
        // 注册为用户信息回调
        synchronized(ProfileRepository.pendingListeners) {
            // Checked and added under the list's own lock so this instance is registered once;
            // onCleared takes the same lock to remove it.
            if (this !in ProfileRepository.pendingListeners) {
                ProfileRepository.pendingListeners.add(this)
            }
        }
    }

    /**
     * Republishes only the tab info, keyed by uid and secUid with nulls turned into empty strings;
     * it is the path used when a load fails for the bound user.
     */
    private fun publishUser(user: User) {
        val pageParams = ProfileParams(
            user.uid.orEmpty(),
            user.secUid.orEmpty()
        )
        ProfileEventSender.setIfChanged(
            tabInfo,
            TabInfo(
                pageParams,
                ProfileTabsHelper.getTabs(user, false)
            )
        )
    }

    override fun onReset() {
        // Does nothing while fetchStarted is still true.
        fetchCurrentUser()
    }

    /**
     * Bind an already-loaded User to all LiveData fields.
     * 对于 versionCode >= 300300 的 session 会进行 boldFields 解析，
     * 否则将 nicknameBoldTag/usernameBoldTag/avatarBoldTag 默认为 true。
     */
    fun bindUser(user: User) {
        // Stored first so onLoadFailed can later compare uids against the bound user.
        this.user = user

        // Bold fields computed directly from User model
        val versionCode = BindPhoneTipCache.getSession().clientVersion
        // Session versions from 300300 upward read the flags from boldFields, where a missing list
        // means none are bold; ["nickname"] gives (true, false, false). Lower versions get all
        // three true.
        val (nicknameBoldTag, usernameBoldTag, avatarBoldTag) = if (versionCode >= 300300) {
            val list = user.boldFields ?: emptyList()
            kotlin.Triple(list.contains("nickname"), list.contains("username"), list.contains("photo"))
        } else {
            // 旧版本 -> 默认全 true
            kotlin.Triple(true, true, true)
        }

        // 头像：本地缓存文件就绪时使用 file://，否则为 null
        val originAvatarUrl = run {
            var url: String? = null
            // The local-file lookup prefers the larger avatar, while headAvatarModel below prefers
            // the medium one.
            val model = user.avatarLarger ?: user.avatarMedium ?: user.avatarThumb
            if (model != null) {
                val uri = model.uri
                if (uri != null) {
                    val firstUrl = model.urlList.getOrNull(0)
                    // A cached file is only considered when the first URL contains the model's
                    // uri; a null uri or an empty URL list leaves url null.
                    if (firstUrl != null && firstUrl.contains(uri)) {
                        try {
                            val file = AvatarHelper.getAvatarCacheFile(user.uid, uri)
                            // Used only as a non-empty regular file with no entry in
                            // AvatarHelper.loadingStates; any exception is logged and url stays
                            // null.
                            if (file.exists() && file.isFile() && file.length() > 0
                                && !AvatarHelper.loadingStates.containsKey(file.absolutePath)
                            ) {
                                url = "file://${file.absolutePath}"  // cache exists & ready -> local file
                            }
                        } catch (t: Throwable) {
                            ErrorLogger.log(t)
                        }
                    }
                }
            }
            url
        }
        val headAvatarModel = user.avatarMedium ?: user.avatarLarger ?: user.avatarThumb

        ProfileEventSender.setIfChanged(
            avatar,
            // originAvatarUrl, headAvatarModel, backupHeadAvatarModel, avatarListed
            AvatarInfo(
                "",
                originAvatarUrl,
                headAvatarModel,
                avatarBoldTag
            )
        )

        headAvatarModel?.uri

        // 关注数统计
        ProfileEventSender.setIfChanged(
            relationCounts,
            // followingCount, followerCount, favoriteCount, newFollowerCount
            RelationCountInfo(
                CountFormatter.format(Math.max(user.followingCount, 0).toLong()),
                CountFormatter.format(Math.max(user.followerCount, 0).toLong()),
                CountFormatter.format(Math.max(user.totalFavorited, 0L)),
                if (user.followerCount <= 10000 && user.secret != 1
                    && ProfileNewFollowersNotice.isNewFollowersNoticeEnabled()) {
                    // Passed only when followers are 10000 or fewer, secret is not 1 and the
                    // notice is enabled; otherwise 0. The three counts above are clamped at 0
                    // before formatting.
                    user.newFollowerCount
                } else {
                    0
                }
            )
        )

        // Verification icon
        val verifySecondBlu = TextDrawableHelper.hasText(user.customVerify, user.enterpriseVerifyReason)


        // 签名：合并连续空行并按正则清理
        val signature = run {
            var sig = user.signature
            if (sig != null && sig.isNotEmpty()) {
                // 合并连续空行 \n\n -> \n
                while (sig!!.contains("\n\n")) {
                    // Repeats until no double newline is left, because one pass on three newlines
                    // yields two; the loop brings them down to one.
                    sig = sig.replace("\n\n", "\n")
                }
                try {
                    // If the trailingSpace match throws, the error is logged and the signature
                    // keeps only the newline collapsing.
                    sig = trailingSpace.matcher(sig!!).replaceAll("")
                } catch (e: Throwable) {
                    ErrorLogger.log(e)
                }
                sig
            } else {
                // Null or empty signatures pass through unchanged.
                sig
            }
        }

        // 基本信息
        val userId = if (user.uniqueId != null && !user.uniqueId.isEmpty()) {
            // uniqueId wins when non-empty, and shortId is shown otherwise.
            user.uniqueId
        } else {
            user.shortId
        }
        ProfileEventSender.setIfChanged(
            basicInfo,
            // visible, uid, secUid, nickname, shortId, verifySecondBlu, isPrivateAccount,
            // nicknameBoldTag, usernameBoldTag; mask 512 leaves the last flag at its default.
            BasicInfo(
                true,
                user.uid,
                user.secUid,
                user.nickname,
                userId,
                verifySecondBlu,
                user.secret == 1,
                nicknameBoldTag,
                usernameBoldTag,
                false,
                512
            )
        )
        ProfileEventSender.setIfChanged(
            bioInfo,
            // visible, signature, shopMicroAppParams, shopMicroAppUrl; mask 16 leaves the last flag at its default.
            BioInfo(true, signature, user.bioUrl, user.bioSecureUrl, false, 16)
        )

        // TAB 信息
        val pageParams = ProfileParams(
            user.uid.orEmpty(),
            user.secUid.orEmpty()
        )
        // Same tab info as publishUser builds.
        ProfileEventSender.setIfChanged(
            tabInfo,
            TabInfo(
                pageParams,
                ProfileTabsHelper.getTabs(user, false)
            )
        )
    }

    // UserInfoCallback 实现
    override fun onUserLoaded(user: User) {
        bindUser(user)
    }

    override fun onLoadFailed(errorMsg: String?) {
        // 仅在回调的 uid 与当前持有的 user 一致时刷新 tab 数据
        val user = user
        // errorMsg is compared with the bound user's uid; tabs are republished only on a match,
        // and a failure before any bind does nothing.
        if (user != null && user.uid == errorMsg) {
            publishUser(user)
        }
    }

    /**
     * 异步刷新当前用户信息，只会触发一次。
     */
    fun fetchCurrentUser() {
        // getAndSet checks and claims in one atomic step, so concurrent callers start at most one
        // task, and later calls return while the flag is set.
        if (fetchStarted.getAndSet(true)) return

        val startTime = SystemClock.elapsedRealtime()
        // The task gets this model and the elapsed-realtime start and runs on the shared thread
        // pool.
        TaskExecutor.execute(RefreshUserTask<Any?>(this, startTime), ThreadPools.getExecutor(), null)
    }

    override fun onCleared() {
        super.onCleared()
        synchronized(ProfileRepository.pendingListeners) {
            // Removes by identity, dropping every entry that is this instance.
            ProfileRepository.pendingListeners.removeAll { it === this }
        }
    }
}
