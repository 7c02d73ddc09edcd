/*
 * Reads one page of a conversation's messages from newest to oldest, optionally only those older
 * than a given order. It returns them with a cursor for the next page and a flag saying whether
 * more remain.
 */
package app.feed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.Closeable;
import java.util.LinkedList;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MessageHistoryQuery extends Lambda implements Function1 {
    public long beforeOrder;
    public String conversationId;
    public int pageSize;

    public MessageHistoryQuery(String str, long j, int i) {
        super(1);
        this.conversationId = str;
        this.beforeOrder = j;
        this.pageSize = i;
    }

    private DbResult<Map<String, Object>> queryHistory(SQLiteDatabase sQLiteDatabase) {
        String str;
        LinkedList linkedList = new LinkedList();
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT data, order_in_conversation FROM im_messages");
        sb.append(" WHERE conversation_id = ?");
        if (this.beforeOrder > 0) {
            // A beforeOrder of 0 or less adds no upper bound, so the page starts at the newest
            // message.
            sb.append(" AND order_in_conversation <" + this.beforeOrder);
        }
        sb.append(" ORDER BY order_in_conversation DESC");
        if (this.pageSize > 0) {
            // Asking for one row past the page size shows whether older messages remain.
            sb.append(" LIMIT " + (this.pageSize + 1));
        }
        Closeable rawQuery = sQLiteDatabase.rawQuery(sb.toString(), new String[]{String.valueOf(this.conversationId)});
        boolean z = false;
        if (rawQuery != null) {
            Closeable closeable = rawQuery;
            try {
                Cursor cursor = (Cursor) closeable;
                int i = this.pageSize;
                // i is the number of rows to read: the page size when more exist, otherwise every
                // row. With page size 20 and 21 rows, 20 are read and more is true; with 5 rows,
                // all 5 are read and more is false.
                boolean z2 = i > 0 && cursor.getCount() > i;
                if (!z2) {
                    i = cursor.getCount();
                }
                int i2 = 0;
                while (true) {
                    if (!cursor.moveToNext()) {
                        str = null;
                        break;
                    }
                    linkedList.add(ImMessageDao.readData(cursor));
                    i2++;
                    if (i == i2) {
                        // The cursor is the order of the last row read, which is the oldest on
                        // this page; passing it as beforeOrder continues below it.
                        str = String.valueOf(cursor.getLong(cursor.getColumnIndex("order_in_conversation")));
                        break;
                    }
                }
                z = z2;
            } catch (Throwable th) {
                StreamCloser.close(rawQuery, th);
                throw th;
            }
            StreamCloser.close(rawQuery, (Throwable) null);
        } else {
            str = null;
        }
        if (linkedList.size() != 0 && str != null) {
            str.length();
        }
        // With no rows read, the cursor is an empty string.
        return DbResultFactory.ofList(linkedList, str == null ? "" : str, z);
    }

    @Override
    public final Object invoke(Object obj) {
        return queryHistory((SQLiteDatabase) obj);
    }
}
