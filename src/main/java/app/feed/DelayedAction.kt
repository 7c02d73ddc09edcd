/*
 * Runs one of many unrelated one-argument callbacks, picked by the kind fixed when the instance is
 * built, against a captured target object. Each call to invoke casts both target and the argument
 * to the types that kind expects, so a target that doesn't match its kind fails with
 * ClassCastException only when invoke runs. Kinds cover popup and permission callbacks,
 * remove-fans and follow flows, SQLite reads and writes on retry and recommendation tables,
 * bitrate gear filters, avatar source updates, search page hydration, update dialog buttons, and
 * small collection and exception helpers. Kinds 11 and 37 build new instances whose target is the
 * building instance, so kinds 10, 35 and 36 reach the real object through two target hops. Most
 * kinds return Unit; filter kinds return a Boolean, query kinds return lists, and any other kind
 * returns null.
 */
package app.feed

import androidx.fragment.app.FragmentActivity
import Y.ACallableS0S1100000_1
import Y.ACallableS0S1101000_1
import Y.MultiTaskCallable
import Y.ACallableS0S2100000_1
import Y.ACallableS2S0200000_1
import Y.ARunnableS2S0100000_1
import Y.AwS1S0100000_2
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.view.View
import com.lynx.tasm.TemplateData
import com.lynx.tasm.base.LLog
import com.ss.android.ugc.aweme.HomePageServiceImpl
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.pns.universalpopup.api.task.PopupRunnable
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.relation.RecUserBigCardViewHolder
import com.ss.android.ugc.aweme.relation.find.contact.ContactsActivity
import com.ss.android.ugc.aweme.relation.find.facbook.FacebookFriendsActivity
import com.ss.android.ugc.aweme.simkit.impl.bitrateselector.Filter
import com.ss.android.ugc.aweme.simkit.impl.bitrateselector.FilterGroup
import com.ss.android.ugc.aweme.spark.xelements.ui.avatar.AvatarImage
import com.ss.android.ugc.aweme.spark.xelements.ui.avatar.FlattenAvatarImage
import com.zhiliaoapp.musically.tg.R
import java.io.File
import java.lang.reflect.Constructor
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.ranges.IntRange
import com.ss.android.ugc.aweme.feed.model.BitRate

/**
 * Implements Function1 so an instance can go wherever a one-argument lambda is expected; kinds 11
 * and 37 cast new instances to (SheetOption) -> Unit, which passes at runtime because invoke
 * accepts any argument.
 */
class DelayedAction : LambdaBase, Function1<Any?, Any?> {
    /**
     * Picks the branch of invoke and is fixed for the life of the instance, so one object always
     * does the same job.
     */
    @JvmField
    val kind: Int

    /**
     * The captured object that each kind casts to its own type; invoke only reads it, and kinds
     * 10, 35 and 36 read the target of their target.
     */
    @JvmField
    var target: Any?

