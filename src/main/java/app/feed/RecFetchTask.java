package app.feed;

import lambdas.MergedCallable;

import java.util.concurrent.Callable;

/**
 * The first load of recommended big-card users (RecCardSource.fetchUsers, also after repeated
 * negative actions): the first page of the friends list is requested, as the silent load does for
 * later pages (MergedCallable 3), and the answer goes to BigCardLoadCallback, the reporting form of
 * the callback, which fills RecCardSource and sets its next page.
 */
public final class RecFetchTask implements Callable<Object> {
    public static final RecFetchTask INSTANCE = new RecFetchTask();

    private RecFetchTask() {
    }

    @Override
    public final Object call() {
        return new MergedCallable(20, null, new BigCardLoadCallback(), 3).call();
    }
}
