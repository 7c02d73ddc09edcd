/*
 * Reads one page of conversations from the local message table, taking the visible row with the
 * highest order in each conversation. It also reports whether more pages exist and the offset to
 * resume from.
 */
package app.feed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.Closeable;
import java.util.LinkedList;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConversationPageQuery extends Lambda implements Function1 {
    public int limit;
    public int offset;

    public ConversationPageQuery(int i, int i2) {
        super(1);
        this.limit = i;
        this.offset = i2;
    }

    private DbResult<Map<String, Object>> queryLatestMessages(SQLiteDatabase sQLiteDatabase) {
        boolean z;
        LinkedList linkedList = new LinkedList();
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT data, MAX(order_in_conversation) FROM im_messages WHERE visible =1 GROUP BY conversation_id");
        int i = this.limit;
        if (i > 0) {
            // One extra row is requested to tell whether more exist: with limit 20, up to 21 rows
            // come back and only 20 are kept. OFFSET is added only together with a positive limit.
            sb.append(" LIMIT " + (this.limit + 1));
            if (this.offset >= 0) {
                sb.append(" OFFSET " + this.offset);
            }
        }
        Closeable rawQuery = sQLiteDatabase.rawQuery(sb.toString(), new String[0]);
        int i2 = 0;
        if (rawQuery != null) {
            Closeable closeable = rawQuery;
            try {
                Cursor cursor = (Cursor) closeable;
                int i3 = this.limit;
                // More pages exist only when a positive limit was set and the cursor holds more
                // rows than that limit.
                z = i3 > 0 && cursor.getCount() > i3;
                while (cursor.moveToNext()) {
                    linkedList.add(ImMessageDao.readData(cursor));
                    int i4 = this.limit;
                    if (i4 > 0 && ++i2 == i4) {
                        break;
                    }
                }
            } catch (Throwable th) {
                StreamCloser.close(rawQuery, th);
                throw th;
            }
            StreamCloser.close(rawQuery, (Throwable) null);
        } else {
            z = false;
        }
        // The next offset is the number of rows read plus the current offset, with a negative
        // offset counted as 0: offset 40 and 20 rows give "60". A null cursor yields an empty page
        // with no more.
        return DbResultFactory.ofList(linkedList, String.valueOf(linkedList.size() + (this.offset >= 0 ? this.offset : 0)), z);
    }

    @Override
    public final Object invoke(Object obj) {
        return queryLatestMessages((SQLiteDatabase) obj);
    }
}