    constructor(target: Any?, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    /**
     * Keeps only the callback and the kind; kinds 5 and 6 are the ones that read target as a
     * PermissionFlowResultCallback.
     */
    constructor(key: String?, analytics: PermissionFlowResultCallback?, kind: Int) : super(1) {
        this.kind = kind
        target = analytics
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? {
        // Each branch stands alone; any kind outside 0 to 62 falls to else and returns null.
        return when (kind) {
            0 -> {
                val arg = p as String?
                val popup = target as PopupHost
                // Only the first call notifies the listener and schedules the delayed task
                if (!popup.handled.getAndSet(true)) {
                    popup.listener?.onEvent(arg)
                    // Handler() binds to the calling thread's Looper, so kind 0 must run on a
                    // thread that has one; the runnable fires 1000 ms later with the same popup.
                    Handler().postDelayed(PopupRunnable(popup), 1000L)
                }
                Unit
            }
            1 -> {
                // Unlike kind 0 there is no once-only guard, so every call reaches the listener.
                val arg = p as String?
                (target as PopupHost).listener?.onEvent(arg)
                Unit
            }
            2 -> {
                val key = p as String?
                (target as PopupStateViewModel).showing.update(false)
                // The showing flag is cleared before the toast task with the same key is queued on
                // the main thread; kind 3 clears the flag alone.
                MainThread.post(PopupToastTask(key, 0))
                Unit
            }
            3 -> {
                (target as PopupStateViewModel).showing.update(false)
                Unit
            }
            4 -> {
                // Progress is hidden first whatever the outcome, and a null file ends the call
                // there. With a file, the broadcast only goes out when a current activity exists,
                // because it is sent through that activity.
                val file = p as File?
                DensityUtils.setVisibility(((target as ACallableS0S1100000_1).l1 as ImageSaver).progressView, View.GONE)
                if (file != null) {
                    val activity = ActivityTracker.instance.getCurrentActivity()
                    if (activity != null) {
                        activity.runOnUiThread(ARunnableS2S0100000_1(activity, 297))
                        val uri = Uri.fromFile(file)
                        // The media scanner broadcast asks Android to index the saved file so
                        // gallery apps can show it.
                        activity.sendBroadcast(Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri))
                    }
                }
                Unit
            }
            5 -> {
                // Kinds 5 and 6 differ only in whether the granted or the denied path of
                // PermissionFlow gets the activity and callback.
                PermissionFlow.handleGranted(p as FragmentActivity?, target as PermissionFlowResultCallback?)
                Unit
            }
            6 -> {
                PermissionFlow.handleDenied(p as FragmentActivity?, target as PermissionFlowResultCallback?)
                Unit
            }
            7 -> {
                // Returns the captured file and ignores the argument.
                target as File?
            }
            8 -> {
                val request = target as RemoveFansRequest
                val handler = request.presenter.removeFansHandler
                // Nothing happens when the presenter has no remove-fans handler; the request
                // supplies uid, secUid, index and enter-from in that order.
                handler?.removeFans(request.uid, request.secUid, request.index, request.enterFrom)
                Unit
            }
            9 -> {
                val pair = target as CapturedPair
                (pair.first as ProfileRelationPresenter).onRemoveFansClick(pair.second as View?)
                Unit
            }
            10 -> {
                // Kind 11 builds this instance with the kind-11 action as its target, so the
                // presenter sits one target deeper.
                val presenter = (target as DelayedAction).target as ProfileRelationPresenter
                val map: MutableMap<String, String> = LinkedHashMap()
                map["enter_from"] = "others_homepage"
                EventLogger.logMap("click_remove_fans", map)
                val user = presenter.currentUser()
                val handler = presenter.removeFansHandler
                if (handler != null) {
                    val uid = user.uid
                    val secUid = user.secUid
                    val onRemoved: Function0<*> = RelationLambdas.byIndex(21)
                    val onRemovedNotify = RelationLambdas.byIndex(22)
                    // With neither a uid nor a secUid there is nothing to send, so the removal
                    // callback runs at once and no task starts.
                    if (TextUtils.isEmpty(uid) && TextUtils.isEmpty(secUid)) {
                        onRemoved.invoke()
                    } else {
                        // The call runs on the background executor, then the continuation runs on
                        // the UI thread with the handler, callback, uid and notify lambda;
                        // onRemoved is also handed to the callable.
                        TaskExecutor.call(ACallableS0S2100000_1(onRemoved, uid, secUid, 19), ExecutorProvider.background(), null)
                            .continueWith(
                                RemoveFansContinuation(handler, onRemoved, uid, onRemovedNotify),
                                TaskExecutor.UI_THREAD_EXECUTOR,
                                null
                            )
                    }
                }
                Unit
            }
            11 -> {
                val builder = p as ButtonRowSection
                // The positive button gets a kind-10 action whose target is this kind-11 action,
                // which is how kind 10 finds the presenter; the negative button has no action.
                builder.positiveButton(
                    R.string.e2z,
                    DelayedAction(
                        this,
                        10
                    ) as (SheetOption) -> Unit
                )
                builder.negativeButton(R.string.e2y, null)
                Unit
            }
            12 -> {
                // The pair holds the user first and the presenter holder second; refreshFollow
                // gets that user's uid with the fixed values 0, true and 0.
                val pair = target as CapturedPair
                ((pair.second as PresenterHolder).presenter as ProfileRelationPresenter)
                    .refreshFollow((pair.first as User).getUid(), 0, true, 0)
                Unit
            }
            13 -> {
                val state = p as ListState
                // A state that isn't a success still builds a page, from a null response. The page
                // is built, then applied, then the end flag is set, which is true only when the
                // status is NoMoreStatus.
                val success = state as? ListSuccessState
                val resp = success?.response
                val callable = target as MultiTaskCallable
                val page = (callable.payload as FriendListViewModel).buildPage(resp, callable.isExpand, callable.eventName)
                (callable.payload as FriendListViewModel).applyPage(page, callable.isExpand)
                (callable.payload as FriendListViewModel).setLoadEnded(state.status is NoMoreStatus)
                Unit
            }
            14 -> {
                val user = p as User
                val holder = target as RecUserBigCardViewHolder
                val presenter = holder.followCallback
                // sendRequest reads these seven values by position: uid, secUid, 1, "", follow
                // status, FollowSourceParams, ad params. The order must not change. recType goes into
                // FollowSourceParams; slot 3 stays "".
                val params = arrayOfNulls<Any>(7)
                params[0] = user.getUid()
                params[1] = user.secUid
                params[2] = 1
                var recType = ""
                params[3] = ""
                params[4] = user.getFollowStatus()
                val matchedFriendStruct = user.matchedFriendStruct
                if (matchedFriendStruct != null) {
                    val type = matchedFriendStruct.recType
                    if (type != null) {
                        recType = type
                    }
                }
                var adParams: HashMap<String, String>? = null
                // The source params carry 13 and "homepage_hot" as fixed values plus the matched
                // friend's recType, or "" when there is no matched friend struct or its recType is
                // null.
                params[5] = FollowSourceParams(13, recType, null, "homepage_hot")
                val aweme = holder.aweme
                // Ad parameters are built only for an ad aweme; otherwise slot 6 stays null.
                if (aweme != null && aweme.isAd()) {
                    adParams = HashMap()
                    AdLogHelper.fillAdParams(
                        adParams,
                        holder.context.getParam("enter_from"),
                        holder.aweme
                    )
                }
                params[6] = adParams
                // The array is spread, so sendRequest gets seven separate arguments.
                presenter.sendRequest(*params)
                Unit
            }
            15 -> {
                val sqLiteDatabase = p as SQLiteDatabase
                var cursor: Cursor? = null
                // Reads every row of auto_retry_follow with no filter, in ascending id order, and
                // turns each into a RetryRecord.
                val arrayList = try {
                    cursor = sqLiteDatabase.query(
                        "auto_retry_follow",
                        target as Array<String>?,
                        "",
                        arrayOf<String>(),
                        null,
                        null,
                        "id"
                    )
                    val records = ArrayList<RetryRecord>()
                    // A null cursor or an empty table gives an empty list, not null.
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            cursor.getInt(cursor.getColumnIndex("id"))
                            val string_uid = cursor.getString(
                                cursor.getColumnIndex(
                                    "uid"
                                )
                            )
                            val int_times = cursor.getInt(
                                cursor.getColumnIndex(
                                    "times"
                                )
                            )
                            val int_launched = cursor.getInt(
                                cursor.getColumnIndex(
                                    "launched"
                                )
                            )
                            val long_timestamp = cursor.getLong(
                                cursor.getColumnIndex(
                                    "timestamp"
                                )
                            )
                            val int_from_local = cursor.getInt(
                                cursor.getColumnIndex(
                                    "from_local"
                                )
                            )
                            val string_params = cursor.getString(
                                cursor.getColumnIndex(
                                    "params"
                                )
                            )
                            records.add(
                                RetryRecord(
                                    string_uid,
                                    int_times,
                                    int_launched,
                                    long_timestamp,
                                    int_from_local,
                                    string_params
                                )
                            )
                        } while (cursor.moveToNext())
                    }
                    records
                } catch (e: Exception) {
                    // An Exception closes the cursor and makes invoke itself return null, so
                    // callers get null instead of a list; any other Throwable closes it and
                    // propagates.
                    cursor?.close()
                    return null
                } catch (th: Throwable) {
                    cursor?.close()
                    throw th
                }
                // On success the cursor is closed here, once the loop has read every row.
                cursor?.close()
                arrayList
            }
            // Writes the captured values into auto_retry_follow as one row and returns Unit,
            // dropping the row id that insertWithOnConflict returns.
            16 -> {
                (p as SQLiteDatabase).insertWithOnConflict(
                    "auto_retry_follow",
                    "",
                    target as ContentValues?,
                    5
                )
                Unit
            }
            17 -> {
                val result = p as UserFollowStatusUpdate
                // Only an update whose isOn is true refreshes the user named by its label; kind 18
                // refreshes for every follow status.
                if (result.isOn()) {
                    (target as UserListUpdater).refreshUser(result.label)
                }
                Unit
            }
            18 -> {
                val status = p as FollowStatus
                (target as UserListUpdater).refreshUser(status.userId)
                Unit
            }
            19 -> {
                val sqLiteDatabase = p as SQLiteDatabase
                // The joined text wraps the list in parentheses with commas between items, and the
                // list itself is bound as the arguments, so the clause must hold one placeholder
                // per uid for the binding to line up.
                val str = CollectionReadUtils.joinToString(target as List<String>, ",", "(", ")", 0, null, SqlLambdas.byIndex(8), 24)
                val selectionArgs = (target as List<String>).toTypedArray()
                sqLiteDatabase.delete("maf_user", "uid in $str ", selectionArgs)
                sqLiteDatabase.delete("snap_shot", "uid in $str ", selectionArgs)
                sqLiteDatabase.delete("maf_order", "uid in $str ", selectionArgs)
                sqLiteDatabase.delete("maf_reason", "uid in $str ", selectionArgs)
                // All five deletes share the same clause and arguments; maf_mutual_user matches on
                // rec_user_id, not uid.
                sqLiteDatabase.delete("maf_mutual_user", "rec_user_id in $str ", selectionArgs)
                Unit
            }
            20 -> {
                val sqLiteDatabase = p as SQLiteDatabase
                val list = target as List<String>
                // An empty list skips the query and gives EmptyList.
                if (list.isEmpty()) {
                    EmptyList.INSTANCE
                } else {
                    // Returns the stored reasons for the listed uids, binding the list as the
                    // query arguments.
                    MafReasonDao.queryReasons(
                        sqLiteDatabase,
                        "uid in " + CollectionReadUtils.joinToString(list, ",", "(", ")", 0, null, SqlLambdas.byIndex(11), 24) + " ",
                        list.toTypedArray()
                    )
                }
            }
            21 -> {
                val sqLiteDatabase = p as SQLiteDatabase
                val list = target as List<String>
                MafUserDao.queryUsers(
                    sqLiteDatabase,
                    "uid in " + CollectionReadUtils.joinToString(list, ",", "(", ")", 0, null, SqlLambdas.byIndex(12), 24) + " ",
                    list.toTypedArray()
                )
            }
            22 -> {
                val sqLiteDatabase = p as SQLiteDatabase
                // The order table is cleared before saving, so afterwards it holds only the
                // captured list.
                MafOrderDao.clearOrder(
                    sqLiteDatabase
                )
                MafOrderDao.saveOrder(
                    sqLiteDatabase,
                    target as List<Nothing>
                )
                Unit
            }
            23 -> {
                // Kinds 23 to 25 each save the captured list through a different DAO and return
                // Unit.
                MafReasonDao.saveReasons(
                    p as SQLiteDatabase,
                    target as List<Nothing>
                )
                Unit
            }
            24 -> {
                SnapShotDao.saveSnapShots(
                    p as SQLiteDatabase,
                    target as List<Nothing>
                )
                Unit
            }
            25 -> {
                MafUserDao.saveUsers(
                    p as SQLiteDatabase,
                    target as List<Nothing>
                )
                Unit
            }
            26 -> {
                val status = p as UserFollowStatusUpdate
                if (status.isOn()) {
                    // Only updates that are on start the background action, which gets this
                    // instance and the update.
                    val action = FollowSyncAction(this, status, 22)
                    ExecutorProvider.background().execute(action)
                }
                Unit
            }
            27 -> {
                val status = p as FollowStatus
                // Every follow status starts the background action here, unlike kind 26.
                val action = FollowSyncAction(this, status, 24)
                ExecutorProvider.background().execute(action)
                Unit
            }
            28 -> {
                val status = p as FollowStatus
                // A status whose followFrom equals this activity's hashCode is ignored; any other
                // applies the new follow state to the contacts view model on the background
                // executor.
                if (status.followFrom != (target as ContactsActivity).hashCode()) {
                    val viewModel = (target as ContactsActivity).getContactsViewModel()
                    val userId = status.userId
                    val followStatus = status.followStatus
                    TaskExecutor.call(
                        ACallableS0S1101000_1(followStatus, userId, viewModel, 4),
                        ExecutorProvider.background(),
                        null
                    )
                }
                Unit
            }
            // Reloads the contacts list with false passed; kind 31 does the same for the Facebook
            // friends view model.
            29 -> {
                (target as ContactsViewModel).refresh(false)
                Unit
            }
            30 -> {
                val status = p as FollowStatus
                // Same filtering as kind 28, compared against the Facebook friends activity's
                // hashCode.
                if (status.followFrom != (target as FacebookFriendsActivity).hashCode()) {
                    val viewModel = (target as FacebookFriendsActivity).getViewModel()
                    val userId = status.userId
                    val followStatus = status.followStatus
                    TaskExecutor.call(
                        ACallableS0S1101000_1(followStatus, userId, viewModel, 5),
                        ExecutorProvider.background(),
                        null
                    )
                }
                Unit
            }
            31 -> {
                (target as FacebookFriendsViewModel).refresh(false)
                Unit
            }
            32 -> {
                // The contact sync answered: the invite list is the read contacts it did not match.
                val viewModel = target as RecommendUsersViewModel
                // Only a Boolean true argument counts as success; false, null or any other value
                // gives a FailureResult.
                val list: LoadablePage<List<ContactInviteItem>> =
                    if (p == true) ApiResultWrapper(BigCardViewModel.contactsToInvite(viewModel.pageName, viewModel.logger)) else FailureResult(null, 1)
                // The list state is set before the refresh, and target is cast to both
                // RecommendUsersViewModel and FriendListLoader, so the same object must be both.
                viewModel.userListLiveData.setValueSafely(UserListState(list, null, 2))
                (target as FriendListLoader).refresh(false)
                Unit
            }
            33 -> {
                val dialog = target as RemoveFansDialog
                val toast = ViewToast(dialog.anchorView)
                toast.setText(R.string.djy)
                toast.show()
                // The toast on the dialog's anchor view is shown before onDone runs.
                dialog.onDone.invoke()
                Unit
            }
            34 -> {
                (target as Function0<*>).invoke()
                Unit
            }
            // Kind 37 builds kinds 35 and 36 with itself as target, so the ConfirmCallback is
            // reached through that target; kind 38 holds the callable directly.
            35 -> {
                (((target as DelayedAction).target as ACallableS2S0200000_1).l0 as ConfirmCallback).onConfirm()
                Unit
            }
            36 -> {
                (((target as DelayedAction).target as ACallableS2S0200000_1).l0 as ConfirmCallback).onCancel()
                Unit
            }
            37 -> {
                val builder = p as ButtonRowSection
                val confirmAction = DelayedAction(this, 35)
                // The added option confirms and the negative button cancels; both new actions
                // point back at this kind-37 instance.
                builder.addOption(2, builder.context.getText(R.string.efv), confirmAction as (SheetOption) -> Unit)
                builder.negativeButton(R.string.efs, DelayedAction(this, 36) as (SheetOption) -> Unit)
                Unit
            }
            38 -> {
                ((target as ACallableS2S0200000_1).l0 as ConfirmCallback).onCancel()
                Unit
            }
            39 -> {
                val bitRateInfo = p as BitRate
                val forbiddenGears = (target as Filter).forbiddenGears
                // True means the gear is allowed. With no list, nothing is forbidden. Example:
                // forbiddenGears ["720"] and qualityType 720 give false.
                !(forbiddenGears?.contains(bitRateInfo.qualityType.toString()) ?: false)
            }
            40 -> {
                val bitRateInfo = p as BitRate
                // A null allow list permits every gear. Example: allowGears ["1080"] and
                // qualityType 720 look up "720", find nothing and give false.
                val allowGears = (target as Filter).allowGears
                allowGears?.contains(bitRateInfo.qualityType.toString()) ?: true
            }
            41 -> {
                val bitRateInfo = p as BitRate
                val forbiddenGroup = (target as Filter).forbiddenGroup
                var e = false
                if (forbiddenGroup != null) {
                    for (group in forbiddenGroup as Iterable<FilterGroup>) {
                        // Once a group matches, later groups are skipped; the gear passes only
                        // when no forbidden group matches, and a null list lets every gear
                        // through.
                        if (!e) {
                            e = group.isMatch(bitRateInfo)
                        }
                    }
                }
                !e
            }
            42 -> {
                val bitRateInfo = p as BitRate
                val allowGroup = (target as Filter).allowGroup
                var allowed = true
                var isMatch: Boolean? = null
                if (allowGroup != null) {
                    for (group in allowGroup as Iterable<FilterGroup>) {
                        // Groups are checked until one matches, which gives true; if every group
                        // misses, the last group's false is the result. A null or empty list
                        // leaves isMatch null, so allowed stays true. Example: A misses, B
                        // matches, so the result is true and C is never checked.
                        if (isMatch != true) {
                            isMatch = group.isMatch(bitRateInfo)
                        }
                    }
                    if (isMatch != null) {
                        allowed = isMatch
                    }
                }
                allowed
            }
            43 -> {
                val option = p as AvatarSourceEvent
                // Events that aren't ready or are stale leave the avatar as it is; otherwise the
                // source is set on the element, then on its view, which is marked dirty before the
                // update check.
                if (option.ready && !option.stale) {
                    val avatarImage = target as AvatarImage
                    avatarImage.setSource(option.source)
                    (avatarImage.mView as LynxAvatarView).setSrc(option.source)
                    (avatarImage.mView as LynxAvatarView).markDirty()
                    (avatarImage.mView as LynxAvatarView).maybeUpdateView()
                }
                Unit
            }
            44 -> {
                val option = p as AvatarSourceEvent
                // Same gate as kind 43, but the flattened avatar gives the source to its image
                // manager, then passes its width, height and four paddings.
                if (option.ready && !option.stale) {
                    val flattenAvatarImage = target as FlattenAvatarImage
                    flattenAvatarImage.setSource(option.source)
                    flattenAvatarImage.mLynxImageManager.LB(option.source)
                    flattenAvatarImage.mLynxImageManager.LCI = true
                    flattenAvatarImage.mLynxImageManager.L(
                        flattenAvatarImage.width,
                        flattenAvatarImage.height,
                        flattenAvatarImage.mPaddingLeft,
                        flattenAvatarImage.mPaddingTop,
                        flattenAvatarImage.mPaddingRight,
                        flattenAvatarImage.mPaddingBottom
                    )
                }
                Unit
            }
            // Forwards the argument and drops the result; kind 55 forwards the same way but
            // returns the argument, and kind 54 returns the function's result.
            45 -> {
                (target as Function1<Any?, *>).invoke(p)
                Unit
            }
            // Stores the argument in the shared reference, so code holding the same ObjectRef sees
            // the latest value.
            46 -> {
                (target as ObjectRef<Any?>).element = p
                Unit
            }
            47 -> {
                val bytes = p as ByteArray?
                val page = target as SearchLynxPage
                // Without bytes there is no server-rendered template, so the page renders its
                // fallback and stops.
                if (bytes == null) {
                    page.renderFallback(null as TemplateData?)
                } else {
                    // With bytes, the loading timer is cancelled and the template is hydrated with
                    // the page's init data marked isSSR, or with new TemplateData when there is
                    // none.
                    page.loadingTimer?.cancel()
                    val lynxView = page.lynxView
                    if (lynxView != null) {
                        val templateUrl = page.templateUrl
                        var templateData = page.initData
                        if (templateData != null) {
                            templateData.L("isSSR", true)
                        } else {
                            templateData = TemplateData.L()
                        }
                        LLog.L(
                            1, "LynxView",
                            StringBuilder("ssrHydrate ").append(templateUrl)
                                .append(if (templateData == null) "" else " with data in " + templateData.toString())
                                .toString()
                        )
                        val mLynxTemplateRender = lynxView.mLynxTemplateRender
                        if (mLynxTemplateRender != null) {
                            mLynxTemplateRender.L()
                            mLynxTemplateRender.L(bytes, templateData, templateUrl)
                        }
                    }
                    // hydrated is set even when the page has no LynxView, and before the preload
                    // below.
                    page.hydrated = true
                    val initData = page.initData
                    val mutableMap = initData?.LB()
                    // Example: requestUrl "a?q=" and keyword "cat dog" give
                    // "a?q=cat%20dogsearch_single", with no separator before the suffix; with no
                    // request URL the string starts empty.
                    val url = (page.searchParams?.requestUrl ?: "") + Uri.encode(page.keyword) + "search_single"
                    try {
                        val service = HomePageServiceImpl.getHomePageService(false)
                        if (service != null) {
                            val pageName = page.pageName
                            // The loop walks this copy rather than the init data's own map, so
                            // later changes to that map don't reach it.
                            val copy = if (mutableMap != null) LinkedHashMap(mutableMap) else null
                            // Drops entries whose value is null and turns keys into strings
                            val filtered: MutableMap<String, Any?> = LinkedHashMap()
                            if (copy != null && copy.entries != null) {
                                for (entry in copy.entries) {
                                    if (copy[entry.key] != null) {
                                        filtered[entry.key.toString()] = copy[entry.key]
                                    }
                                }
                            }
                            // The preload gets the built URL, the fixed type "search_single", the
                            // page name and the filtered params.
                            service.preloadSsrData(url, "search_single", pageName, filtered)
                        }
                    } catch (t: Throwable) {
                        // Any failure while getting the service or preloading renders the fallback
                        // and reports the throwable without rethrowing it.
                        page.renderFallback(null as TemplateData?)
                        CrashReporter.reportQuietly(AppEnvironmentHolder.application, t)
                    }
                }
                Unit
            }
            48 -> {
                val updateInfo = target as UpdateDialogState
                // The choice is logged and the dialog marked as not showing before the install
                // starts.
                UpdateEventLogger.logDialogEvent("app_update_install_dialog_operation", updateInfo.updateType, "update")
                UpdateEventLogger.setDialogShowing(updateInfo.updateType, false)
                UpdateInstaller.install()
                val manager = InAppUpdateManager.appUpdateManager
                manager?.L()
                Unit
            }
            49 -> {
                val handle = p as DialogHandle
                val updateInfo = target as UpdateDialogState
                UpdateEventLogger.logDialogEvent("app_update_install_dialog_operation", updateInfo.updateType, "cancel")
                // Cancel logs the choice, queues a runnable built from this action on the UI
                // thread executor, then dismisses the dialog.
                TaskExecutor.UI_THREAD_EXECUTOR.execute(AwS1S0100000_2<Any?>(this, 76))
                handle.dialog.dismiss()
                Unit
            }
            50 -> {
                val report = p as AdReportBuilder
                // A null aweme or a missing raw ad leaves creativeId and groupId at 0 and logExtra
                // null.
                report.aweme = target as Aweme?
                val aweme = target as Aweme?
                report.creativeId = aweme?.awemeRawAd?.creativeId ?: 0L
                report.logExtra = aweme?.awemeRawAd?.logExtra
                report.groupId = aweme?.awemeRawAd?.groupId ?: 0L
                aweme?.awemeRawAd
                Unit
            }
            51 -> {
                (p as Number).toInt()
                // The dismissal resets the panel tracker, reports to both reporters with the same
                // entrance info, then unpauses playback for the key of that entrance's scene.
                PanelTracker.reset()
                DataFreeReporter.reportEntranceAction(ClientActionType.ACTION_TYPE_DISMISS, target as EntranceInfo)
                ClientActionReporter.reportEntranceAction(ClientActionType.ACTION_TYPE_DISMISS, target as EntranceInfo)
                PlayerStateController.setPaused(false, PanelKeys.keyOf((target as EntranceInfo).scene))
                Unit
            }
            52 -> {
                // Compared by identity: an element that is the collection itself prints as "(this
                // Collection)" instead of recursing into its own toString.
                if (p === target as Collection<*>?) {
                    "(this Collection)"
                } else {
                    p.toString()
                }
            }
            // Appends every argument, null included, to the captured list.
            53 -> {
                (target as ArrayList<Any?>).add(p)
                Unit
            }
            54 -> {
                val indexedValue = p as IndexedValue<*>
                (target as Function2<Any?, Any?, *>).invoke(indexedValue.index, indexedValue.value)
            }
            55 -> {
                (target as Function1<Any?, *>).invoke(p)
                p
            }
            56 -> {
                // Looks up the captured container by integer index; the argument must be a Number.
                val index = (p as Number).toInt()
                (target as IndexedLookup).elementAt(index)
            }
            57 -> {
                val range = p as IntRange
                // Returns the characters of the captured text that the range covers.
                TextRanges.substring(target as CharSequence, range)
            }
            // Completes the sink with null, whatever the argument.
            58 -> {
                (target as CompletionSink).complete(null as Any?)
                Unit
            }
            // 59 to 62 copy the throwable through the captured constructor and give null when that fails
            59 -> {
                // Passes both message and cause. The result counts only if it is non-null and a
                // Throwable; otherwise the null check or the cast throws, the catch wraps that,
                // and null is returned.
                val th = p as Throwable
                val result: Any = try {
                    ((target as Constructor<*>).newInstance(th.message, th) ?: throw NullPointerException("")) as Throwable
                } catch (e: Throwable) {
                    ResultFailure(e)
                }
                (if (result is ResultFailure) null else result) as Throwable?
            }
            60 -> {
                // Uses the one-argument constructor that takes the cause itself, so the message
                // comes only from what that constructor does with it.
                val th = p as Throwable
                val result: Any = try {
                    ((target as Constructor<*>).newInstance(th) ?: throw NullPointerException("")) as Throwable
                } catch (e: Throwable) {
                    ResultFailure(e)
                }
                (if (result is ResultFailure) null else result) as Throwable?
            }
            61 -> {
                val th = p as Throwable
                val result: Any = try {
                    // The message-only constructor gets the cause through initCause; if the new
                    // throwable already has a cause, initCause throws IllegalStateException and
                    // the result is null.
                    val created = ((target as Constructor<*>).newInstance(th.message) ?: throw NullPointerException("")) as Throwable
                    created.initCause(th)
                    created
                } catch (e: Throwable) {
                    ResultFailure(e)
                }
                (if (result is ResultFailure) null else result) as Throwable?
            }
            62 -> {
                val th = p as Throwable
                val result: Any = try {
                    // The no-argument constructor drops the message, and only the cause is
                    // attached.
                    val created = ((target as Constructor<*>).newInstance() ?: throw NullPointerException("")) as Throwable
                    created.initCause(th)
                    created
                } catch (e: Throwable) {
                    ResultFailure(e)
                }
                (if (result is ResultFailure) null else result) as Throwable?
            }
            else -> null
        }
    }
}

/**
 * The Function0 form of kind 0 that BaseProfileFragment posts 3000 ms after its view is created.
 * It captures nothing, and nothing in the tree shows what it runs, so it does nothing (written with
 * little to go on). Any other kind has no Function0 form.
 */
fun DelayedAction(kind: Int): () -> Unit {
    // Kind 0 returns a lambda that does nothing; any other kind throws as soon as this function is
    // called, not when a lambda runs.
    return when (kind) {
        0 -> { {} }
        else -> throw IllegalStateException("no Function0 form of kind $kind")
    }
}
