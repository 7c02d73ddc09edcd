package app.feed;

/**
 * Opens a page database and registers it under its name. A database already open under that name
 * is kept as it is.
 */
public final class OpenDatabaseOperation implements Operation {
    public final String databaseName;
    public final DatabaseStruct struct;

    public OpenDatabaseOperation(String databaseName, DatabaseStruct struct) {
        this.databaseName = databaseName;
        this.struct = struct;
    }

    @Override
    public final OperationResult run() {
        if (DatabaseRegistry.getOpenDatabase(this.databaseName) != null) {
            return new BaseResult();
        }
        try {
            // DatabaseStruct keeps the create SQL in path and the upgrade SQL in columns.
            DatabaseHolder holder = new DatabaseHolder(this.databaseName, this.struct.version,
                    new DatabaseConfig(this.struct.path, this.struct.columns));
            holder.helper.open();
            DatabaseRegistry.databases.put(this.databaseName, holder);
            return new BaseResult();
        } catch (RuntimeException e) {
            if (e.getCause() instanceof DatabaseOperationException) {
                return ((DatabaseOperationException) e.getCause()).error;
            }
            return DbErrorFactory.openFailure(this.databaseName, e.getMessage());
        }
    }
}
