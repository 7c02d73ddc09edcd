package tasks;

import app.feed.ImDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Database work run on the IM executor, chosen by index. 109 (NoticeCallable.refreshImDatabase,
 * after the current user's database dropped its queued work): opens the database again through an
 * empty transaction, so it is ready, or its open failure is counted and reported as ImDatabase
 * does for every open.
 */
public final class DatabaseTaskCallable implements Callable<Object> {
    public final ImDatabase database;
    public final int index;

    public DatabaseTaskCallable(ImDatabase database, int index) {
        this.database = database;
        this.index = index;
    }

    @Override
    public Object call() {
        switch (index) {
            case 109:
                database.execute(db -> Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                return null;
        }
    }
}
