/*
 * Dispatches conversation requests on the im_conversations table by actionName: batch upsert,
 * paged listing, deletion with or without messages, and unread-count updates. Each branch reads
 * its arguments from requestType through ParamUtils. It then builds a query object and runs it on
 * the db of the conversation store that DbStatsProvider returns for name. A null query result
 * becomes PeriodicCheck.dbError(); an empty input list or an unknown action becomes failedResult.
 */
package app.feed;

import android.content.ContentValues;

import java.util.LinkedList;
import java.util.List;

import kotlin.Pair;

public final class ConversationMethod extends ImDbAction {

    public ConversationMethod(String chainId, String method, MapReader params) {
        super(chainId, method, params);
    }

    @Override
    public final String getTableName() {
        return "im_conversations";
    }

    @Override
    public final DbResult<?> execute() {
        // Every case returns, so no branch falls through into the next.
        switch (actionName) {
            case "upsertConversation":
                // Holds pairs of conversation id and columns. Only keys present in the request are
                // put into the ContentValues, so absent fields are not part of the write.
                List<Pair<String, ContentValues>> conversationList = new LinkedList<>();
                ArrayReader data = ParamUtils.getArray(requestType, "data");
                if (data != null) {
                    int count = data.size();
                    for (int i = 0; i < count; i++) {
                        MapReader conversation = data.getMap(i);
                        if (conversation != null) {
                            // Entries with a missing or empty id are skipped silently. Others are
                            // kept even with no other keys, which gives an empty ContentValues.
                            String conversationId = ParamUtils.getString(conversation, "id", "");

                            if (conversationId.length() > 0) {
                                ContentValues contentValues = new ContentValues();
                                if (conversation.has("data")) {
                                    contentValues.put("data", ParamUtils.getString(conversation, "data", ""));
                                }
                                if (conversation.has("createdAt")) {
                                    // createdAt is read as a double and truncated to long, e.g.
                                    // 12.9 becomes 12.
                                    contentValues.put("created_at", (long) ParamUtils.getDouble(conversation, "createdAt", (double) 0.0f));
                                }
                                if (conversation.has("unreadCount")) {
                                    contentValues.put("unread_count", ParamUtils.getInt(conversation, "unreadCount", 0));
                                }
                                if (conversation.has("toParticipantUserId")) {
                                    contentValues.put("to_participant_user_id", ParamUtils.getString(conversation, "toParticipantUserId", ""));

                                }
                                conversationList.add(new Pair<>(conversationId, contentValues));
                            }
                        }

                    }
                }
                // Covers both a missing data array and one in which no entry had a non-empty id.
                if (conversationList.isEmpty()) {
                    return failedResult("convert conversation error");
                }
                PeriodicCheck conversationStore = DbStatsProvider.getDbStats(name).getConversationStore();
                DbResult result = (DbResult) conversationStore.db.query(new AnchorLoadCallback(conversationStore, conversationList, 45));
                // A null from query is mapped to the store's error result, so the caller gets an
                // error object instead of null.
                return result == null ? PeriodicCheck.dbError() : result;
            case "getAllConversations":
                int cursor;
                try {
                    // A missing, empty or non-numeric cursor throws on parse and falls back to 0,
                    // e.g. "abc" gives 0 and "20" gives 20.
                    cursor = Integer.parseInt(ParamUtils.getString(requestType, "cursor", ""));
                } catch (Exception ignored) {
                    cursor = 0;
                }
                // limit defaults to -1 when absent. ConversationListQuery receives limit first,
                // then cursor.
                int limit = ParamUtils.getInt(requestType, "limit", -1);
                Pair<Integer, Integer> pair = new Pair<>(cursor, limit);
                int cursor2 = pair.getFirst();
                int limit2 = pair.getSecond();
                DbResult result2 = (DbResult) DbStatsProvider.getDbStats(name).getConversationStore().db.query(new ConversationListQuery(limit2, cursor2));
                return result2 == null ? PeriodicCheck.dbError() : result2;
            case "deleteConversation":
                // Both delete actions read the data array as a list of ids and fail when it is
                // absent or empty. They differ only in the number passed to ExposeCallbackHandler.
                List<String> idList = getDataStrings();
                if (idList.isEmpty()) {
                    return failedResult("convert conversation error");
                }
                PeriodicCheck conversationStore2 = DbStatsProvider.getDbStats(name).getConversationStore();
                DbResult result3 = (DbResult) conversationStore2.db.query(new ExposeCallbackHandler(idList, 295));
                return result3 == null ? PeriodicCheck.dbError() : result3;
            case "deleteConversationAndMessages":
                List<String> idList2 = getDataStrings();
                if (idList2.isEmpty()) {
                    return failedResult("convert conversation error");
                }
                PeriodicCheck conversationStore3 = DbStatsProvider.getDbStats(name).getConversationStore();
                DbResult result4 = (DbResult) conversationStore3.db.query(new ExposeCallbackHandler(idList2, 296));
                return result4 == null ? PeriodicCheck.dbError() : result4;
            case "updateUnreadCount":
                // Unlike upsert, entries are not filtered by id here: a missing id becomes an
                // empty string and a missing unreadCount becomes 0.
                List<Pair<String, Integer>> updateList = new LinkedList<>();
                ArrayReader data2 = ParamUtils.getArray(requestType, "data");
                if (data2 != null) {
                    int count2 = data2.size();
                    for (int i2 = 0; i2 < count2; i2++) {
                        MapReader conversation2 = data2.getMap(i2);
                        if (conversation2 != null) {
                            String conversationId2 = ParamUtils.getString(conversation2, "id", "");
                            int unreadCount = ParamUtils.getInt(conversation2, "unreadCount", 0);
                            updateList.add(new Pair<>(conversationId2, unreadCount));
                        }

                    }
                }
                // Fails only when the array is absent or has no map entries.
                if (updateList.isEmpty()) {
                    return failedResult("convert conversation error");
                }
                PeriodicCheck conversationStore4 = DbStatsProvider.getDbStats(name).getConversationStore();
                DbResult result5 = (DbResult) conversationStore4.db.query(new AnchorLoadCallback(conversationStore4, updateList, 44));
                return result5 == null ? PeriodicCheck.dbError() : result5;
            // Any other action name is rejected without touching the database.
            default:
                return failedResult("action is unsupported");
        }
    }

    /**
     * Returns the data array as a list when it converts to a List, otherwise EmptyList.INSTANCE,
     * so callers only test isEmpty. Element types are not checked by the cast.
     */
    private List<String> getDataStrings() {
        ArrayReader data = ParamUtils.getArray(requestType, "data");
        Object list = data != null ? data.toList() : null;
        Object stringList = list instanceof List ? list : null;
        return stringList != null ? (List<String>) stringList : EmptyList.INSTANCE;
    }
}
