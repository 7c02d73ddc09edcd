package app.feed;

/**
 * The source of a connection as ConnectionFailedTask sees it: it holds the callback that currently
 * stands for the connection, and a failure is reported to whichever callback is held when the task
 * runs.
 */
public class ConnectionLifecycle {
    public volatile ConnectionFailedCallback connection;

    public ConnectionLifecycle(ConnectionFailedCallback connection) {
        this.connection = connection;
    }
}
