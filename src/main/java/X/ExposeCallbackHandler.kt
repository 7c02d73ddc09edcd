/*
 * Holds static callback bodies. Each one takes the handler, whose capturedTarget carries the value
 * captured when it was built, and a single argument o, and returns Unit, a Boolean or a
 * DbResultFactory result. The popup callbacks pass a CapturedPair around: buildPopupOptions wraps
 * the current handler in two new handlers, so the cancel and confirm bodies must unwrap two levels
 * to reach the listener. The database bodies receive an open SQLiteDatabase as o and read rows or
 * ids from capturedTarget. The resource bodies receive a GeckoResource and act only when it
 * reports success. Every body casts without checking, so a capturedTarget or argument of the wrong
 * type throws ClassCastException.
 */
package X

import app.feed.JsCallView
import app.feed.AccountHelper
import app.feed.BaseAccountFlowFragment
import app.feed.AgeGateTracker
import app.feed.AccountFlowPage
import app.feed.ParamType
import app.feed.ParamUtils
import app.feed.FetchCallback
import app.feed.FetchResult
import app.feed.UserColumn
import app.feed.EventParams

import app.feed.AppEventLogger

import app.feed.EmailTicketTwo

import app.feed.TimeRange
import app.feed.GeckoResource
import app.feed.TaskExecutor
import app.feed.AnimatorRef

import lambda.PairCallable
import app.feed.CallbackList
import app.feed.CursorTimeColumn
import app.feed.CapturedPair
import android.content.ContentValues
import android.content.Context
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.bytedance.android.monitorV2.webview.WebViewMonitorHelper
import com.ss.android.ugc.aweme.im.service.model.IMContact
import java.util.LinkedList
import java.util.concurrent.CountDownLatch
import app.feed.ImContactDao
import app.feed.LangJsonFetcher
import app.feed.DbResultFactory
import app.feed.ButtonRowSection
import app.feed.LynxView
import app.feed.SetUsernameFragment
import app.feed.CacheKey
import app.feed.ReadableMapJsonConverter
import app.feed.ArrayReader
import app.feed.JsonHelper
import app.feed.LanguageStorage
import app.feed.LocaleHelper
// This class continues the merged lambda of app.feed.ExposeCallbackHandler (ids 276 to 299).

class ExposeCallbackHandler : app.feed.ExposeCallbackHandler, Function1<Any?, Any?> {

    /**
     * Holds the value captured at construction. Each companion method casts it to the type it
     * expects. For handlers made in buildPopupOptions it holds another ExposeCallbackHandler
     * rather than the pair itself.
     */
    @JvmField
    var capturedTarget: Any? = null

    /**
     * Passes captured and id to the superclass and also keeps captured locally, so the static
     * bodies can read it without going through the superclass.
     */
    constructor(captured: Any?, id: Int) : super(captured, id) {
        capturedTarget = captured
    }

