/*
 * Per-chain SQLite database named im_db_ plus the chain id, with a beta_ prefix on the beta
 * channel. It creates the contacts, contacts time-range, conversation, message and config tables
 * and migrates from versions 1 and 2. On downgrade or a failed migration it drops and rebuilds
 * everything. Four stores are built lazily and exposed by typed getters. On open, DbStatsCollector
 * fills counts and a size inside one transaction; these are reported with the elapsed time and
 * lastMigration on the app log executor.
 */
package app.feed;

import tasks.MediaCallable;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.util.ArrayMap;

public final class ImChainDatabase extends ImDatabase {
    public final LazyValue contactStore;
    public final LazyValue messageStore;
    public final LazyValue conversationStore;
    public final LazyValue cursorStore;

    public ImChainDatabase(String chainId) {
        super(AppEnvironmentHolder.application, "beta".equals(AppEnvironmentHolder.channel) ? ("beta_im_db_" + chainId) : "im_db_" + chainId);
        // No store is built here; each is created on the first getValue call from its getter
        // below.
        this.contactStore = LazyFactory.create(new LazyInitializer(this, 405));
        this.messageStore = LazyFactory.create(new LazyInitializer(this, 407));
        this.conversationStore = LazyFactory.create(new LazyInitializer(this, 406));
        this.cursorStore = LazyFactory.create(new LazyInitializer(this, 404));
    }

