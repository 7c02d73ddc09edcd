/*
 * A profile tab view model for lists of awemes, where pageType picks the list: 0 posts, 2 likes,
 * 10 private, 15 reposts. createLoadSource picks a loader for each type; for the current user it
 * reuses loaders cached on ViewerViewModelHolder. buildStateFromSource and buildStateFromPage turn
 * errors and empty pages into title and subtitle events. onResult updates loaded items in place
 * from follow and collect messages. openAwemeDetail routes to the detail screen with search
 * context from paramProvider and then queues analytics tasks, and handleLoadMore checks privacy
 * before the likes tab is paged.
 */
package app.feed

import android.content.Context
import android.net.Uri
import com.ss.android.ugc.aweme.compliance.business.serviceimpl.ProtectionServiceImpl
import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager
import com.ss.android.ugc.aweme.profile.aweme.model.AwemeListResponse
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.zhiliaoapp.musically.tg.R
import Y.ACallableS0S0300000_1
import Y.ACallableS0S2200000_1

open class ProfileWorksViewModel(pageType: Int) : ProfileTabViewModel<Any>(pageType) {
    /**
     * While this is null, getParam returns null for every key.
     */
    var paramProvider: PageArgs? = null

    private fun getParam(key: String): String? {
        return paramProvider?.get(key)
    }

    private fun updateFollowStatus(uid: String, followStatus: Int) {
        getItems()?.forEach {
            // Every loaded item by that author is updated, not just the first; items with a null
            // author are skipped.
            if (it is Aweme && it.author != null && it.getAuthorUid() == uid) {
                it.author.followStatus = followStatus
            }
        }
    }

    // Position among the Aweme items only; items of other types are skipped.
    fun indexOfAweme(aweme: Aweme): Int {
        // If the aweme is absent, the result is the count of Aweme items. Example: items [Aweme a,
        // String, Aweme b] give 1 for b and 2 for an aweme that is missing.
        val configs: Iterable<Any?> = getItems() ?: emptyList()

        var count: Int = 0
        for (item in configs) {
            if (item is Aweme) {
                if (item.aid == aweme.aid) {
                    return count
                }
                count++
            }
        }
        return count
    }

    final override fun buildStateFromSource(source: DataException): ProfileEvent {
        val context = getCurrentContext()

        // Only on the likes tab does error code 7 get its own message naming the user; all other
        // failures fall through to the generic error event.
        if (pageType == 2) {
            val errorData = source.cause
            if (errorData is CodedErrorException && errorData.errorCode == 7) {
                val uniqueId = getUser()?.uniqueId ?: ""
                return NameValueEvent(
                    context.getString(R.string.dyp),
                    context.getString(R.string.dyo, uniqueId)
                )
            }
        }

        return ProfileStateEvent(
            context.getString(R.string.dij),
            source
        )
    }

    override fun buildStateFromPage(page: DataResult<Any>): ProfileEvent {
        val context = getCurrentContext()
        val isCurrent = this.isCurrentUser()

        // The current user sees per-tab prompts; the likes prompt also depends on whether favorite
        // permission is granted.
        if (isCurrent) {
            val (tvTitle, tvList) = when (pageType) {
                2 -> {
                    if (ProfileRepository.hasFavoritePermission()) {
                        context.getString(R.string.dys) to context.getString(R.string.dyv)
                    } else {
                        val title = context.getString(R.string.dyu)
                        // The dwa string is inserted into the dyt format.
                        val subtitle = String.format(
                            context.getString(R.string.dyt),
                            context.getString(R.string.dwa)
                        )
                        title to subtitle
                    }
                }
                10 -> {
                    context.getString(R.string.dyb) to context.getString(R.string.dyr)
                }
                15 -> {
                    context.getString(R.string.efj) to context.getString(R.string.efi)
                }
                else -> {
                    "" to ""
                }
            }
            return NameValueEvent(tvTitle, tvList)
        }

        // Order matters: a private account wins over a block, and both win over the
        // restricted-mode message.
        return when {
            isPrivateAccount() -> {
                NameValueEvent(
                    context.getString(R.string.ecm),
                    context.getString(R.string.dy8)
                )
            }
            isUserBlocked() -> {
                buildEmptyState()
            }
            // Restricted mode counts only when the page cursor is one of the two marker values
            // below.
            ProtectionServiceImpl.getInstance().isRestrictedMode && page?.cursor in arrayOf(
                "content_classification_restricted_mode_parent",
                "content_classification_restricted_mode_self"
            ) -> {
                val infoKey = page?.cursor ?: ""
                // The parent marker selects eg7; the self marker selects eg6.
                val stringRes = if (infoKey == "content_classification_restricted_mode_parent") {
                    R.string.eg7
                } else {
                    R.string.eg6
                }
                NameValueEvent(
                    context.getString(R.string.eg_),
                    context.getString(stringRes)
                )
            }
            else -> {
                val tvTitle: String
                val tvList: String
                // For other users, the likes tab names the user, the repost tab has a title only,
                // and all other tabs show just the dym subtitle.
                when (pageType) {
                    2 -> {
                        val uniqueId = getUser()?.uniqueId ?: ""
                        tvTitle = context.getString(R.string.dys)
                        tvList = context.getString(R.string.dyq, uniqueId)
                    }
                    15 -> {
                        tvTitle = context.getString(R.string.efj)
                        tvList = ""
                    }
                    else -> {
                        tvTitle = ""
                        tvList = context.getString(R.string.dym)
                    }
                }
                NameValueEvent(
                    tvTitle, tvList
                )
            }
        }
    }

