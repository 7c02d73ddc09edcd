/*
 * A background task that makes its ServerConfigLoader refresh its domains when run.
 */
package app.feed;

public final class DomainManagerUpdateTask extends BaseTask {

    public ServerConfigLoader manager;

    public DomainManagerUpdateTask(ServerConfigLoader manager) {
        super((byte) 0);
        this.manager = manager;
    }

    @Override
    public final void run() {
        this.manager.refreshDomains();
    }
}
