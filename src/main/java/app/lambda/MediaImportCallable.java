package app.lambda;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import app.feed.AppEnvironmentHolder;
import app.feed.MediaModelScorer;
import app.feed.AlbumMediaType;
import app.feed.TaskExecutor;

import com.ss.android.ugc.aweme.creativetool.media.MediaModel;
import com.ss.android.ugc.aweme.creativetool.media.model.MediaModelWrap;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Ref;

/**
 * Media imports run as tasks, chosen by index. 1 turns the picked uris into media models, in the
 * order picked, leaving out what cannot be read, what has one of the skipped mime types, and
 * videos the checker scores other than 0; the caller counts what was left out. It waits for the
 * template music task, if any, so its result is ready once the import ends, and stores the time
 * the import took in time.
 */
public final class MediaImportCallable implements Callable<Object> {
    public final List<String> mediaUris;
    public final List<String> skippedTypes;
    public final Ref.LongRef time;
    public final MediaModelScorer checker;
    public final TaskExecutor<?> templateTask;
    public final int index;

    public MediaImportCallable(List<String> mediaUris, List<String> skippedTypes, Ref.LongRef time,
                               MediaModelScorer checker, TaskExecutor<?> templateTask, int index) {
        this.mediaUris = mediaUris;
        this.skippedTypes = skippedTypes;
        this.time = time;
        this.checker = checker;
        this.templateTask = templateTask;
        this.index = index;
    }

    @Override
    public Object call() throws Exception {
        switch (index) {
            case 1:
                return importMedia();
            default:
                throw new IllegalStateException("unknown index " + index);
        }
    }

    private List<MediaModel> importMedia() throws InterruptedException {
        long start = SystemClock.elapsedRealtime();
        List<MediaModel> models = new ArrayList<>();
        for (String item : mediaUris) {
            MediaModel model = readModel(Uri.parse(item));
            if (model == null || skippedTypes.contains(model.mimeType)) {
                continue;
            }
            if (model.mimeType.startsWith("video")
                    && checker.score(new MediaModelWrap(model, AlbumMediaType.VIDEO)) != 0) {
                continue;
            }
            models.add(model);
        }
        if (templateTask != null) {
            templateTask.waitForCompletion();
        }
        time.element = SystemClock.elapsedRealtime() - start;
        return models;
    }

    /** Null when the uri can be neither queried nor found as a file. */
    private static MediaModel readModel(Uri uri) {
        ContentResolver resolver = AppEnvironmentHolder.application.getContentResolver();
        String path = uri.toString();
        String name = uri.getLastPathSegment();
        String mimeType = null;
        long id = 0L;
        long size = 0L;
        long modified = 0L;
        long added = 0L;
        long duration = 0L;
        int width = 0;
        int height = 0;
        int orientation = 0;
        String relativePath = "";
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            mimeType = resolver.getType(uri);
            try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
                if (cursor == null || !cursor.moveToFirst()) {
                    return null;
                }
                name = text(cursor, OpenableColumns.DISPLAY_NAME, name);
                size = number(cursor, OpenableColumns.SIZE);
                id = number(cursor, MediaStore.MediaColumns._ID);
                modified = number(cursor, MediaStore.MediaColumns.DATE_MODIFIED);
                added = number(cursor, MediaStore.MediaColumns.DATE_ADDED);
                duration = number(cursor, MediaStore.Video.VideoColumns.DURATION);
                width = (int) number(cursor, MediaStore.MediaColumns.WIDTH);
                height = (int) number(cursor, MediaStore.MediaColumns.HEIGHT);
                orientation = (int) number(cursor, MediaStore.Images.ImageColumns.ORIENTATION);
                relativePath = text(cursor, MediaStore.MediaColumns.RELATIVE_PATH, "");
                path = text(cursor, MediaStore.MediaColumns.DATA, path);
            } catch (RuntimeException e) {
                return null;
            }
        } else {
            File file = new File(uri.getPath() == null ? path : uri.getPath());
            if (!file.isFile()) {
                return null;
            }
            uri = Uri.fromFile(file);
            path = file.getAbsolutePath();
            name = file.getName();
            size = file.length();
            modified = file.lastModified() / 1000L;
            String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        if (mimeType == null) {
            return null;
        }
        if (width == 0 || height == 0 || (duration == 0L && mimeType.startsWith("video"))) {
            if (mimeType.startsWith("video")) {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(AppEnvironmentHolder.application, uri);
                    duration = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                    width = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                    height = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                    orientation = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
                } catch (RuntimeException e) {
                    return null;
                } finally {
                    try {
                        retriever.release();
                    } catch (Exception ignored) {
                    }
                }
            } else {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                try (java.io.InputStream in = resolver.openInputStream(uri)) {
                    BitmapFactory.decodeStream(in, null, options);
                } catch (Exception e) {
                    return null;
                }
                width = options.outWidth;
                height = options.outHeight;
            }
        }
        return new MediaModel(id, path, name == null ? "" : name, modified, added, mimeType, duration, size,
                width, height, relativePath, 0L, width + "x" + height, orientation, "");
    }

    private static String text(Cursor cursor, String column, String fallback) {
        int i = cursor.getColumnIndex(column);
        if (i < 0 || cursor.isNull(i)) {
            return fallback;
        }
        return cursor.getString(i);
    }

    private static long number(Cursor cursor, String column) {
        int i = cursor.getColumnIndex(column);
        return i < 0 || cursor.isNull(i) ? 0L : cursor.getLong(i);
    }

    private static long parse(String value) {
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
