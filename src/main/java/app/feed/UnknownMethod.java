/*
 * Action for requests that match no known method. execute always fails with the stored
 * errorMessage, or with "invalid params" when it is null, without touching the database.
 */
package app.feed;

public final class UnknownMethod extends ImDbAction {

    public String errorMessage;

    public UnknownMethod(String chainId, String methodName, String errorMessage, MapReader params) {
        super(chainId, methodName, params);
        this.errorMessage = errorMessage;
    }

    @Override
    public final String getTableName() {
        return "im_unknown";
    }

    @Override
    public final DbResult<?> execute() {
        String str = errorMessage;
        if (str == null) {
            str = "invalid params";
        }
        return failedResult(str);
    }

}
