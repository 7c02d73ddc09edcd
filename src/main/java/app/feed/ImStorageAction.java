package app.feed;

/**
 * Runs one key/data method on the im_cursor or im_config table, chosen by actionName; clearAll
 * empties every IM table. An unrecognised name returns a failed result instead of throwing.
 */
public final class ImStorageAction extends ImDbAction {

    public ImStorageAction(String chainId, String methodName, MapReader params) {
        super(chainId, methodName, params);
    }

    @Override
    public final String getTableName() {
        return actionName.endsWith("Cursor") ? "im_cursor" : "im_config";
    }

    @Override
    public final DbResult<?> execute() {
        ImConfigDao store = DbStatsProvider.getDbStats(name).getCursorStore();
        String key = ParamUtils.getString(requestType, "key", "");
        switch (actionName) {
            case "upsertCursor":
            case "upsertConfig":
                if (key.length() == 0) {
                    return failedResult("key is null or empty");
                }
                return store.getConfigValue(getTableName(), key, ParamUtils.getString(requestType, "data", ""));
            case "getCursor":
            case "getConfig":
                if (key.length() == 0) {
                    return failedResult("key is null or empty");
                }
                return store.getConfig(getTableName(), key);
            case "clearAll":
                DbResult<?> result = (DbResult<?>) store.db.query(LambdaHandler.getCached(130));
                return result == null ? ImConfigDao.dbError() : result;
            default:
                return failedResult("action is unsupported");
        }
    }
}
