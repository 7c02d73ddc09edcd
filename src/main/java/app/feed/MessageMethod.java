/*
 * Dispatches message requests on the im_messages table by actionName: deletion by id list, batch
 * upsert, paging one conversation's history, and paging latest messages. Arguments come from
 * requestType through ParamUtils. Each branch runs a query object on the db of the message store
 * that DbStatsProvider returns for name. A null result becomes ImMessageDao.dbError(); bad input
 * or an unknown action becomes failedResult.
 */
package app.feed;

import java.util.LinkedList;
import java.util.List;

import kotlin.Pair;

public final class MessageMethod extends ImDbAction {

    public MessageMethod(String chainId, String methodName, MapReader params) {
        super(chainId, methodName, params);
    }

    private final ImMessageDao getMessageStore() {
        return DbStatsProvider.getDbStats(name).getMessageStore();
    }

    @Override
    public final String getTableName() {
        return "im_messages";
    }

    @Override
    public final DbResult<?> execute() {
        switch (actionName) {
            case "deleteMessage":
                ArrayReader data = ParamUtils.getArray(requestType, "data");
                // An absent array, or one that does not convert to a List, counts as empty and
                // fails the request. Ids are passed on without a type check.
                List msgIdList = data != null ? data.toList() : null;
                if (!(msgIdList instanceof List)) {
                    msgIdList = null;
                }
                if (msgIdList == null) {
                    msgIdList = EmptyList.INSTANCE;
                }
                if (msgIdList.isEmpty()) {
                    return failedResult("msgId is null or empty");
                }
                DbResult result = (DbResult) getMessageStore().db.query(new ExposeCallbackHandler(msgIdList, 297));
                return result == null ? ImMessageDao.dbError() : result;
            case "upsertMessage":
                // Every map entry becomes an entity with defaults for absent keys: empty strings
                // for ids and data, -1 for messageType, 0 for createdAt and orderInConversation,
                // and true for visible.
                List<ImMessageEntity> upsertList = new LinkedList<>();
                ArrayReader data2 = ParamUtils.getArray(requestType, "data");
                if (data2 != null) {
                    int size = data2.size();
                    for (int i = 0; i < size; i++) {
                        MapReader msg = data2.getMap(i);
                        if (msg != null) {
                            ImMessageEntity entity = new ImMessageEntity();
                            entity.messageId = ParamUtils.getString(msg, "id", "");
                            entity.conversationId = ParamUtils.getString(msg, "conversationId", "");
                            entity.messageType = ParamUtils.getInt(msg, "messageType", -1);
                            // createdAt is truncated from double, e.g. 15.7 becomes 15.
                            entity.createdAt = (long) ParamUtils.getDouble(msg, "createdAt", (double) 0.0f);
                            // orderInConversation must be a decimal string such as "42".
                            // A value that does not parse fails the request.
                            try {
                                entity.orderInConversation = Long.parseLong(ParamUtils.getString(msg, "orderInConversation", "0"));
                            } catch (NumberFormatException e) {
                                // One bad entry aborts the whole batch, so nothing is written for
                                // entries parsed before it.
                                return failedResult("msg convert error");
                            }
                            entity.data = ParamUtils.getString(msg, "data", "");
                            entity.visible = ParamUtils.getBoolean(msg, "visible", true);
                            // The id checks do not filter: every parsed message is added.
                            CharSequence charSequence = entity.messageId;
                            if (charSequence != null && charSequence.length() != 0) {
                                CharSequence charSequence2 = entity.conversationId;
                                if (charSequence2 != null) {
                                    charSequence2.length();
                                }
                            }
                            upsertList.add(entity);
                        }
                    }
                }

                // Empty only when data is absent or has no map entries.
                if (upsertList.isEmpty()) {
                    return failedResult("msg convert error");
                }
                ImMessageDao messageStore = getMessageStore();
                DbResult result2 = (DbResult) messageStore.db.query(new AnchorLoadCallback(messageStore, upsertList, 46));
                return result2 == null ? ImMessageDao.dbError() : result2;
            case "getMessages":
                String conversationIdStr = ParamUtils.getString(requestType, "conversationId", "");

                // An empty or non-numeric cursor leaves 0, e.g. "x7" gives 0 and "128" gives 128.
                String cursor = ParamUtils.getString(requestType, "cursor", "");
                long cursorLong = 0;
                if (cursor.length() != 0) {
                    try {
                        cursorLong = Long.parseLong(cursor);
                    } catch (Exception ignored) {
                    }
                }
                // limit defaults to -1 when absent and is passed through unchanged.
                int count = ParamUtils.getInt(requestType, "limit", -1);

                ValueTriple<String, Long, Integer> triple = new ValueTriple<>(conversationIdStr, cursorLong, count);
                String conversationId = triple.first;
                long cursor2 = triple.second;
                int count2 = triple.third;
                // This is the only input check in this action; cursor and limit problems never
                // fail it.
                if (conversationId.length() == 0) {
                    return failedResult("conversationId is null or empty");
                }
                DbResult result3 = (DbResult) getMessageStore().db.query(new MessageHistoryQuery(conversationId, cursor2, count2));
                return result3 == null ? ImMessageDao.dbError() : result3;
            case "getAllLatestMessages":
                int cursor3;
                try {
                    // Unlike getMessages, the cursor here is an int. A value beyond int range
                    // falls back to 0 like any other parse failure.
                    cursor3 = Integer.parseInt(ParamUtils.getString(requestType, "cursor", ""));
                } catch (Exception ignored2) {
                    cursor3 = 0;
                }
                int count3 = ParamUtils.getInt(requestType, "limit", -1);

                Pair<Integer, Integer> pair = new Pair<>(cursor3, count3);
                int cursor4 = pair.getFirst();
                int count4 = pair.getSecond();
                // ConversationPageQuery takes the limit before the cursor.
                DbResult result4 = (DbResult) getMessageStore().db.query(new ConversationPageQuery(count4, cursor4));
                return result4 == null ? ImMessageDao.dbError() : result4;
            default:
                return failedResult("action is unsupported");
        }
    }
}