    public ImChainDatabase(String chainId, byte b) {
        super(AppEnvironmentHolder.application, "beta".equals(AppEnvironmentHolder.channel) ? ("beta_im_db_" + chainId) : "im_db_" + chainId);
        this.contactStore = LazyFactory.create(new LazyInitializer(this, 405));
        this.messageStore = LazyFactory.create(new LazyInitializer(this, 407));
        this.conversationStore = LazyFactory.create(new LazyInitializer(this, 406));
        this.cursorStore = LazyFactory.create(new LazyInitializer(this, 404));
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Columns come from UserColumn as "key type," pairs, and the trailing comma is cut before
        // closing. For example, columns a TEXT and b INTEGER give "create table if not exists
        // im_contacts (a TEXT,b INTEGER);". The enum needs at least one value, or the cut removes
        // the opening parenthesis.
        StringBuilder sb = new StringBuilder();
        String sql = "create table if not exists " + "im_contacts" + " (";
        sb.append(sql);
        for (UserColumn param : UserColumn.values()) {
            sb.append(param.key);
            sb.append(" " + param.type + ",");
        }
        sql = sb.toString();
        sql = sql.substring(0, sql.length() - 1) + ");";
        db.execSQL(sql);
        StringBuilder sb2 = new StringBuilder();
        // Built the same way from CursorTimeColumn.
        sql = "create table if not exists " + "im_contacts_timeRange" + " (";
        sb2.append(sql);
        for (CursorTimeColumn param2 : CursorTimeColumn.values()) {
            sb2.append(param2.key);
            sb2.append(" " + param2.type + ",");
        }
        sql = sb2.toString();
        sql = sql.substring(0, sql.length() - 1) + ");";
        db.execSQL(sql);
        // This conversation DDL is repeated in onUpgrade, so the two copies must stay identical.
        // Message and config DDL come from their schema classes.
        db.execSQL("CREATE TABLE IF NOT EXISTS im_conversations (id TEXT PRIMARY KEY, created_at INTEGER NOT NULL DEFAULT 0, to_participant_user_id TEXT, unread_count INTEGER NOT NULL DEFAULT 0, data TEXT);");
        for (String createStatement : ImMessageSchema.getCreateStatements()) {
            db.execSQL(createStatement);
        }
        for (String createStatement : ImConfigSchema.getCreateStatements()) {
            db.execSQL(createStatement);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        boolean isNeedRecreate = false;
        // Migration keys on oldVersion only. Version 1 gets the conversation table, already with
        // to_participant_user_id, plus the message and config tables. Version 2 only gains that
        // column. Other versions return unchanged.
        switch (oldVersion) {
            case 1:
                try {
                    db.execSQL("CREATE TABLE IF NOT EXISTS im_conversations (id TEXT PRIMARY KEY, created_at INTEGER NOT NULL DEFAULT 0, to_participant_user_id TEXT, unread_count INTEGER NOT NULL DEFAULT 0, data TEXT);");
                    for (String createStatement : ImMessageSchema.getCreateStatements()) {
                        db.execSQL(createStatement);
                    }
                    for (String createStatement : ImConfigSchema.getCreateStatements()) {
                        db.execSQL(createStatement);
                    }
                    // Returning here skips the version 2 step, which the CREATE above already
                    // covers.
                    return;
                } catch (Exception e) {
                    isNeedRecreate = true;
                }
                break;
            case 2:
                try {
                    db.execSQL("ALTER TABLE im_conversations ADD COLUMN to_participant_user_id TEXT");
                    return;
                } catch (Exception e2) {
                    isNeedRecreate = true;
                }
                break;
            default:
                return;
        }
        // A failed migration step drops and recreates all tables.
        if (isNeedRecreate) {
            recreateTables(db, oldVersion, newVersion);
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any downgrade discards all data.
        recreateTables(db, oldVersion, newVersion);
    }

    public final void recreateTables(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            db.execSQL("DROP TABLE IF EXISTS im_contacts");
            db.execSQL("DROP TABLE IF EXISTS im_contacts_timeRange");
            db.execSQL("DROP TABLE IF EXISTS im_conversations");
            db.execSQL("DROP TABLE IF EXISTS im_messages");
            db.execSQL("DROP TABLE IF EXISTS im_config");
            db.execSQL("DROP TABLE IF EXISTS im_cursor");
        } catch (Exception ignored) {
        }
        try {
            // Creation errors are swallowed too. The MediaCallable is submitted in finally, so it
            // runs whether or not recreation succeeded; it receives newVersion before oldVersion.
            onCreate(db);
        } catch (Exception ignored) {
        } finally {
            TaskExecutor.call(new MediaCallable(this, newVersion, oldVersion, 2), ExecutorProvider.get(), null);
        }
    }

    @Override
    public void onOpen() {
        final long startTime = SystemClock.elapsedRealtime();
        // The holders let the collector, run inside transaction, write its counts back to this
        // method.
        final IntHolder convCount = new IntHolder();
        convCount.element = 0;
        final IntHolder msgCount = new IntHolder();
        msgCount.element = 0;
        final IntHolder contactCount = new IntHolder();
        contactCount.element = 0;
        final IntHolder dbSize = new IntHolder();
        dbSize.element = 0;
        transaction(new DbStatsCollector(this, convCount, msgCount, contactCount, dbSize));
        final long costTime = SystemClock.elapsedRealtime() - startTime;
        // Values are copied to locals before submitting, so the reporter sees the figures and the
        // lastMigration value as of this open.
        final String currentVersion = lastMigration;
        final int cDbSize = dbSize.element;
        final int cConvCount = convCount.element;
        final int cMsgCount = msgCount.element;
        final int cContactCount = contactCount.element;
        TaskExecutor.call(
                new DbInfoReporter(cDbSize, cConvCount, cMsgCount, cContactCount, currentVersion, costTime),
                AppLogEventTracker.getExecutor(),
                null
        );
    }

    public static ArrayMap<String, ImChainDatabase> instances = new ArrayMap<>(4);
    /**
     * Static and shared by all instances; onOpen reads it for the report.
     */
    public static String lastMigration = "-1";

    /**
     * Runs SELECT count(column) FROM table and reads the value by the column name SQLite gives the
     * expression, e.g. "count(id)". Returns 0 when no row comes back. The cursor goes to
     * StreamCloser.closeFinally on both paths, and an error is rethrown.
     */
    public static int countRows(SQLiteDatabase db, String table, String column) {
        int count = 0;
        String selectCount = "count(" + column + ")";
        Cursor c = db.rawQuery("SELECT " + selectCount + " FROM " + table, new String[0]);
        try {
            if (c.moveToNext()) {
                count = c.getInt(c.getColumnIndex(selectCount));
            }
        } catch (Throwable th) {
            StreamCloser.closeFinally(c, th);
            throw th;
        }
        StreamCloser.closeFinally(c, null);
        return count;
    }

    /**
     * Returns the contact store, building it on first call.
     */
    public final ImContactDao openDatabase() {
        return (ImContactDao) this.contactStore.getValue();
    }

    public final ImMessageDao getMessageStore() {
        return (ImMessageDao) this.messageStore.getValue();
    }

    public final PeriodicCheck getConversationStore() {
        return (PeriodicCheck) this.conversationStore.getValue();
    }

    public final ImConfigDao getCursorStore() {
        return (ImConfigDao) this.cursorStore.getValue();
    }
}
