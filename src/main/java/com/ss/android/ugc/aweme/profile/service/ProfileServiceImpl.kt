/*
 * Implements the profile service by handing each call to shared singletons. ProfileRepository
 * holds the signed-in user and its JSON, BindPhoneTipCache holds persisted counters, the viewer
 * view model's ProfileFeedController holds feed state, and TaskExecutor runs background work. Most
 * methods read or write this shared state and return at once. Background work is queued with a
 * callable and a numeric kind, so its results never reach the return value. Navigation goes
 * through ProfileNavigator and SchemeRouter, and avatar actions go through AvatarHelper.
 * getInstance prefers a registered implementation and otherwise lazily creates one shared
 * fallback.
 */
package com.ss.android.ugc.aweme.profile.service

import androidx.fragment.app.FragmentActivity
import android.net.Uri
import android.os.SystemClock
import androidx.fragment.app.Fragment
import common.ActionCallback
import app.feed.AvatarActionResult
import app.feed.AvatarHelper
import app.feed.AwemeUpdate
import app.feed.BindPhoneTipCache
import common.DialogBuilder
import common.DialogButton
import common.DialogClickListener
import app.feed.DialogState
import common.DismissListener
import app.feed.ErrorReporter
import app.feed.ExperimentFlag
import app.feed.FeedAwemeDispatcher
import app.feed.FollowManager
import app.feed.ImAbilityProxy
import app.feed.KeyedTask
import app.feed.LambdaDispatcher
import app.feed.SaveUserJsonTask
import app.feed.LynxUrlResolver
import app.feed.MapUtils
import app.feed.UserInfoSyncTask
import app.feed.ProfileApiHolder
import app.feed.ProfileFeedController
import common.SelfProfileFragment as ProfileFragment
import app.feed.ProfileNavigator
import app.feed.ProfileServiceProxy
import app.feed.ProfileTabsHelper
import app.feed.ValueResultCallback
import app.feed.SchemeRouter
import app.feed.ServiceLocator
import app.feed.TaskExecutor
import app.feed.ThreadPools
import app.feed.UrlKey
import app.feed.ConfigBucketUserCache
import app.feed.UserCacheConfig
import app.feed.ProfileRepository
import app.feed.ViewerViewModelHolder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.profile.model.CommitUserResponse
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.ss.android.ugc.aweme.profile.model.User
import com.zhiliaoapp.musically.tg.R
import java.util.Collections
import Y.ACallableS2S0200000_1
import Y.ACallableS1S0000000_1
import Y.ACallableS4S0100000_1
import Y.ACallableS0S0400000_1

/**
 * Profile service backed by ProfileRepository, BindPhoneTipCache and the viewer view model. Callers
 * normally get it through getInstance.
 */
class ProfileServiceImpl : IProfileService {

  /**
   * Returns a new fragment on each call; no instance is kept.
   */
  override fun getFragment(): Fragment {
    return ProfileFragment()
  }

  override fun getUser(extraInfo: Boolean): User? {
    var user: User? = ProfileRepository.state.user
    // The repository's in-memory user wins. The cached copy is loaded only when that user is null
    // and extraInfo is set, and any exception from the load yields null.
    if (user == null && extraInfo) {
      user = runCatching { ProfileRepository.loadCachedUser() }.getOrNull() as User?
    }
    return user
  }

  override fun getExtraParams(fields: List<String>): Map<String, Any?>? {
    // Returns whatever the repository collects for the given field names; getUserExtras uses the
    // same path with a single key.
    return ProfileRepository.collectFields(fields)
  }

  override fun setTabIndex(selectedIndex: Int) {
    // Without the experiment flag the index is dropped and nothing is stored.
    if (!ExperimentFlag.isEnabled()) {
      return
    }
    BindPhoneTipCache.getUnifiedCache().saveIntValue(selectedIndex)
  }

  /**
   * The counts go to the user's profile store as ACallableS0S2100000_1 (18) stores a fetched user's:
   * the follower count is overwritten, the following count only ever raised.
   */
  override fun setFollowerCount(count: Int) {
    BindPhoneTipCache.getSession().setFollowerCount(count)
  }