    final override fun onResult(message: KeyValuePair) {
        // The base handling runs first; unknown keys are then ignored.
        super.onResult(message)

        when (message.key) {
            "follow_author" -> {
                // The message is dropped if its value is not an Aweme or the author's follow
                // status is missing.
                val status = message.value as? Aweme ?: return
                val followStatus: Int = status.author?.followStatus ?: return
                val remoteUid = status.getAuthorUid()
                if (remoteUid.isNullOrEmpty()) return

                updateFollowStatus(
                    remoteUid,
                    followStatus
                )
            }
            "aweme_state_change" -> {
                val data = message.value as? Map<*, *> ?: return
                val awemeId = data["aweme_id"]
                // collect_stat is read as a String and parsed, so a non-numeric value ends
                // handling; a value of another type makes the cast throw.
                val integer: Int? = (data["collect_stat"] as String?)?.toIntOrNull()
                if (awemeId == null || integer == null) return

                getItems()?.forEach {
                    // aid is compared with the raw map value through equals, so only a matching
                    // String id updates an item.
                    if (it is Aweme && it.aid == awemeId) {
                        it.collectStatus = integer
                    }
                }
            }
            "follow_user_lynx" -> {
                val data = message.value as? FollowStatus ?: return
                val uid = data.userId
                if (uid.isNullOrEmpty()) return
                this.updateFollowStatus(uid, data.followStatus)
            }
        }
    }

    open fun <R : TimedRequest<Aweme>> onResponseLoaded(k: R, response: AwemeListResponse) {
        (getLoadSource() as? ProfileFeedController)?.let {
            // This return leaves onResponseLoaded itself, since let is inline.
            if (k.tag != it.tag) return
            val pair = it.cachedResult
            val result: DataResult<Any>? = pair?.first
            val itemSize: Int? = result?.items?.size

            val pair2 = it.cachedResult
            val result2 = pair2?.first
            // The background task runs only when the cached page exists, has more items, is
            // non-empty and the loader accepts this request as reusable.
            if (result2 == null
                || !result2.hasMore
                || (result2.items.isNotEmpty()) == false || !it.isReusable(k)
            ) {
                return
            }

            TaskExecutor.execute(ACallableS0S0300000_1(it, k, response, 14), ThreadPools.get(), null)
        }
    }

