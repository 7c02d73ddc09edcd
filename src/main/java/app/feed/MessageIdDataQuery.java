/*
 * Lists the id and raw data of each visible message of type 8 in a conversation, oldest first,
 * using two queries. The first finds the order of an anchor message, and the second keeps only
 * rows before that order. With no usable anchor, the whole conversation is listed.
 */
package app.feed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.Closeable;
import java.util.LinkedList;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MessageIdDataQuery extends Lambda implements Function1 {
    public String conversationId;
    public String messageId;

    public MessageIdDataQuery(String str, String str2) {
        super(1);
        this.messageId = str;
        this.conversationId = str2;
    }

    private LinkedList<Pair<String, String>> queryMessageIdDataPairs(SQLiteDatabase sQLiteDatabase) {
        String str;
        boolean z;
        long j;
        String str2 = this.messageId;
        // A null or empty messageId skips the first query and leaves the anchor at -1.
        if (str2 == null || str2.length() == 0) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            j = -1;
        } else {
            String str3 = "SELECT order_in_conversation FROM im_messages WHERE id = ?";
            StringBuilder sb = new StringBuilder();
            sb.append(str3);
            str = " AND conversation_id = ? LIMIT 1";
            sb.append(str);
            // The anchor lookup matches both id and conversation, so an id from another
            // conversation finds nothing and gives -1. String.valueOf turns a null conversationId
            // into the text "null".
            Closeable rawQuery = sQLiteDatabase.rawQuery(sb.toString(), new String[]{this.messageId, String.valueOf(this.conversationId)});
            if (rawQuery != null) {
                Closeable closeable = rawQuery;
                try {
                    Cursor cursor = (Cursor) closeable;
                    j = cursor.moveToNext() ? cursor.getLong(cursor.getColumnIndex("order_in_conversation")) : -1;
                } catch (Throwable th) {
                    kotlin.io.CloseableKt.closeFinally(rawQuery, th);
                    throw th;
                }
                kotlin.io.CloseableKt.closeFinally(rawQuery, (Throwable) null);
            } else {
                j = -1;
            }
        }
        StringBuilder sb2 = new StringBuilder();
        sb2.append("SELECT id, data FROM im_messages");
        sb2.append(" WHERE conversation_id = ?");
        sb2.append(" AND message_type = 8");
        sb2.append(" AND visible = 1");
        // Only a positive anchor adds the bound; -1 and an anchor at order 0 both list the whole
        // conversation. With anchor order 50, rows up to order 49 are returned.
        if (j > 0) {
            sb2.append(" AND order_in_conversation < " + j);
        }
        sb2.append(" ORDER BY order_in_conversation ASC");
        String sb3 = sb2.toString();
        LinkedList linkedList = new LinkedList();
        Closeable rawQuery2 = sQLiteDatabase.rawQuery(sb3, new String[]{String.valueOf(this.conversationId)});
        // A null cursor leaves the result as an empty list rather than null.
        if (rawQuery2 != null) {
            Closeable closeable2 = rawQuery2;
            try {
                Cursor cursor2 = (Cursor) closeable2;
                while (true) {
                    if (!cursor2.moveToNext()) {
                        break;
                    }
                    String string = cursor2.getString(cursor2.getColumnIndex("id"));
                    String string2 = cursor2.getString(cursor2.getColumnIndex("data"));
                    String str4 = string;
                    String str5 = string2;
                    // Each pair holds the message id first and its data second.
                    linkedList.add(new Pair(str4, str5));
                }
            } catch (Throwable th2) {
                kotlin.io.CloseableKt.closeFinally(rawQuery2, th2);
                throw th2;
            }
            kotlin.io.CloseableKt.closeFinally(rawQuery2, (Throwable) null);
        }
        return linkedList;
    }

    @Override
    public final Object invoke(Object obj) {
        return queryMessageIdDataPairs((SQLiteDatabase) obj);
    }
}
