package app.feed

import com.ss.android.ugc.aweme.bullet.xbridge.DialogBuilder
import com.ss.android.ugc.aweme.creativetool.cover.CoverInfo
import com.ss.android.ugc.aweme.creativetool.edit.EditContext
import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams
import com.ss.android.ugc.aweme.hybrid.resource.OnlineFetcher
import com.ss.android.ugc.aweme.im.sdk.storage.database.SimpleMessage
import com.zhiliaoapp.musically.tg.R
import java.util.LinkedHashMap
import java.util.UUID

/**
 * Runs one of several callbacks, chosen by kind. What target and key hold depends on kind, and a
 * mismatched pairing fails with ClassCastException when the callback runs.
 */
class DbActionLambda(
    @JvmField var target: Any?,
    @JvmField var key: String?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    // The kind picks which of the callbacks below this instance runs
    override fun invoke(x: Any?): Any? {
        // A kind outside 0..16 returns null. Kinds whose handler returns nothing yield Unit.
        return when (kind) {
            0 -> onConnectResult(x)
            1 -> sendForcedReset(x)
            2 -> dispatchToStateMachine(x)
            3 -> buildConfirmButtons(x)
            4 -> onFetchError(x)
            5 -> onFetchFailure(x)
            6 -> onBooleanResult(x)
            7 -> onEventSent(x)
            8 -> buildCoverItem(x)
            9 -> addReturnParams(x)
            10 -> addRecordModeParams(x)
            11 -> collectRedDotAids(x)
            12 -> collectUnreadAids(x)
            13 -> configureDownloadRequest(x)
            14 -> updateContactsRow(x)
            15 -> queryLastMessageIndex(x)
            16 -> updateOfflineMode(x as android.database.sqlite.SQLiteDatabase)
            else -> null
        }
    }

    private fun onConnectResult(x: Any?) {
        val result = x as ChangePasswordResponse
        // Show a notice on the current activity, if any
        val currentActivity = ActivityTracker.instance.getCurrentActivity()
        currentActivity?.let { act ->
            val toast = AlertDialogBuilder(act)
            toast.setTextRes(R.string.cmx)
            toast.bindLifecycle()
            toast.setDuration(3000L)
            toast.show()
        }
        // Pass the result's item on to the fragment
        val userAccount = result.data ?: return
        LoginBinder.bind(target as PasswordResetFragment, userAccount)
    }

    private fun addRecordModeParams(x: Any?) {
        val params = x as EventParams
        params.put("record_mode", key)
        CommonParamsFiller.addShootParams(params, target as AVBaseMobParams)
    }

    private fun addReturnParams(x: Any?) {
        val params = x as EventParams
        val editContext = target as EditContext
        CommonParamsFiller.addShootParams(params, editContext.mobParams)
        CommonParamsFiller.addCreativeParams(params, editContext.creativeInfo)
        params.put("return_from", key)
    }

    private fun buildCoverItem(x: Any?): Any {
        // x is the page's current CoverState; the new state replaces it whole.
        val synthesis = (target as CreativeTaskContinuation).target as PublishSelectFragment
        val coverInfo = synthesis.getCoverInfo()
        // Keeps the current cover's fields but takes key as the first field and the host's
        // selected index.
        val newCover = CoverInfo(
            key,
            coverInfo.timeMillis,
            coverInfo.locationX,
            coverInfo.creationId,
            synthesis.selectedIndex,
            coverInfo.photoCoverPath,
            coverInfo.videoCoverPath,
        )
        return CoverState(newCover)
    }

    private fun sendForcedReset(x: Any?) {
        val frag = target as PasswordResetFragment
        frag.sendForcedReset(key)
    }

    private fun dispatchToStateMachine(x: Any?) {
        val result = x as UiResult
        val fragment = target as BaseAccountFragment
        val scene = key
        fragment.getStateMachine().dispatch(scene, emptyMap<String, String>(), "", result)
    }

    private fun buildConfirmButtons(x: Any?) {
        val builder = x as ButtonRowSection
        val dialogMeta = target as DialogBuilder
        builder.addOption(
            0,
            key ?: "confirm",
            ExposeCallbackHandler(this, 62)::invoke
        )
        // The second option is added only when both the negative text and its listener are set. A
        // null key labels the first option "confirm".
        if (dialogMeta.negativeBtnText != null && dialogMeta.negativeClickListener != null) {
            builder.addOption(
                1,
                dialogMeta.negativeBtnText ?: "cancel",
                ExposeCallbackHandler(this, 63)::invoke
            )
        }
    }

    private fun onFetchError(y: Any?) {
        val throwable = y as Throwable
        val callback = target as MapListener
        BaseBridgeMethod2.sendResponse(
            callback,
            -1,
            throwable.message ?: ("scene " + key + " unknown error"),
            LinkedHashMap()
        )
    }

    private fun onFetchFailure(y: Any?) {
        val throwable = y as Throwable
        val callback = target as MapListener
        BaseBridgeMethod2.sendResponse(
            callback,
            -1,
            throwable.message ?: ("scene " + key + " unknown error"),
            LinkedHashMap()
        )
    }

    private fun onEventSent(y: Any?) {
        val params = y as EventParams
        (target as Function1<Any?, Any?>).invoke(params)
        EventRecordLogger.sendEvent(key, params.params)
    }

    private fun onBooleanResult(y: Any?) {
        val value = if (y as Boolean) 1 else 0
        val checker = target as SystemServiceChecker
        checker.result.put(key, value)
        // Records 1 or 0 under key, then advances. With three types, the third result hands the
        // full map to the callback instead of checking again.
        checker.index++
        if (checker.index < checker.types.size) {
            checker.checkNext()
        } else {
            checker.callback.invoke(checker.result)
        }
    }

    private fun configureDownloadRequest(x: Any?) {
        val builder = x as DownloadRequestBuilder
        builder.url = key
        builder.savePath =
            (target as OnlineFetcher).appContext.context.getCacheDir().getAbsolutePath()
        // A random name keeps separate downloads into the shared cache directory from overwriting
        // each other.
        builder.fileName = UUID.randomUUID().toString() + ".temp"
        builder.listener = OnlineDownloadDispatcher(this)
    }

    private fun updateContactsRow(x: Any?) {
        val db = x as android.database.sqlite.SQLiteDatabase
        db.update(
            "im_contacts", target as android.content.ContentValues,
            UserColumn.COLUMN_UID.key + " = ?", arrayOf(key)
        )
    }

    private fun queryLastMessageIndex(x: Any?) {
        val db = x as android.database.sqlite.SQLiteDatabase
        // Ascending order with LIMIT 1 takes the lowest order_in_conversation. The target is left
        // unchanged when the conversation has no rows.
        val sql = "SELECT data FROM im_messages WHERE conversation_id = ?" +
            " ORDER BY order_in_conversation ASC LIMIT 1"
        db.rawQuery(sql, arrayOf(key.toString())).use { c ->
            if (c.moveToNext()) {
                val msg = JsonParser.fromJson(
                    c.getString(c.getColumnIndex("data")),
                    SimpleMessage::class.java
                )
                (target as AnimatorRef<Any?>).element = msg.indexInConversation
            }
        }
    }

    private fun collectRedDotAids(x: Any?) {
        val db = x as android.database.sqlite.SQLiteDatabase
        // Only rows with read_time > 0 are taken, oldest read first.
        val cursor = db.query(
            "friends_red_dot_read",
            arrayOf("aid", "read_time"),
            "uid = ? AND read_time > 0",
            arrayOf(key), null, null, "read_time ASC"
        )
        cursor.use {
            // The column index is looked up once and reused for every row.
            val idx = cursor.getColumnIndex("aid")
            while (cursor.moveToNext()) {
                (target as MutableList<String>).add(cursor.getString(idx))
            }
        }
    }

    private fun collectUnreadAids(x: Any?) {
        val db = x as android.database.sqlite.SQLiteDatabase
        // Only rows with read_time = 0 are taken, in no set order.
        val cursor = db.query(
            "friends_unread",
            arrayOf("aid", "read_time"),
            "uid = ? AND read_time = 0",
            arrayOf(key), null, null, null
        )
        cursor.use {
            val idx = cursor.getColumnIndex("aid")
            while (cursor.moveToNext()) {
                (target as MutableList<String>).add(cursor.getString(idx))
            }
        }
    }

    fun updateOfflineMode(db: android.database.sqlite.SQLiteDatabase): Boolean {
        // A null or empty key returns false before the database is touched.
        if (key.isNullOrEmpty()) return false
        // Check whether the record already exists
        val query = OfflineQuery()
        // The key is spliced into the WHERE text rather than bound, so sqlEscapeString must quote
        // and escape it.
        query.where = ColumnKey.COLUMNS_AWEME_ID.key + " = " +
            android.database.DatabaseUtils.sqlEscapeString(key)
        DownloadRecordDao.query(db, query).use { cursor ->
            if (!cursor.moveToNext()) {
                cursor.close()
                return false
            }
            cursor.close()
        }
        // Build ContentValues from the supplied field map
        val cv = android.content.ContentValues()
        val fieldMap = target as Map<String, String>
        // Every map key becomes a column name, so the map may hold only ul_offline_mode columns.
        for (entry in fieldMap.entries) {
            cv.put(entry.key, entry.value)
        }
        db.updateWithOnConflict(
            "ul_offline_mode", cv,
            ColumnKey.COLUMNS_AWEME_ID.key + " = ?",
            arrayOf(key),
            android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE
        )
        // Returns true once the record was found, whatever the update's row count.
        return true
    }
}
