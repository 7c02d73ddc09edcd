package app.feed;

/** A task that only runs while its connection state is still the coordinator's current one. */
public abstract class ConnectionTask {
    public final ApiClientConnectionState state;

    public ConnectionTask(ApiClientConnectionState connection) {
        this.state = connection;
    }

    public abstract void execute();

    /**
     * Runs execute() under the coordinator's lock. If the coordinator has moved to another state
     * since the task was created, the task is dropped.
     */
    public final void runIfCurrent(ConnectionCoordinator connectionManager) {
        connectionManager.lock.lock();
        try {
            if (connectionManager.connection != this.state) {
                return;
            }
            this.execute();
        }
        finally {
            connectionManager.lock.unlock();
        }
    }
}
