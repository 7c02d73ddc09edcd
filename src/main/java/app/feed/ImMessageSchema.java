/*
 * Returns the statements that create the im_messages table and its two single-column indexes, in
 * the order they must run, since each index needs the table.
 */
package app.feed;

import java.util.LinkedList;
import java.util.List;

public final class ImMessageSchema {

    public static List<String> getCreateStatements() {
        List<String> statements = (List) new LinkedList();
        String tableName = "im_messages";
        String idColumn = "id";
        String primaryKeyType = " TEXT PRIMARY KEY,";
        String requiredTextType = " TEXT NOT NULL,";
        String conversationColumn = "conversation_id";
        String orderColumn = "order_in_conversation";
        String typeColumn = "message_type";
        String createdColumn = "created_at";
        String visibleColumn = "visible";
        String dataColumn = "data";
        String defaultOne = " INTEGER NOT NULL DEFAULT 1,";
        String prefix = "CREATE TABLE IF NOT EXISTS ";
        String open = " (";
        String defaultMinusOne = " INTEGER NOT NULL DEFAULT -1,";
        String defaultZero = " INTEGER NOT NULL DEFAULT 0,";
        String dataType = " TEXT );";
        // Declares id as TEXT primary key and conversation_id as required TEXT.
        // order_in_conversation and created_at default to 0, message_type to -1 and visible to 1,
        // and data is nullable TEXT. These defaults match ImMessageEntity.
        statements.add(prefix + tableName + open + idColumn + primaryKeyType + conversationColumn + requiredTextType
                + orderColumn + defaultZero + typeColumn + defaultMinusOne + createdColumn + defaultZero
                + visibleColumn + defaultOne + dataColumn + dataType);
        // Each index is named after the column it covers.
        statements.add("CREATE INDEX conversation_id ON im_messages (conversation_id);");
        statements.add("CREATE INDEX order_in_conversation ON im_messages (order_in_conversation);");
        return (List)statements;
    }
}