  override fun setFollowingCount(count: Int) {
    val store = BindPhoneTipCache.getSession()
    // For example, with 10 stored, a count of 7 leaves 10 and a count of 12 stores 12.
    if (store.maxFollowCount < count) {
      store.setMaxFollowCount(count.toLong())
    }
  }

  override fun handleAwemeAction(update: AwemeUpdate, replacement: Aweme?) {
    val uw = ViewerViewModelHolder.get()
    // The presence of rawAweme and of listener only decides which tasks run; both branches
    // dispatch replacement, not the update's own aweme. When both are present, replacement is
    // dispatched twice and two view-model tasks of kinds 60 and 59 are queued. When neither is
    // present, nothing happens.
    val hasValue = update.rawAweme != null
    val hasListener = update.listener != null
    if (hasValue) {
      FeedAwemeDispatcher.dispatchAweme(replacement)
      TaskExecutor.execute(ACallableS2S0200000_1(uw, replacement, 60), ThreadPools.getExecutor(), null)
    }
    if (hasListener) {
      FeedAwemeDispatcher.dispatchAweme(replacement)
      TaskExecutor.execute(ACallableS2S0200000_1(uw, replacement, 59), ThreadPools.getExecutor(), null)
    }
  }

  override fun bindUserView(tracker: UserCacheConfig, reference: User) {
    // Stores the user under the given cache config; sendFollowRequest does the same before
    // routing.
    ConfigBucketUserCache.putUser(tracker, reference)
  }

  override fun openAweme(forwarding: Aweme?) {
    val uw = ViewerViewModelHolder.get()
    val controller: ProfileFeedController? = uw.profileSettings
    // A non-null aweme goes to the controller; a null aweme resets the controller to state 1
    // instead. Without a controller this step does nothing.
    if (forwarding != null && controller != null) {
      controller.updateAweme(forwarding, false)
    } else {
      controller?.setState(1)
    }
    // Without a signed-in user in the repository, the method stops after the controller step.
    val user: User = ProfileRepository.state.user ?: return
    // A user sync is queued only when the user's tabs lack type 15.
    if (!ProfileTabsHelper.getTabs(user, false).tabTypes.contains(15)) {
      TaskExecutor.execute(
        UserInfoSyncTask.INSTANCE, ThreadPools.getExecutor(), null)
    }
  }

  override fun sendFollowRequest(
    user: User?,
    sender: String,
    iconId: String,
    shouldAnimate: Boolean,
    tagMap: Map<String, Any>,
    tracker: UserCacheConfig
  ) {
    // A null user skips both the cache write and the navigation.
    if (user == null) {
      return
    }
    // Caching comes before the URL is built, so the user stays cached even if building or routing
    // fails.
    ConfigBucketUserCache.putUser(tracker, user)
    try {
      // Fixed parameters come first. shouldAnimate becomes suggested=1 or 0, and scene_type is
      // always empty. rec_type and relation_type fall back to empty when the user has no
      // matched-friend data.
      val builder = Uri.parse(
        LynxUrlResolver.resolveUrl(UrlKey.PROFILE)).buildUpon().appendQueryParameter("uid", user.getUid()).appendQueryParameter("sec_uid", user.secUid)
        .appendQueryParameter("suggested", if (shouldAnimate) "1" else "0")
        .appendQueryParameter("enter_from", sender).appendQueryParameter("enter_method", iconId)
        .appendQueryParameter("scene_type", "")
        .appendQueryParameter("rec_type", user.matchedFriendStruct?.recType ?: "")
        .appendQueryParameter("relation_type", user.matchedFriendStruct?.relationType ?: "")
      if (tagMap.isNotEmpty()) {
        // Extra tags are appended after the fixed ones using toString, so a tag {"source": 3} adds
        // source=3. A key equal to a fixed one adds a second value rather than replacing it.
        for ((key, value) in tagMap) {
          builder.appendQueryParameter(key, value.toString())
        }
      }
      val url: String = builder.build().toString()
      SchemeRouter.open(url)
    } catch (t: Throwable) {
      ErrorReporter.report(t)
    }

  }

