/*
 * Fills caller-supplied IntRef2 holders with IM database statistics when invoked with an
 * SQLiteDatabase. It stores row counts for conversations, messages and contacts, plus the database
 * file's size in kilobytes. Results come back only through the holders; the return value is Unit.
 */
package app.feed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DbStatsCollector extends LambdaBase implements Function1 {
    public ImChainDatabase dbUtils;
    public IntRef2 contactCount;
    public IntRef2 conversationCount;
    public IntRef2 dbSize;
    public IntRef2 messageCount;

    public DbStatsCollector(ImChainDatabase dbUtils, IntRef2 conversationCount, IntRef2 messageCount, IntRef2 contactCount, IntRef2 dbSize) {
        super(1);
        this.dbUtils = dbUtils;
        this.conversationCount = conversationCount;
        this.messageCount = messageCount;
        this.contactCount = contactCount;
        this.dbSize = dbSize;
    }

    @Override
    public final Object invoke(Object database) {
        SQLiteDatabase db = (SQLiteDatabase)database;
        this.conversationCount.element = ImChainDatabase.countRows(db, "im_conversations", "id");
        this.messageCount.element = ImChainDatabase.countRows(db, "im_messages", "id");
        this.contactCount.element = ImChainDatabase.countRows(db, "im_contacts", UserColumn.COLUMN_UID.key);
        ImDatabase dbHelper = this.dbUtils;
        Context context = PlayerKitAppContext.application;
        String dbName = dbHelper.name;
        // The file is resolved from the helper's name under the application context's database
        // directory.
        File dbFile = context.getDatabasePath(dbName);
        // Database file size in KB
        int sizeInKb = 0;
        if (dbFile != null) {
            boolean exists = dbFile.exists();
            if (exists && dbFile.isFile()) {
                long fileSize = dbFile.length();
                // Shifting by 10 divides by 1024 and truncates; for example, 5,000 bytes gives 4.
                // A missing file or a directory leaves 0.
                sizeInKb = (int) (fileSize >> 10);
            }
        }

        this.dbSize.element = sizeInKb;
        return Unit.INSTANCE;
    }
}
