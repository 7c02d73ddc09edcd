/*
 * Turns watched videos into read records and hands them to database executors, with one extra job
 * that forwards a bitmap to a callback. The type code picks the job; owner is usually a repository
 * supplying the user id and the stores, aweme holds one video or a list, and pageType is stored on
 * every record. Each record carries the video id, user id, page type, video type and a read time.
 * Writes are queued through execute, and the call returns Unit without waiting for them.
 */
package tasks;

import app.feed.ExposeCallbackHandler;
import app.feed.AwemeReadRecord;
import app.feed.AnchorLoadCallback;
import app.feed.CreativeCallbackDispatcher;
import app.feed.CollectionSizeHintUtils;
import app.feed.FriendsTabRepo;
import app.feed.ReadGidQuery;
import app.feed.ReadGidStore;
import app.feed.ReadIdReader;

import android.content.ContentValues;
import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class ReadRecordCallable implements Callable {
    public final int type;
    public Object owner;
    public Object aweme;
    public int pageType;

    /**
     * Used for the list job; the list is kept in aweme.
     */
    public ReadRecordCallable(FriendsTabRepo repo, List list, int type) {
        this.type = type;
        // Records built from a list always use page type 2.
        this.pageType = 2;
        this.owner = repo;
        this.aweme = list;
    }

    public ReadRecordCallable(Object obj, int pageType, Object obj2, int type) {
        this.type = type;
        this.owner = obj;
        this.pageType = pageType;
        this.aweme = obj2;
    }

    @Override
    public final Object call() {
        switch (type) {
            case 0:
                return runBitmapCallback(this);
            case 1:
                return recordUnread(this);
            case 2:
                return collectGidRecords(this);
            case 3:
                return recordReadAndGid(this);
            default:
                return null;
        }
    }

    /**
     * Here owner must be a callback dispatcher and aweme a bitmap; pageType is passed as the first
     * argument.
     */
    public static final Object runBitmapCallback(ReadRecordCallable task) {
        ((Function2) ((CreativeCallbackDispatcher) task.owner).target).invoke(task.pageType, ((Bitmap) task.aweme));
        return Unit.INSTANCE;
    }

    public static final Object recordUnread(ReadRecordCallable task) {
        ReadGidQuery reader = ((FriendsTabRepo) task.owner).unreadReader;
        Aweme aweme = (Aweme) task.aweme;
        // The read time is the moment this task runs.
        AwemeReadRecord record = new AwemeReadRecord(aweme.aid, System.currentTimeMillis(), ((FriendsTabRepo) task.owner).userId, task.pageType, ((Aweme) task.aweme).awemeType);
        ContentValues contentValues = new ContentValues();
        contentValues.put("aid", record.aid);
        contentValues.put("uid", record.uid);
        contentValues.put("read_time", Long.valueOf(record.readTime));
        contentValues.put("page_type", Integer.valueOf(record.pageType));
        contentValues.put("aweme_type", Integer.valueOf(record.awemeType));
        // The column names follow the record fields one for one; 281 is handed to the handler as
        // it stands.
        reader.gidDatabase.execute(new ExposeCallbackHandler(contentValues, 281));
        return Unit.INSTANCE;
    }

    public static final Object collectGidRecords(ReadRecordCallable task) {
        ReadGidStore store = ((FriendsTabRepo) task.owner).readGidStore;
        Iterable<Aweme> list = (List) task.aweme;
        // Only a capacity hint; the ArrayList still grows if the input holds more videos.
        int capacity = CollectionSizeHintUtils.capacityOf(list, 10);
        Collection<AwemeReadRecord> arrayList = new ArrayList<>(capacity);
        for (Aweme aweme : list) {
            // Read time is fixed at 0 for these bulk records, unlike the single-video jobs.
            arrayList.add(new AwemeReadRecord(aweme.aid, 0L, ((FriendsTabRepo) task.owner).userId, task.pageType, aweme.awemeType));
        }
        // An empty input still queues a write, with an empty list.
        store.gidDatabase.execute(new AnchorLoadCallback(store, (List) arrayList, 40));
        return Unit.INSTANCE;
    }

    public static final Object recordReadAndGid(ReadRecordCallable task) {
        // One record, and so one timestamp, feeds both writes below.
        AwemeReadRecord record = new AwemeReadRecord(((Aweme) task.aweme).aid, System.currentTimeMillis(), ((FriendsTabRepo) task.owner).userId, task.pageType, ((Aweme) task.aweme).awemeType);
        ReadIdReader idReader = ((FriendsTabRepo) task.owner).idReader;
        ContentValues contentValues = new ContentValues();
        contentValues.put("aid", record.aid);
        contentValues.put("uid", record.uid);
        contentValues.put("read_time", Long.valueOf(record.readTime));
        contentValues.put("page_type", Integer.valueOf(record.pageType));
        contentValues.put("aweme_type", Integer.valueOf(record.awemeType));
        // The read-id store is written first, then the gid store with the same values; each write
        // gets its own ContentValues object.
        idReader.database.execute(new ExposeCallbackHandler(contentValues, 280));
        ReadGidStore gidStore = ((FriendsTabRepo) task.owner).readGidStore;
        ContentValues contentValues2 = new ContentValues();
        contentValues2.put("aid", record.aid);
        contentValues2.put("uid", record.uid);
        contentValues2.put("read_time", Long.valueOf(record.readTime));
        contentValues2.put("page_type", Integer.valueOf(record.pageType));
        contentValues2.put("aweme_type", Integer.valueOf(record.awemeType));
        gidStore.gidDatabase.execute(new ExposeCallbackHandler(contentValues2, 283));
        return Unit.INSTANCE;
    }
}
