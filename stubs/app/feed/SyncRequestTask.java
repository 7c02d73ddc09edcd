package app.feed;

import com.bytedance.geckox.settings.model.GlobalConfigSettings;

import java.util.List;

/**
 * The one-time sync of the server's queue entries (SyncItemsTask runs it on the shared pool): it
 * would ask the update server for the listed access keys, groups and targets through the resource
 * update library's request batch. That batch is a stand-in here (RequestTaskA/RequestTaskB,
 * RequestHandle runs no step) and the update server cannot be had, so this makes no request; it
 * keeps the scheduler and the items it was given. Written with little to go on.
 */
public final class SyncRequestTask implements Runnable {
    public final SyncScheduler owner;
    public final List<GlobalConfigSettings.SyncItem> items;

    public SyncRequestTask(SyncScheduler owner, List<GlobalConfigSettings.SyncItem> items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final void run() {
        // No request: see the class comment.
    }
}
