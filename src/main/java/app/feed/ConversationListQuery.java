/*
 * Reads one page of IM conversations left-joined to their contacts when invoked with an
 * SQLiteDatabase. Each row becomes an ordered map of id, creation time, raw data and unread count.
 * When a contact matched, the map also holds a nested userInfo map. The result carries the list, a
 * next cursor equal to offset plus the rows returned, and a hasMore flag.
 */
package app.feed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class ConversationListQuery extends LambdaBase implements Function1 {
    /**
     * A limit of 0 or below adds no LIMIT clause and returns every row; offset is applied only
     * when limit is positive.
     */
    public int limit;
    public int offset;

    public ConversationListQuery(int limit, int offset) {
        super(1);
        this.limit = limit;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object db) {
        return queryConversations((SQLiteDatabase) db);
    }

    private DbResult<Map<String, Object>> queryConversations(SQLiteDatabase database) {
        LinkedList conversations = new LinkedList();
        StringBuilder sqlBuilder = new StringBuilder();
        sqlBuilder.append("SELECT * FROM im_conversations ");
        sqlBuilder.append(" LEFT OUTER JOIN im_contacts");
        sqlBuilder.append(" ON im_conversations.to_participant_user_id = im_contacts." + UserColumn.COLUMN_UID.key);
        // One extra row is fetched to tell whether more pages exist
        if (this.limit > 0) {
            // Example: limit 20 asks for 21 rows; if 21 come back, hasMore is true and only 20 are
            // kept.
            sqlBuilder.append(" LIMIT " + (this.limit + 1));
            if (this.offset > 0) {
                // OFFSET is only appended inside a LIMIT clause, matching SQLite's syntax, where
                // OFFSET follows LIMIT.
                sqlBuilder.append(" OFFSET " + this.offset);
            }
        }

        Cursor cursor = database.rawQuery(sqlBuilder.toString(), new String[0]);
        boolean hasMore = false;
        if (cursor != null) {
            Throwable error = null;

            try {
                Cursor rows = (Cursor)cursor;
                // getCount includes the extra probe row, so a count above limit means another page
                // exists.
                hasMore = this.limit > 0 && rows.getCount() > this.limit;
                int count = 0;

                while(true) {
                    if (!rows.moveToNext()) {
                        break;
                    }

                    Map conv = (Map)(new LinkedHashMap());
                    conv.put("id", rows.getString(rows.getColumnIndex("id")));
                    conv.put("createdAt", rows.getLong(rows.getColumnIndex("created_at")));
                    conv.put("data", rows.getString(rows.getColumnIndex("data")));
                    conv.put("unreadCount", rows.getInt(rows.getColumnIndex("unread_count")));
                    CharSequence userUid = rows.getString(rows.getColumnIndex(UserColumn.COLUMN_UID.key));
                    // The outer join yields a null uid when no contact matched; such conversations
                    // get no userInfo entry.
                    if (userUid != null && userUid.length() != 0) {
                        Map userInfo = (Map)(new LinkedHashMap());
                        userInfo.put(UserColumn.COLUMN_UID.key, userUid);
                        userInfo.put(UserColumn.COLUMN_SEC_UID.key,
                                rows.getString(rows.getColumnIndex(UserColumn.COLUMN_SEC_UID.key)));
                        userInfo.put(UserColumn.COLUMN_NICK_NAME.key,
                                rows.getString(rows.getColumnIndex(UserColumn.COLUMN_NICK_NAME.key)));
                        userInfo.put(UserColumn.COLUMN_UNIQUE_ID.key,
                                rows.getString(rows.getColumnIndex(UserColumn.COLUMN_UNIQUE_ID.key)));
                        String userAvatarThumb = rows.getString(rows.getColumnIndex(UserColumn.COLUMN_AVATAR_THUMB.key));
                        // A null avatar string is left out of the map instead of being parsed.
                        if (userAvatarThumb != null) {
                            userInfo.put(UserColumn.COLUMN_AVATAR_THUMB.key, UrlListParser.parseUrlList(userAvatarThumb));
                        }

                        userInfo.put(UserColumn.COLUMN_BLOCK_STATUS.key,
                                rows.getInt(rows.getColumnIndex(UserColumn.COLUMN_BLOCK_STATUS.key)));
                        conv.put("userInfo", userInfo);
                    }

                    conversations.add(conv);
                    // Stops before the probe row is added, so at most limit maps are returned.
                    if (this.limit > 0) {
                        ++count;
                        if (count >= this.limit) {
                            break;
                        }
                    }
                }
            } catch(Throwable e) {
                // The error is kept so closeFinally receives it when closing the cursor in the
                // finally block.
                error = e;
                throw e;
            } finally {
                StreamCloser.closeFinally(cursor, error);
            }
        }

        int listSize = conversations.size();
        // A negative offset counts as 0. Example: offset 40 with 20 rows returned gives the next
        // cursor "60".
        String nextCursor = String.valueOf(listSize + (this.offset >= 0 ? this.offset : 0));
        DbResult result = DbResultFactory.ofList(conversations, nextCursor, hasMore);
        return result;
    }
}
