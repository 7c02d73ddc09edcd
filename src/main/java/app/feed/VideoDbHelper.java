package app.feed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The one open helper of the video model database. Its users create their own tables when they
 * open it (VideoModelDb makes "videomodel" with IF NOT EXISTS), so there is no schema here.
 */
public final class VideoDbHelper extends SQLiteOpenHelper {
    private static volatile VideoDbHelper helper;

    private VideoDbHelper(Context context) {
        super(context, "video_model.db", null, 1);
    }

    public static SQLiteOpenHelper getHelper(Context context) {
        if (helper == null) {
            synchronized (VideoDbHelper.class) {
                if (helper == null) {
                    helper = new VideoDbHelper(context.getApplicationContext());
                }
            }
        }
        return helper;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }
}
