package app.feed

import android.content.ContentValues
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase

class ImContactDao(val helper: ImDatabase) {

    companion object {
        @JvmField
        var lazyValue: Lazy<Any?> = lazy(ContactLambdas.`get$arr$`(568))

        @JvmStatic
        fun readContactValues(contactId: String?, db: SQLiteDatabase): ContentValues? {
            // no row can match a null uid
            if (contactId == null) return null

            var sql = "select *  from im_contacts where " +
                UserColumn.COLUMN_UID.key + " = ?"

            var cursor = db.rawQuery(sql, arrayOf(contactId))
            if (cursor == null) return null

            return cursor.use {
                var c = it
                if (!c.moveToNext()) return null

                var values = ContentValues()

                var uidKey = UserColumn.COLUMN_UID.key
                var uidIdx = c.getColumnIndex(uidKey)
                values.put(uidKey, c.getString(uidIdx))

                var secUidKey = UserColumn.COLUMN_SEC_UID.key
                var secUidIdx = c.getColumnIndex(secUidKey)
                values.put(secUidKey, c.getString(secUidIdx))

                var nickKey = UserColumn.COLUMN_NICK_NAME.key
                var nickIdx = c.getColumnIndex(nickKey)
                values.put(nickKey, c.getString(nickIdx))

                var sigKey = UserColumn.COLUMN_SIGNATURE.key
                var sigIdx = c.getColumnIndex(sigKey)
                values.put(sigKey, c.getString(sigIdx))

                var avatarKey = UserColumn.COLUMN_AVATAR_THUMB.key
                var avatarIdx = c.getColumnIndex(avatarKey)
                values.put(avatarKey, c.getString(avatarIdx))

                var followStatusKey = UserColumn.COLUMN_FOLLOW_STATUS.key
                var followStatusIdx = c.getColumnIndex(followStatusKey)
                values.put(followStatusKey, c.getInt(followStatusIdx))

                var uniqueIdKey = UserColumn.COLUMN_UNIQUE_ID.key
                var uniqueIdIdx = c.getColumnIndex(uniqueIdKey)
                values.put(uniqueIdKey, c.getString(uniqueIdIdx))

                var customVerifyKey = UserColumn.COLUMN_CUSTOM_VERIFY.key
                var customVerifyIdx = c.getColumnIndex(customVerifyKey)
                values.put(customVerifyKey, c.getString(customVerifyIdx))

                var enterpriseReasonKey = UserColumn.COLUMN_ENTERPRISE_VERIFY_REASON.key
                var enterpriseReasonIdx = c.getColumnIndex(enterpriseReasonKey)
                values.put(enterpriseReasonKey, c.getString(enterpriseReasonIdx))

                var verificationTypeKey = UserColumn.COLUMN_VERIFICATION_TYPE.key
                var verificationTypeIdx = c.getColumnIndex(verificationTypeKey)
                values.put(verificationTypeKey, c.getInt(verificationTypeIdx))

                var remarkNameKey = UserColumn.COLUMN_REMARK_NAME.key
                var remarkNameIdx = c.getColumnIndex(remarkNameKey)
                values.put(remarkNameKey, c.getString(remarkNameIdx))

                var shortIdKey = UserColumn.COLUMN_SHORT_ID.key
                var shortIdIdx = c.getColumnIndex(shortIdKey)
                values.put(shortIdKey, c.getString(shortIdIdx))

                var commerceUserLevelKey = UserColumn.COLUMN_COMMERCE_USER_LEVEL.key
                var commerceUserLevelIdx = c.getColumnIndex(commerceUserLevelKey)
                values.put(commerceUserLevelKey, c.getInt(commerceUserLevelIdx))

                var userFollowTimeKey = UserColumn.COLUMN_USER_FOLLOW_TIME.key
                var userFollowTimeIdx = c.getColumnIndex(userFollowTimeKey)
                values.put(userFollowTimeKey, c.getLong(userFollowTimeIdx))

                var blockStatusKey = UserColumn.COLUMN_BLOCK_STATUS.key
                var blockStatusIdx = c.getColumnIndex(blockStatusKey)
                values.put(blockStatusKey, c.getInt(blockStatusIdx))

                var followerStatusKey = UserColumn.COLUMN_FOLLOWER_STATUS.key
                var followerStatusIdx = c.getColumnIndex(followerStatusKey)
                values.put(followerStatusKey, c.getInt(followerStatusIdx))

                var accountTypeKey = UserColumn.COLUMN_ACCOUNT_TYPE.key
                var accountTypeIdx = c.getColumnIndex(accountTypeKey)
                values.put(accountTypeKey, c.getInt(accountTypeIdx))

                var canShareMessageKey = UserColumn.COLUMN_CAN_SHARE_MESSAGE.key
                var canShareMessageIdx = c.getColumnIndex(canShareMessageKey)
                values.put(canShareMessageKey, c.getInt(canShareMessageIdx))

                var sortWeightKey = UserColumn.COLUMN_SORT_WEIGHT.key
                var sortWeightIdx = c.getColumnIndex(sortWeightKey)
                values.put(sortWeightKey, c.getString(sortWeightIdx))

                var initialLetterKey = UserColumn.COLUMN_INITIAL_LETTER.key
                var initialLetterIdx = c.getColumnIndex(initialLetterKey)
                values.put(initialLetterKey, c.getString(initialLetterIdx))

                values
            }
        }

        @JvmStatic
        fun buildWhereClause(filter: ImContactQueryFilter?): String? {
            if (filter == null) return null

            var sb = StringBuilder()

            // ── scene key ──
            var scene = filter.scene
            if (scene != null) {
                when (scene) {
                    "muf" -> {
                        var followKey = UserColumn.COLUMN_FOLLOW_STATUS.key
                        var blockKey = UserColumn.COLUMN_BLOCK_STATUS.key
                        sb.append(followKey).append(" == ").append(2)
                            .append(" and ")
                            .append(blockKey).append(" != ").append(1)
                    }
                    "imcontacts" -> {
                        var followKey = UserColumn.COLUMN_FOLLOW_STATUS.key
                        var shareKey = UserColumn.COLUMN_CAN_SHARE_MESSAGE.key
                        sb.append(followKey).append(" != ").append(-1)
                            .append("  and ")
                            .append(shareKey).append(" != ").append(2)
                    }
                    "following" -> {
                        var followKey = UserColumn.COLUMN_FOLLOW_STATUS.key
                        sb.append(followKey).append(" != ").append(0)
                    }
                }
            }

            // ── selections ──
            var selections = filter.selections
            if (selections != null) {
                var key = selections.key
                if (key != null && key.length != 0) {
                    if (sb.length > 0) {
                        sb.append(" and ")
                    }
                    // selection key & values
                    var key2 = selections.key
                    sb.append(quoteIdentifier(key2)).append(" in (")
                    var values = selections.value
                    var values2 = if (values != null) values.size else 0
                    var idx = 0
                    var i2 = selections.value
                    if (i2 != null) {
                        for (item in i2) {
                            var value = item
                            if (idx == values2 - 1) {
                                sb.append(DatabaseUtils.sqlEscapeString(value.toString()))
                            } else {
                                sb.append(DatabaseUtils.sqlEscapeString(value.toString()) + " ,")
                            }
                            idx++
                        }
                    }
                    sb.append(")")
                }
            }

            // ── search ──
            var search = filter.search
            if (search != null) {
                var keyword = search.keyword
                if (keyword != null && keyword.length != 0 &&
                    !search.columns.isNullOrEmpty()) {

                    var type = search.type
                    if (type == "like" || search.type == "exact") {
                        var columns = search.columns
                        var columns2 = if (columns != null) columns.size else 0
                        // quotes are doubled so the keyword stays inside its SQL literal
                        var keyword2 = search.keyword?.replace("'", "''")
                        var searchSb = StringBuilder()
                        searchSb.append("(")

                        var type2 = search.type
                        var operator = when (type2) {
                            "like" -> "like"
                            "exact" -> "="
                            else -> null
                        }

                        if (operator != null) {
                            var wrap = if (operator == "like") "%" else ""
                            var idx = 0
                            var i3 = search.columns
                            if (i3 != null) {
                                for (item in i3) {
                                    var col = item
                                    if (idx == columns2 - 1) {
                                        searchSb.append(quoteIdentifier(col) + " " + operator + " '" + wrap + keyword2 + wrap + "'")
                                    } else {
                                        searchSb.append(quoteIdentifier(col) + " " + operator + " '" + wrap + keyword2 + wrap + "' or ")
                                    }
                                    idx++
                                }
                            }
                            searchSb.append(") ")
                            var searchExpr = searchSb.toString()

                            if (sb.length > 0) {
                                sb.append(" and ")
                            }
                            sb.append(searchExpr)
                        }
                    }
                }
            }

            return sb.toString()
        }

        private fun quoteIdentifier(name: String?): String {
            return "\"" + name.orEmpty().replace("\"", "\"\"") + "\""
        }

        @JvmStatic
        fun appendIfNotEmpty(sb: StringBuilder, prefix: String?, value: String?) {
            if (value == null || value.length == 0) return
            sb.append(prefix)
            sb.append(value)
        }
    }
}