  override fun saveUserNote(userId: String, newNote: String) {
    // Passes newNote in the second slot and "live" as the third argument; openProfile uses the
    // same navigator with an empty second argument.
    ProfileNavigator.openProfile(userId, newNote, "live", "")
  }

  override fun updateFollowStatus(
    userId: String, userSecId: String,
    followStatus: FollowStatus
  ) {
    FollowManager.sendFollowUpdate(userId, userSecId, followStatus)
  }

  override fun requestUserInfo(
    username: String, nickname: String, signature: String,
    viewer: FragmentActivity?, userID: ValueResultCallback<AvatarActionResult>?
  ) {
    // The callback is stored before dispatch. When username matches no branch, storing it is the
    // only effect.
    AvatarHelper.pendingCallback = userID
    // username selects the action; nickname and signature are passed on as payloads only to the
    // branches that use them.
    when (username) {
      "album" -> AvatarHelper.openAlbum(viewer, userID)
      "camera" -> AvatarHelper.openCamera(viewer, userID)
      "view" -> AvatarHelper.startAvatarFlow(nickname, viewer, userID)
      "show_options" -> {
        val listener0 = LambdaDispatcher<FragmentActivity, Unit>(
          signature, userID, 5)
        val listener1 = LambdaDispatcher<FragmentActivity, Unit>(
          signature, userID, 6)
        val listener2 = KeyedTask(
          userID, nickname, 0) as (FragmentActivity) -> Unit
        val dismissListener = ActionCallback<Unit>(
          userID, 51)

        // The state holds the three button handlers and the dismiss callback. Each button's
        // DialogClickListener gets the state, the activity and its index, 0 to 2.
        val state = DialogState(listener0, listener1, listener2, dismissListener)
        // The action sheet can only be shown while the host activity is alive.
        if (viewer != null && !viewer.isFinishing() && !viewer.isDestroyed()) {
          val builder =
            DialogBuilder()
          val button0 =
            DialogButton()
          button0.setTitleRes(R.string.cd6)
          button0.setListener(DialogClickListener(state, viewer, 0))

          val button1 =
            DialogButton()
          button1.setTitleRes(R.string.cd5)
          button1.setListener(DialogClickListener(state, viewer, 1))

          val button2 =
            DialogButton()
          button2.setTitleRes(R.string.cmw)
          button2.setListener(DialogClickListener(state, viewer, 2))

          builder.setButtons(arrayOf(button0, button1, button2))
          val dismiss =
            DismissListener(state)
          builder.params.dismissListener = dismiss
          val dlg = builder.build()
          // The dialog is stored in the state before show, so handlers reached through the state
          // can refer to it.
          state.dialog = dlg
          dlg.show(viewer.getSupportFragmentManager(), "AvatarActionDialog")
        } else {
          // When the activity is finishing or destroyed, no dialog appears; the state's dismiss
          // handler, if set, runs directly instead.
          state.onDismissed?.invoke()
        }

      }
    }
  }

  override fun openProfile(
    uid: String, token: String,
    setting: String, doShow: Boolean
  ) {
    ProfileNavigator.openProfile(uid, "", token, setting)
  }

  override fun submitWithCallbacks(
    src: String,
    trg: String,
    fail: Function1<Throwable, Unit>?,
    done: Function1<String, Unit>?
  ) {
    // Packs both callbacks and both strings into one task of kind 4 on the default executor. The
    // method returns at once and leaves calling done or fail to that task.
    TaskExecutor.execute(
      ACallableS0S0400000_1(done, src, fail, trg, 4), TaskExecutor.defaultExecutor, null)
  }

  override fun registerCallbacks(fn1: Function1<Throwable, Unit>?, fn2: Function1<String, Unit>?) {
    // Same pattern as submitWithCallbacks, with the two callbacks packed into a task of kind 64.
    TaskExecutor.execute(ACallableS2S0200000_1(fn2, fn1, 64), TaskExecutor.defaultExecutor, null)
  }