    open fun openAwemeDetail(context: Context, aweme: Aweme?) {
        if (aweme == null) return

        // The position counts only Aweme items, as indexOfAweme does.
        val awemePosition = indexOfAweme(aweme)

        val enterFrom: String
        if (this.isCurrentUser()) {
            enterFrom = "personal_homepage";
        } else enterFrom = "others_homepage";

        val type = pageType
        var enterMethod = "profile_public"
        var tabName = "posts"
        var awemeId = aweme.aid
        val uid = userKey.userId
        val secUid = userKey.secUid
        var searchId = getParam("search_id")
        val lastGroupId = getParam("last_from_group_id")
        val searchType = getParam("search_type")
        var keyword = getParam("keyword")
        var searchResultId = getParam("search_result_id")
        val listItemId = getParam("list_item_id")
        val isSearchScene = getParam("is_search_scene")
        val originId = getParam("from_group_id")

        if (type == 2) {
            enterMethod = "profile_likes"
        } else if (type == 10) {
            enterMethod = "profile_private"
        } else if (type == 15) {
            enterMethod = "profile_repost"
        }

        // Tab name used as from_tag in the routing extra; pageType 0 and unknown types both give
        // "posts".
        if (type != 0) {
            if (type == 2) {
                tabName = "likes"
            } else if (type == 10) {
                tabName = "private"
            } else if (type == 15) {
                tabName = "repost"
            }
        }else tabName = "posts"

        // The extra map is serialized to JSON and passed as the "extra" query parameter of the
        // detail route.
        val extra = MapUtils.mapOf(
            Pair("user_id", uid),
            Pair("sec_user_id", secUid),
            Pair("enter_from", enterFrom),
            Pair("from_tag", tabName),
            Pair("search_id", searchId),
            Pair("last_from_group_id", lastGroupId),
            Pair("search_type", searchType),
            Pair("keyword", keyword),
            Pair("search_result_id", searchResultId),
            Pair("list_item_id", listItemId),
            Pair("is_search_scene", isSearchScene),
            Pair("from_group_id", originId)
        )
        // A routing failure is reported rather than thrown, so the analytics below still run.
        try {
            val obj = AppGsonConverter.instance().toJson(extra)
            val builder = Uri.parse("aweme://detail")
                .buildUpon()
            val extraString2 = builder.appendQueryParameter("type", enterMethod)
                .appendQueryParameter("extra", obj)
                .appendQueryParameter("position", awemePosition.toString())
                .appendQueryParameter("id", awemeId)
                .appendQueryParameter("use_memory", "0")
                .build()
                .toString()
            AppRouter.router.open(extraString2)
        } catch (th: Throwable) {
            KotlinResultErrorReporter.report(th)
        }
        // Null search values become empty strings before they are passed to the search click
        // event.
        if (keyword == null) keyword = "";
        if (searchId == null) searchId = "";
        if (awemeId == null) awemeId = "";
        if (searchResultId == null) searchResultId = "";

        val isSearch = isSearchScene == "1"
        // The search click event is sent only when is_search_scene is "1" and the search type is
        // general or user.
        if (isSearch && (searchType == "general" || searchType == "user")) {
            TaskExecutor.execute(
                SearchClickEventTask<Any>(
                    "feed_enter",
                    enterFrom,
                    keyword,
                    searchId,
                    awemeId,
                    uid,
                    searchResultId

                ), AppLogEventTracker.getExecutor(), null

            )
        }

        // A second mapping gives shorter names for the click event, for example 10 becomes
        // "private"; any pageType other than 0, 2, 10 or 15 returns without sending it.
        val tempVar = pageType

        if (tempVar != 0) {
            if (tempVar != 2) {
                if (tempVar != 10) {
                    if (tempVar != 15) {
                        return
                    }
                    enterMethod = "repost";
                } else {
                    enterMethod = "private";
                }
            } else {
                enterMethod = "likes";
            }
        } else {
            enterMethod = "posts";
        }

        TaskExecutor.execute(ACallableS0S2200000_1(this, "click_profile_video", aweme, enterMethod, 5),
            AppLogEventTracker.getExecutor(), null)
    }

