package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The friend suggestions' local store: removing users and reading their reasons. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LambdaDispatcherTest {

    @Test
    public void removingUsersClearsTheirRowsAndMutualUsersAndAnEmptyListReadsNothing() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        MafSchema.createTables(db);
        ContentValues user = new ContentValues();
        user.put("uid", "u1");
        db.insert("maf_user", null, user);
        ContentValues mutual = new ContentValues();
        mutual.put("rec_user_id", "u1");
        db.insert("maf_mutual_user", null, mutual);
        mutual.put("rec_user_id", "u2");
        db.insert("maf_mutual_user", null, mutual);

        new LambdaDispatcher<SQLiteDatabase, Object>(Collections.singletonList("u1"), 19).invoke(db);

        assertEquals(0, DatabaseUtils.queryNumEntries(db, "maf_user"));
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "maf_mutual_user", "rec_user_id = ?", new String[]{"u2"}));
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "maf_mutual_user"));
        Object reasons = new LambdaDispatcher<SQLiteDatabase, Object>(Collections.emptyList(), 20).invoke(db);
        assertTrue(((List<?>) reasons).isEmpty());
    }
}
