package app.feed;

/**
 * Runs one parsed database action (insert, query, update ...) on the database already opened under
 * its name. useTransaction null leaves the choice to the holder (write operations get one).
 */
public final class ActionOperation implements Operation {
    public final String databaseName;
    public final DatabaseAction action;
    public final Boolean useTransaction;

    public ActionOperation(String databaseName, DatabaseAction action, Boolean useTransaction) {
        this.databaseName = databaseName;
        this.action = action;
        this.useTransaction = useTransaction;
    }

    @Override
    public final OperationResult run() {
        DatabaseHolder holder = DatabaseRegistry.getOpenDatabase(this.databaseName);
        if (holder == null) {
            return DbErrorFactory.noOpenDatabase(this.databaseName);
        }
        return holder.execute(this.action, this.useTransaction);
    }
}