    companion object {

        @JvmStatic
        fun onCancelOptionClick(handler: ExposeCallbackHandler, o: Any?): Any? {
            // Unwraps two levels. This handler was created in buildPopupOptions around the outer
            // handler, and that handler's capturedTarget is the CapturedPair; its second element
            // is the listener.
            val pair = (handler.capturedTarget as ExposeCallbackHandler).capturedTarget as CapturedPair
            (pair.second as PopupActionListener).cancelPopup()
            return Unit
        }

        @JvmStatic
        fun onConfirmOptionClick(handler: ExposeCallbackHandler, o: Any?): Any? {
            // Same two-level unwrap as onCancelOptionClick. Changing how buildPopupOptions wraps
            // the handler must be matched in both methods.
            val pair = (handler.capturedTarget as ExposeCallbackHandler).capturedTarget as CapturedPair
            (pair.second as PopupActionListener).confirmPopup()
            return Unit
        }

        @JvmStatic
        fun buildPopupOptions(handler: ExposeCallbackHandler, o: Any?): Any? {
            val builder = o as ButtonRowSection
            // The first element of the pair supplies the text resources; the second, used by the
            // other popup bodies, is the listener.
            val popupText = (handler.capturedTarget as CapturedPair).first as PopupText

            // Both option handlers wrap handler itself rather than its pair, which is why the
            // click bodies read capturedTarget twice. The cancel option is added plainly and the
            // confirm option is highlighted.
            builder.addOption(popupText.cancelTextRes, ExposeCallbackHandler(handler, 276)::invoke)
            builder.addHighlightedOption(popupText.confirmTextRes, ExposeCallbackHandler(handler, 277)::invoke)
            return Unit
        }

        /**
         * Reads the listener straight from the single-level pair, unlike the click bodies, because
         * here the handler holds the pair directly.
         */
        @JvmStatic
        fun showPopup(handler: ExposeCallbackHandler, o: Any?): Any? {
            ((handler.capturedTarget as CapturedPair).second as PopupActionListener).show()
            return Unit
        }

        @JvmStatic
        fun logEmailPasswordStayTime(handler: ExposeCallbackHandler, o: Any?): Any? {
            val page = handler.capturedTarget as EmailPasswordInputPage
            // Only the sign-up flow is logged; for any other page type nothing is recorded.
            if (page.currentPageType() == CacheKey.SIGN_UP) {
                val paramBuilder = EventParams()
                val endTime = System.currentTimeMillis()
                // Stay time is in milliseconds: for example, a start stamp of 10000 and a current
                // time of 12500 give 2500.
                paramBuilder.put("stay_time", endTime - page.startTimestamp)
                val event = paramBuilder.params
                AppEventLogger.logMap("input_email_pwd_page", event)
            }
            return Unit
        }

        @JvmStatic
        fun insertAwemeRead(handler: ExposeCallbackHandler, o: Any?): Any? {
            val sqlDb = o as SQLiteDatabase
            // CONFLICT_REPLACE removes any row that clashes on a unique key and writes this one,
            // so marking the same item read twice leaves a single row.
            sqlDb.insertWithOnConflict("aweme_read", "", handler.capturedTarget as ContentValues, SQLiteDatabase.CONFLICT_REPLACE)
            return Unit
        }

        @JvmStatic
        fun insertFriendsRedDotRead(handler: ExposeCallbackHandler, o: Any?): Any? {
            val sqlDb = o as SQLiteDatabase
            sqlDb.insertWithOnConflict("friends_red_dot_read", "", handler.capturedTarget as ContentValues, SQLiteDatabase.CONFLICT_REPLACE)
            return Unit
        }

        @JvmStatic
        fun insertFriendsUnread(handler: ExposeCallbackHandler, o: Any?): Any? {
            val sqlDb = o as SQLiteDatabase
            // Unlike replaceFriendsUnread, this uses CONFLICT_ABORT, so an existing row with the
            // same key is kept rather than overwritten.
            sqlDb.insertWithOnConflict("friends_unread", "", handler.capturedTarget as ContentValues, SQLiteDatabase.CONFLICT_ABORT)
            return Unit
        }

        @JvmStatic
        fun replaceFriendsUnread(handler: ExposeCallbackHandler, o: Any?): Any? {
            val sqlDb = o as SQLiteDatabase
            // Same table and values as insertFriendsUnread, but a clashing row is replaced; choose
            // between the two by whether existing unread data may be overwritten.
            sqlDb.insertWithOnConflict("friends_unread", "", handler.capturedTarget as ContentValues, SQLiteDatabase.CONFLICT_REPLACE)
            return Unit
        }

        @JvmStatic
        fun unregisterCallback(handler: ExposeCallbackHandler, o: Any?): Any? {
            (o as Number).toInt()
            // The AnimatorRef's element is cast to a Function0 and handed to
            // CallbackList.unregister. The cast fails at runtime if the element is not a
            // Function0.
            val target = (handler.capturedTarget as AnimatorRef<*>).element as Function0<Unit>
            CallbackList.unregister(target)
            return Unit
        }

        /**
         * Each call lowers the captured latch by one, so a thread waiting on it resumes once the
         * count has reached zero.
         */
        @JvmStatic
        fun countDownLatch(handler: ExposeCallbackHandler, o: Any?): Any? {
            (handler.capturedTarget as CountDownLatch).countDown()
            return Unit
        }

        @JvmStatic
        fun notifyLoadError(handler: ExposeCallbackHandler, o: Any?): Any? {
            val e = o as Throwable
            // The captured PairCallable's first element is the LynxView whose listener receives
            // the error.
            val target = (handler.capturedTarget as PairCallable).first as LynxView
            val lynxListener = target.listener
            // With no listener set, the error is dropped without any report.
            if (lynxListener != null) {
                // A null view uri falls back to Uri.EMPTY, so the listener never receives a null
                // uri; the message itself may still be null.
                val uri = target.uri ?: Uri.EMPTY
                lynxListener.onOpenWithTag(uri, e.message)
            }
            return Unit
        }

        @JvmStatic
        fun handleLanguageJson(handler: ExposeCallbackHandler, o: Any?): Any? {
            val callback = handler.capturedTarget as FetchCallback<String>
            val result = o as GeckoResource
            // A failed load reports only its error code as text; for example, code 404 becomes
            // "404".
            if (!result.success) {
                val errMsg = "" + result.errorCode
                LangJsonFetcher.fail(errMsg, callback)
            } else {
                // The resource is dispatched before its string is read, and the callback gets a
                // result only when that string is non-null.
                LanguageStorage.dispatchLanguage(result)
                val jsonStr = LanguageStorage.loadLanguageString(result)
                if (jsonStr != null) {
                    callback.onResult(FetchResult.fromString(jsonStr))
                } else {
                    // A successful load that yields no string still ends in failure, with the
                    // error code appended to the message.
                    val errMsg = "forest load succeeded but bytes null, " + result.errorCode
                    LangJsonFetcher.fail(errMsg, callback)
                }
            }
            return Unit
        }

        @JvmStatic
        fun loadLanguageBuffer(handler: ExposeCallbackHandler, o: Any?): Any? {
            val result = o as GeckoResource
            // A failed resource is ignored and no task is started.
            if (result.success) {
                System.currentTimeMillis()
                LanguageStorage.dispatchLanguage(result)
                val buffer = LanguageStorage.getLanguageByteBuffer(result)
                // The buffer is handed to TaskExecutor.executor along with this handler, so it is
                // consumed off the calling thread.
                TaskExecutor.execute(PairCallable(handler, buffer, 30), TaskExecutor.executor, null)
            }
            return Unit
        }

        @JvmStatic
        fun configureWebViewMonitor(handler: ExposeCallbackHandler, o: Any?): Any? {
            val result = o as GeckoResource
            if (result.success) {
                // The resource version is recorded globally only on success; a failed load leaves
                // the previous value.
                ResourceVersion.version = result.version
                // The captured CapturedFunction's target is the holder that collects monitor
                // configs.
                val logCallback = (handler.capturedTarget as CapturedFunction).target as MonitorConfigHolder
                val builder = WebViewMonitorHelper.helper.buildConfig()
                builder.jsAuthHandler = MonitorJsAuthHandler()
                // Auth through the JS bridge is required, and monitoring is limited to the
                // hybrid web view class (JsCallView).
                builder.isNeedAuthJsBridge = true
                builder.targetClassNames = arrayOf(JsCallView::class.java.name)
                // The finished builder is added to the holder. A failed resource adds no config at
                // all.
                logCallback.addConfig(builder)
            }
            return Unit
        }

        @JvmStatic
        fun applyRecommendedUsername(handler: ExposeCallbackHandler, o: Any?): Any? {
            // TextUtils.isEmpty is true for both null and "", so neither changes the page or logs
            // an event.
            val username = o as String?
            if (!TextUtils.isEmpty(username)) {
                val page = handler.capturedTarget as SetUsernameFragment
                // The page is flagged as loading before the recommended name is written into the
                // edit text.
                page.isLoading = true
                page.usernameEditText.setText(username)

                val params = EventParams()
                // Enter-from, enter-method and platform all come from the fragment's current state
                // at the moment of the click.
                params.put("enter_from", page.getEnterFrom())
                params.put("enter_method", page.getEnterMethod())
                params.put("platform", page.platform)
                val event = params.params

                AppEventLogger.logMap("choose_recommend_username", event)
            }
            return Unit
        }

        @JvmStatic
        fun deleteContactTimeRange(handler: ExposeCallbackHandler, o: Any?): Any? {
            o as SQLiteDatabase
            val timeRange = handler.capturedTarget as TimeRange
            val table = "im_contacts_timeRange"
            // The first placeholder binds timeRange.start and the second binds timeRange.end. For
            // start 100 and end 50, rows with max time at most 100 and min time at least 50 are
            // deleted.
            val whereClause = CursorTimeColumn.COLUMN_MAX_TIME.key + "<=? and " + CursorTimeColumn.COLUMN_MIN_TIME.key + ">=?"
            val whereArgs = arrayOf(timeRange.start.toString(), timeRange.end.toString())
            o.delete(table, whereClause, whereArgs)
            // Returns true whatever the number of deleted rows.
            return true
        }

        @JvmStatic
        fun insertContactTimeRange(handler: ExposeCallbackHandler, o: Any?): Any? {
            val sqlDb = o as SQLiteDatabase
            val timeRange = handler.capturedTarget as TimeRange
            val values = ContentValues()
            // The max column receives start and the min column receives end. Because the delete
            // uses the same pairing, a range inserted here is matched by deleteContactTimeRange
            // with the same TimeRange.
            values.put(CursorTimeColumn.COLUMN_MAX_TIME.key, timeRange.start)
            values.put(CursorTimeColumn.COLUMN_MIN_TIME.key, timeRange.end)
            sqlDb.insert("im_contacts_timeRange", null, values)
            return Unit
        }

        @JvmStatic
        fun saveContacts(handler: ExposeCallbackHandler, o: Any?): Any? {
            o as SQLiteDatabase
            // Contacts with a null or empty uid are skipped, so they never reach the table.
            for (contact in handler.capturedTarget as List<IMContact>) {
                // Get contact UID
                val uid = contact.uid

                // Check if UID is valid
                if (uid != null && uid.length != 0) {
                    // Create ContentValues
                    val contentValues = ContentValues()

                    // Put basic fields
                    contentValues.put(UserColumn.COLUMN_UID.key, contact.uid)
                    contentValues.put(UserColumn.COLUMN_SEC_UID.key, contact.sec_uid)
                    contentValues.put(UserColumn.COLUMN_NICK_NAME.key, contact.nickname)
                    contentValues.put(UserColumn.COLUMN_SIGNATURE.key, contact.signature)

                    // Process avatar thumb; a serialization failure leaves it empty
                    val avatarThumb = contact.avatar_thumb
                    val avatarString = if (avatarThumb != null) {
                        try {
                            // A serialization exception is caught here, so a bad avatar never
                            // aborts the loop over contacts.
                            val json = JsonHelper.instance()
                            json.toJson(avatarThumb)
                        } catch (e: Exception) {
                            null
                        }
                    } else {
                        null
                    }

                    // Put all IMContact fields
                    contentValues.put(UserColumn.COLUMN_AVATAR_THUMB.key, avatarString)
                    contentValues.put(UserColumn.COLUMN_FOLLOW_STATUS.key, contact.follow_status)
                    contentValues.put(UserColumn.COLUMN_UNIQUE_ID.key, contact.unique_id)
                    contentValues.put(UserColumn.COLUMN_CUSTOM_VERIFY.key, contact.custom_verify)
                    contentValues.put(UserColumn.COLUMN_ENTERPRISE_VERIFY_REASON.key, contact.enterprise_verify_reason)
                    contentValues.put(UserColumn.COLUMN_VERIFICATION_TYPE.key, contact.verification_type)
                    contentValues.put(UserColumn.COLUMN_REMARK_NAME.key, contact.remark_name)
                    contentValues.put(UserColumn.COLUMN_SHORT_ID.key, contact.short_id)
                    contentValues.put(UserColumn.COLUMN_COMMERCE_USER_LEVEL.key, contact.commerce_user_level)
                    contentValues.put(UserColumn.COLUMN_USER_FOLLOW_TIME.key, contact.user_follow_time)
                    contentValues.put(UserColumn.COLUMN_BLOCK_STATUS.key, contact.block_status)
                    contentValues.put(UserColumn.COLUMN_FOLLOWER_STATUS.key, contact.follower_status)
                    contentValues.put(UserColumn.COLUMN_ACCOUNT_TYPE.key, contact.account_type)
                    contentValues.put(UserColumn.COLUMN_CAN_SHARE_MESSAGE.key, contact.can_share_message)

                    // Process sort weight
                    var sortWeight = contact.remark_name
                    // The name used for sorting is the remark name when it is non-empty, otherwise
                    // the nickname. For example, remark "" and nickname "Ann" give "Ann". It may
                    // still be null if the nickname is null.
                    if (contact.remark_name == null || contact.remark_name.length == 0) {
                        sortWeight = contact.nickname
                    }

                    // Put sort weight
                    if (contact.sort_weight == null || contact.sort_weight.length == 0) {
                        // A non-empty sort_weight from the contact is stored as is; only a missing
                        // or empty one is derived from the sort name via translateAlt.
                        val localeHelper = LocaleHelper.INSTANCE
                        val translatedWeight = localeHelper.translateAlt(sortWeight)
                        contentValues.put(UserColumn.COLUMN_SORT_WEIGHT.key, translatedWeight)
                    } else {
                        contentValues.put(UserColumn.COLUMN_SORT_WEIGHT.key, contact.sort_weight)
                    }

                    // Put initial letter
                    if (contact.initial_letter == null || contact.initial_letter.length == 0) {
                        // The initial letter follows the same rule: it is kept if present,
                        // otherwise derived from the sort name via translate.
                        val localeHelper = LocaleHelper.INSTANCE
                        val translatedLetter = localeHelper.translate(sortWeight)
                        contentValues.put(UserColumn.COLUMN_INITIAL_LETTER.key, translatedLetter)
                    } else {
                        contentValues.put(UserColumn.COLUMN_INITIAL_LETTER.key, contact.initial_letter)
                    }

                    // Insert with conflict replace
                    o.insertWithOnConflict("im_contacts", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE)
                }
            }
            return Unit
        }

        @JvmStatic
        fun queryContactCount(handler: ExposeCallbackHandler, o: Any?): Any? {
            o as SQLiteDatabase
            // Returns whatever countContacts yields for this database, unchanged.
            return handler.countContacts(o)
        }

        @JvmStatic
        fun updateContactsFromJs(handler: ExposeCallbackHandler, o: Any?): Any? {
            val sqlDb = o as SQLiteDatabase
            // Each item must be a map carrying a non-empty uid; other items are skipped without
            // affecting the result list.
            val data = handler.capturedTarget as ArrayReader
            val changedUids = LinkedList<String>()

            for (i in 0 until data.size()) {
                val item = data.getValue(i)
                val map = item.asMap() ?: continue

                val uid = ParamUtils.getString(map, UserColumn.COLUMN_UID.key, "")
                if (uid.length == 0) continue

                // A stored row for the uid selects the merge-and-update path; null selects the
                // insert path.
                val oldValues = ImContactDao.readContactValues(uid, sqlDb)
                if (oldValues != null) {
                    // Known contact: merge the fields present in the map into the stored row
                    val iterator = map.keys()
                    val cv = ContentValues()

                    while (iterator.hasNext()) {
                        val key = iterator.nextKey()

                        // Only keys listed in the lazy key-to-ParamType map are copied; unknown
                        // keys in the incoming map are ignored.
                        val paramType = (ImContactDao.lazyValue.value as Map<String, ParamType>)[key]
                        if (paramType != null) {
                            // Every value is stored as text: Int 3 becomes "3", Boolean true
                            // becomes "true", and maps and arrays become JSON strings. A missing
                            // map or array skips only that key.
                            val currentVal = when (paramType) {
                                ParamType.String -> ParamUtils.getString(map, key, "")
                                ParamType.Int -> ParamUtils.getInt(map, key, 0).toString()
                                ParamType.Map -> {
                                    val nestedMap = ParamUtils.getMap(map, key)
                                    if (nestedMap != null) {
                                        nestedMap.let { ReadableMapJsonConverter.toJsonObject(it).toString() }
                                    } else {
                                        continue
                                    }
                                }
                                ParamType.Array -> {
                                    val array = ParamUtils.getArray(map, key)
                                    if (array != null) {
                                        array.let { ReadableMapJsonConverter.toJsonArray(it).toString() }
                                    } else {
                                        continue
                                    }
                                }
                                ParamType.Boolean -> {
                                    ParamUtils.getBoolean(map, key, false).toString()
                                }
                                ParamType.Number -> {
                                    ParamUtils.getInt(map, key, 0).toString()
                                }
                                else -> continue
                            } ?: continue

                            cv.put(key, currentVal)
                        }
                    }

                    // If no listed key was present, no update runs and the uid is not reported as
                    // changed.
                    if (cv.size() > 0) {
                        // The uid is written back so the merged row keeps its key.
                        cv.put(UserColumn.COLUMN_UID.key, uid)

                        // Sort weight and initial letter are recomputed only when the incoming
                        // data carries a non-empty remark name or nickname, with the remark name
                        // winning; otherwise the stored values stay.
                        var nickname = cv.get(UserColumn.COLUMN_NICK_NAME.key) as? String
                        val remarkName = cv.get(UserColumn.COLUMN_REMARK_NAME.key) as? String

                        if (remarkName != null && remarkName.length != 0) {
                            nickname = remarkName
                        }

                        if (nickname != null && nickname.length != 0) {
                            cv.put(UserColumn.COLUMN_SORT_WEIGHT.key, LocaleHelper.INSTANCE.translateAlt(nickname))
                            cv.put(UserColumn.COLUMN_INITIAL_LETTER.key, LocaleHelper.INSTANCE.translate(nickname))
                        }

                        // New values are merged over the stored row, so columns absent from the
                        // incoming map keep their old contents when the full row is written.
                        oldValues.putAll(cv)

                        val rowsAffected = sqlDb.update("im_contacts", oldValues, UserColumn.COLUMN_UID.key + "=?", arrayOf(uid))
                        // Only uids whose update touched at least one row are reported.
                        if (rowsAffected > 0) {
                            changedUids.add(uid)
                        }
                    }
                } else {
                    // New contact: insert only when sec uid, nickname and unique id are all present
                    val cv = ContentValues()
                    // A new contact is inserted only when sec uid, nickname and unique id are all
                    // non-empty; if any is missing, the item is skipped entirely.
                    cv.put(UserColumn.COLUMN_UID.key, uid)

                    val secUid = ParamUtils.getString(map, UserColumn.COLUMN_SEC_UID.key, "")
                    if (secUid.length == 0) continue
                    cv.put(UserColumn.COLUMN_SEC_UID.key, secUid)

                    val nickname = ParamUtils.getString(map, UserColumn.COLUMN_NICK_NAME.key, "")
                    if (nickname.length == 0) continue
                    cv.put(UserColumn.COLUMN_NICK_NAME.key, nickname)

                    val uniqueId = ParamUtils.getString(map, UserColumn.COLUMN_UNIQUE_ID.key, "")
                    if (uniqueId.length == 0) continue
                    cv.put(UserColumn.COLUMN_UNIQUE_ID.key, uniqueId)

                    cv.put(UserColumn.COLUMN_SIGNATURE.key, ParamUtils.getString(map, UserColumn.COLUMN_SIGNATURE.key, ""))

                    val avatarMap = ParamUtils.getMap(map, UserColumn.COLUMN_AVATAR_THUMB.key)
                    val avatarString = avatarMap?.let { ReadableMapJsonConverter.toJsonObject(it).toString() }
                    // The avatar column is set only when a nested map is present and its JSON text
                    // is non-empty.
                    if (avatarString != null && avatarString.length != 0) {
                        cv.put(UserColumn.COLUMN_AVATAR_THUMB.key, avatarString)
                    }

                    cv.put(UserColumn.COLUMN_FOLLOW_STATUS.key, ParamUtils.getInt(map, UserColumn.COLUMN_FOLLOW_STATUS.key, 0))
                    cv.put(UserColumn.COLUMN_CUSTOM_VERIFY.key, ParamUtils.getString(map, UserColumn.COLUMN_CUSTOM_VERIFY.key, ""))
                    cv.put(UserColumn.COLUMN_ENTERPRISE_VERIFY_REASON.key, ParamUtils.getString(map, UserColumn.COLUMN_ENTERPRISE_VERIFY_REASON.key, ""))
                    cv.put(UserColumn.COLUMN_VERIFICATION_TYPE.key, ParamUtils.getInt(map, UserColumn.COLUMN_VERIFICATION_TYPE.key, 0))

                    val remarkName = ParamUtils.getString(map, UserColumn.COLUMN_REMARK_NAME.key, "")
                    cv.put(UserColumn.COLUMN_REMARK_NAME.key, remarkName)
                    cv.put(UserColumn.COLUMN_SHORT_ID.key, ParamUtils.getString(map, UserColumn.COLUMN_SHORT_ID.key, ""))
                    cv.put(UserColumn.COLUMN_COMMERCE_USER_LEVEL.key, ParamUtils.getInt(map, UserColumn.COLUMN_COMMERCE_USER_LEVEL.key, 0))

                    // The follow time is read as a double and truncated to Long; for example,
                    // 1700000000.9 is stored as 1700000000.
                    val followTimeDouble = ParamUtils.getDouble(map, UserColumn.COLUMN_USER_FOLLOW_TIME.key, 0.0)
                    cv.put(UserColumn.COLUMN_USER_FOLLOW_TIME.key, followTimeDouble.toLong())

                    cv.put(UserColumn.COLUMN_BLOCK_STATUS.key, ParamUtils.getInt(map, UserColumn.COLUMN_BLOCK_STATUS.key, 0))
                    cv.put(UserColumn.COLUMN_FOLLOWER_STATUS.key, ParamUtils.getInt(map, UserColumn.COLUMN_FOLLOWER_STATUS.key, 0))
                    cv.put(UserColumn.COLUMN_ACCOUNT_TYPE.key, ParamUtils.getInt(map, UserColumn.COLUMN_ACCOUNT_TYPE.key, 0))
                    cv.put(UserColumn.COLUMN_CAN_SHARE_MESSAGE.key, ParamUtils.getInt(map, UserColumn.COLUMN_CAN_SHARE_MESSAGE.key, 0))

                    // The nickname is guaranteed non-empty by the checks above, so the sort name
                    // is never empty here.
                    val finalName = if (remarkName.length != 0) remarkName else nickname
                    cv.put(UserColumn.COLUMN_SORT_WEIGHT.key, LocaleHelper.INSTANCE.translateAlt(finalName))
                    cv.put(UserColumn.COLUMN_INITIAL_LETTER.key, LocaleHelper.INSTANCE.translate(finalName))

                    // A positive row id counts the uid as changed; a result of -1 leaves it out.
                    val insertedId = sqlDb.insertWithOnConflict("im_contacts", null, cv, SQLiteDatabase.CONFLICT_REPLACE)
                    if (insertedId > 0) {
                        changedUids.add(uid)
                    }
                }
            }

            // The result lists the uids that were updated or inserted, in the order they were
            // processed.
            return DbResultFactory.ofList(changedUids, null, false)
        }

        @JvmStatic
        fun deleteConversations(handler: ExposeCallbackHandler, o: Any?): Any? {
            o as SQLiteDatabase
            val convIds = handler.capturedTarget as List<String>

            // Builds an IN list of escaped ids with a comma after all but the last; for example,
            // ["a","b"] gives id IN ('a','b').
            val sb = StringBuilder()
            sb.append("id IN (")

            val lastIndex = convIds.size - 1
            val idIterator = convIds.iterator()
            var idx = 0

            while (idIterator.hasNext()) {
                val id = idIterator.next()
                val nextIdx = idx + 1

                // sqlEscapeString quotes the id and doubles any single quotes, so the ids sit in
                // the clause itself and whereArgs stays empty.
                val formattedId = DatabaseUtils.sqlEscapeString(id)
                sb.append(formattedId)

                if (idx != lastIndex) {
                    sb.append(",")
                }
                idx = nextIdx
            }

            sb.append(")")
            val whereClause = sb.toString()

            val deletedRows = o.delete("im_conversations", whereClause, emptyArray())
            // Returns true when at least one conversation row was deleted.
            return if (deletedRows == 0) {
                DbResultFactory.ofData(false)
            } else {
                DbResultFactory.ofData(true)
            }
        }

        @JvmStatic
        fun deleteConversationsWithMessages(handler: ExposeCallbackHandler, o: Any?): Any? {
            o as SQLiteDatabase
            // Each id removes its conversation row and then every message carrying that
            // conversation id; the result is true whatever was deleted.
            for (id in handler.capturedTarget as List<String>) {
                o.delete("im_conversations", "id=?", arrayOf(id))
                o.delete("im_messages", "conversation_id=?", arrayOf(id))
            }
            return DbResultFactory.ofData(true)
        }

        @JvmStatic
        fun deleteMessages(handler: ExposeCallbackHandler, o: Any?): Any? {
            o as SQLiteDatabase
            val ids = handler.capturedTarget as List<String>
            val whereClause = StringBuilder()
            var deleted = 0

            // A single id uses an equality clause, for example id ='m1'; two or more use an IN
            // list built as in deleteConversations.
            if (ids.size == 1) {
                val id = ids[0]
                val idWhere = "id =" + DatabaseUtils.sqlEscapeString(id)
                whereClause.append(idWhere)
                deleted = o.delete("im_messages", whereClause.toString(), emptyArray())
            } else {
                val lastIndex = ids.size - 1
                whereClause.append("id IN (")

                var index = 0
                for (id in ids) {
                    val currentIndex = index++

                    val idWhere = DatabaseUtils.sqlEscapeString(id)
                    whereClause.append(idWhere)

                    if (currentIndex != lastIndex) {
                        whereClause.append(",")
                    }
                }
                whereClause.append(")")
                deleted = o.delete("im_messages", whereClause.toString(), emptyArray())
            }

            // True when at least one message row was removed.
            return DbResultFactory.ofData(deleted != 0)
        }

        @JvmStatic
        fun openLink(handler: ExposeCallbackHandler, o: Any?): Any? {
            // The nullable string is passed through unchecked, with the captured Context;
            // openLinkAlt differs only by calling openUrlAlt.
            LinkHandler.openUrl(o as String?, handler.capturedTarget as Context)
            return Unit
        }

        @JvmStatic
        fun openLinkAlt(handler: ExposeCallbackHandler, o: Any?): Any? {
            LinkHandler.openUrlAlt(o as String?, handler.capturedTarget as Context)
            return Unit
        }

        @JvmStatic
        fun bindEmailAndChangePassword(handler: ExposeCallbackHandler, o: Any?): Any? {
            val ticket = o as EmailTicketTwo
            // The ticket's email is stored on the fragment before navigation, so the next page can
            // read it.
            AccountHelper.setEmail(handler.capturedTarget as BaseAccountFlowFragment, ticket.email)
            val page = handler.capturedTarget as BaseAccountFlowFragment

            // Existing fragment arguments are reused and changed in place, so earlier keys carry
            // forward; a new Bundle is made only when there are none.
            var args = page.arguments
            if (args == null) {
                args = Bundle()
            }

            // The next page is set to change password, and the platform is recorded under the key
            // "platForm" as spelled.
            args.putInt("next_page", AccountFlowPage.CHANGE_PASSWORD.code)
            args.putString("platForm", "email")

            page.navigateNext(args)
            return Unit
        }

        @JvmStatic
        fun reportAgeConfirmCancel(handler: ExposeCallbackHandler, o: Any?): Any? {
            val popup = handler.capturedTarget as AgeConfirmPopup
            val extraMap = popup.params
            // The popup's own params map is changed in place to mark the result as not confirmed,
            // and the owner's extra params go in as a second map.
            extraMap.put("is_confirm", "0")

            val finalParams: Map<String, String> = popup.owner.params.extraParams

            // Report the event
            AgeGateTracker.log("age_edit_confirm_popup_result", extraMap, finalParams)
            return Unit
        }
    }
}