  override fun isUserBlocked(uid: String): Boolean {
    // Looks up uid in the in_app_push_setting object of the user JSON. A uid mapped to "1" gives
    // true, and a missing or different value gives false. A missing user JSON or setting gives
    // true. The setting must be a JSON object, or the cast throws.
    val settings: JsonObject? = ProfileRepository.state.userJson
    if (settings != null) {
      val element: JsonElement? = settings.get("in_app_push_setting")
      if (element != null) {
        return (element as JsonObject).get(uid)?.asString == "1"
      }
    }
    return true
  }

  override fun refreshProfile() {
    // A sync task is queued only when the user or its JSON is missing; the view-model task and the
    // controller reset below run on every call.
    if (ProfileRepository.state.user == null || ProfileRepository.state.userJson == null) {
      SystemClock.elapsedRealtime()
      TaskExecutor.execute(
        ACallableS1S0000000_1(7), ThreadPools.getExecutor(), null)
    }
    val uw = ViewerViewModelHolder.get()


    TaskExecutor.execute(ACallableS4S0100000_1(uw, 153), ThreadPools.getExecutor(), null)
    uw.profileSettings?.setState(1)
  }

  override fun selectTab(tabIndex: Int) {
    // Uses the same raise-only rule as setFollowingCount on the same stored value, so a tab index
    // of 3 replaces a stored 2 but not a stored 5.
    val value1 = BindPhoneTipCache.getSession().getMaxFollowCount()
    val value2 = tabIndex.toLong()
    if (value1 < value2) {
      BindPhoneTipCache.getSession().setMaxFollowCount(value2)
    }
  }

  override fun clearUserCache(uid: String) {
    val uw = ViewerViewModelHolder.get()
    val controller: ProfileFeedController? = uw.profileSettings
    // With no controller there is no cache to clear, and the call does nothing.
    controller?.clearCache(uid)
  }

  override fun fetchCommitUserInfo(cacheKey: String): TaskExecutor<CommitUserResponse> {
    // Sends cacheKey as the only field, named nickname, and returns the pending request without
    // waiting on it.
    return ProfileApiHolder.getProfileApi().commitUser(MapUtils.mapOf(Pair("nickname", cacheKey)))
  }

  override fun resetState() {
    // User JSON is saved only for a signed-in account; the chat entry is shown either way.
    if (ProfileRepository.accountService.isLogin()) {
      TaskExecutor.execute(
        SaveUserJsonTask.INSTANCE, ThreadPools.getExecutor(), null)
    }
    ImAbilityProxy.showChatEntry()
  }

  override fun getCurrentUser(): User? {
    var user: User? = null
    // A logged-out account always gets null.
    if (ProfileRepository.accountService.isLogin()) {
      // A missing in-memory user triggers syncUserInfo and a re-read, which can still be null if
      // the sync leaves the state unfilled.
      user = ProfileRepository.state.user ?: run {
        ProfileRepository.syncUserInfo()
        ProfileRepository.state.user
      }
    }
    return user
  }

  override fun getUserExtras(key: String): Map<String, Any?>? {
    return ProfileRepository.collectFields(Collections.singletonList(key))
  }

  override fun showLoading() {
    BindPhoneTipCache.getUnifiedCache().syncClientVersion()
  }

  override fun getPageCount(): Int {
    val cache = BindPhoneTipCache.getUnifiedCache()
    // Returns -1 when nothing is stored under followerCountKey.
    return cache.keva.getInt(cache.followerCountKey, -1)
  }

  override fun onPageStart() {
    ProfileNavigator.showMoreActions()
  }

  override fun getLastUpdateTime(): Long {
    return BindPhoneTipCache.getUnifiedCache().getMaxMufCount()
  }

  companion object {
    @JvmStatic
    fun getInstance(): IProfileService {
      // A registered implementation always takes precedence over the fallback.
      val ret = ServiceLocator.getService(IProfileService::class.java, false)
      if (ret != null) {
        return ret as IProfileService
      }
      // Double-checked creation under the IProfileService class lock makes a single fallback even
      // when threads race past the first null check.
      if (ServiceLocator.fallbackInstance == null) {
        synchronized(IProfileService::class.java) {
          if (ServiceLocator.fallbackInstance == null) {
            ServiceLocator.fallbackInstance =
              ProfileServiceImpl()
          }
        }
      }
      return ServiceLocator.fallbackInstance as ProfileServiceImpl
    }
  }
}