    override fun createLoadSource(): DataLoader<*, *, *, Any> {
        // The current user's loaders for tabs 10, 2 and 15 are cached on the holder and reused
        // while their key equals the signed-in uid; other users get a new loader on every call.
        if (isCurrentUser()) {
            return when (pageType) {
                0 -> {
                    ViewerViewModelHolder.get().getCachedProfile()
                }
                10 -> {
                    val viewerModelHolder = ViewerViewModelHolder.get()
                    var profileCursorLoader = viewerModelHolder.settingsTask
                    // Example: a cached loader keyed "42" is reused while the account uid is "42";
                    // after a switch to "43" a new loader is built and stored in its place.
                    if (profileCursorLoader != null && profileCursorLoader.key == viewerModelHolder.accountService.getUid()) {
                        return profileCursorLoader;
                    }

                    profileCursorLoader = ProfileCursorLoader(
                        viewerModelHolder.accountService.getUid() ?: "",
                        true
                    )
                    viewerModelHolder.settingsTask = profileCursorLoader
                    profileCursorLoader
                }
                2 -> {
                    val viewerModelHolder = ViewerViewModelHolder.get()
                    var music_Collect = viewerModelHolder.secondaryProfile
                    if (music_Collect != null && music_Collect.key == viewerModelHolder.accountService.getUid()) {
                        return music_Collect
                    }

                    music_Collect = ProfileLikesLoader(
                        viewerModelHolder.accountService.getUid() ?: "",
                        true
                    )
                    viewerModelHolder.secondaryProfile = music_Collect
                    music_Collect
                }
                15 -> {
                    val viewerModelHolder = ViewerViewModelHolder.get()
                    var music_Collect = viewerModelHolder.profileSettings
                    if (music_Collect != null && music_Collect.key == viewerModelHolder.accountService.getUid()) {
                        return music_Collect
                    }

                    music_Collect = ProfileRepostListLoader(
                        viewerModelHolder.accountService.getUid() ?: "", true
                    )
                    viewerModelHolder.profileSettings = music_Collect
                    music_Collect
                }
                else -> {
                    // Any other pageType makes loader creation throw.
                    throw Exception("")
                }

            }

        } else return when (pageType) {
            0 -> ProfilePostsLoader(
                this.userKey.getUserId(),
                this.userKey.getSecUid(),
                isCurrentUser()
            )

            10 -> ProfileCursorLoader(
                userKey.userId, isCurrentUser()
            )

            2 -> ProfileLikesLoader(
                userKey.userId,
                isCurrentUser()
            )

            15 -> ProfileRepostListLoader(
                userKey.userId,
                isCurrentUser()
            )

            else -> {
                throw Exception("")
            }
        }

    }

    override fun handleLoadMore() {
        // Only the likes tab has extra checks before paging.
        if (pageType != 2) {
            super.handleLoadMore()
            return
        }

        // A private account shows the private dialog instead of loading.
        if (this.isPrivateAccount()) {
            this.showPrivateDialog()
            return
        }

        if (!this.isCurrentUser()) {
            // Missing tab info counts as visible; if another user's likes are hidden, the
            // hidden-likes event is posted on the main thread in place of loading.
            val favoritesPrivacy = itemState?.profileTabs?.isVisible ?: true
            if (!favoritesPrivacy) {
                val user = itemState?.user
                // The literal "user" is used when no uniqueId is known.
                val uid = user?.uniqueId ?: "user"
                val context = getCurrentContext()

                val event = NameValueEvent(
                    context.getString(R.string.dyp),
                    context.getString(R.string.dyo, uid)
                )
                MainThreadUtils.setOnMainThread(resultLiveData, event)
                return
            }
        }

        super.handleLoadMore()
    }

    open fun buildCacheKey(): String {
        // Example: userId "123" equal to the account uid with pageType 2 gives "self_aweme_2_123",
        // otherwise "aweme_2_123"; an empty userId never gets the self prefix.
        return if (userKey.userId.isNotEmpty() && userKey.userId == AccountManager.instance()
                .getUid()
        ) {
            "self_aweme_${pageType}_${userKey.userId}"
        } else "aweme_${pageType}_${userKey.userId}"
    }

    open fun openDraft() {
        try {
            val obj = AVBaseMobParams("edit_draft", "personal_homepage", "",
                System.currentTimeMillis(), false)

            // If serialization fails, the draft route gets empty mob params instead of aborting.
            val format = try {
                AppGsonConverter.instance().toJson(obj)
            }  catch (e: Exception) {
                ""
            }

            val builder = Uri.parse("aweme://draft")
                .buildUpon()
            var scheme = builder.appendQueryParameter("key_av_mob_params", format)
                .build()
                .toString()

            // Routing errors are reported rather than thrown.
            AppRouter.router.open(scheme)
        } catch (th: Throwable) {
            KotlinResultErrorReporter.report(th)
        }
    }

    open fun getResponse(): AwemeListResponse? {
        // Null when the current loader is not a ProfileFeedController.
        return (getLoadSource() as? ProfileFeedController)?.getResponse()
    }
}
