/*
 * Reads videos and images from the shared media store into MediaModel lists and starts paged loads
 * off the UI thread. queryVideos and queryImages choose a query form by OS level: from Android R a
 * Bundle made by buildQueryArgs, on Q a sort string with LIMIT and OFFSET appended plus the newer
 * projection, and before Q that same string with the legacy projection, whose DATA column carries
 * the absolute path. Every row becomes one MediaModel, located by content URI from Q on and by
 * file path before. loadMedia and loadMediaPaged run a MediaCallable on a background pool and
 * continue on the UI executor.
 */
package app.feed;

import tasks.MediaCallable;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import com.ss.android.ugc.aweme.creativetool.media.MediaModel;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class MediaQueryUtils {

    /**
     * Columns read from Android Q on, with RELATIVE_PATH in the slot the legacy list gives to
     * DATA. The loop finds every column by name, so the order here does not matter, but each name
     * it looks up must be present or getColumnIndexOrThrow throws.
     */
    public static final String[] videoProjection = {
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DATE_MODIFIED,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.MIME_TYPE,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.WIDTH,
            MediaStore.Video.Media.HEIGHT,
            MediaStore.Video.Media.RELATIVE_PATH,
            MediaStore.Video.Media.DATE_TAKEN,
            MediaStore.Video.Media.RESOLUTION
    };

    /**
     * Used only below Q. DATA holds the absolute file path, which the loop reads twice: once to
     * derive the relative directory and once as the model's file path.
     */
    public static final String[] videoProjectionLegacy = {
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DATE_MODIFIED,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.MIME_TYPE,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.WIDTH,
            MediaStore.Video.Media.HEIGHT,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DATE_TAKEN,
            MediaStore.Video.Media.RESOLUTION
    };

    /**
     * Image columns from Q on. There is no DURATION or RESOLUTION column: images get duration 0
     * and a resolution text built from width and height, and ORIENTATION fills the model slot that
     * videos leave at 0.
     */
    public static final String[] imageProjection = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_MODIFIED,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT,
            MediaStore.Images.Media.RELATIVE_PATH,
            MediaStore.Images.Media.DATE_TAKEN,
            MediaStore.Images.Media.ORIENTATION
    };

    /**
     * Image columns below Q, with DATA in place of RELATIVE_PATH for the same path handling as
     * videos.
     */
    public static final String[] imageProjectionLegacy = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_MODIFIED,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_TAKEN,
            MediaStore.Images.Media.ORIENTATION
    };

    /**
     * Packs selection, its arguments, a fixed sort and an optional page into the Bundle form of a
     * query. Below Android Q nothing is added and an empty Bundle comes back; the query methods
     * call this only from R on.
     */
    public static Bundle buildQueryArgs(String selection, String[] selectionArgs, int limit, int offset) {
        Bundle queryArgs = new Bundle();
        if (SdkVersionUtils.isAndroidQOrLater()) {
            queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection);
            queryArgs.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs);
            // The caller's sortOrder never reaches this path, so R-level results always come
            // newest _id first, whatever order was asked for.
            queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, "_id DESC");
            if (SdkVersionUtils.isAndroidQOrLater()) {
                if (limit > 0) {
                    // This key is the string value of ContentResolver.QUERY_ARG_SQL_LIMIT, and the
                    // offset rides inside the same text: limit 300 with offset 600 gives "300
                    // offset 600". With a limit of 0 or less no page is set and all matching rows
                    // come back.
                    queryArgs.putString("android:query-arg-sql-limit", limit + " offset " + offset);
                }
            }
        }
        return queryArgs;
    }

    /**
     * Returns one MediaModel per matching video row, or an empty list when the resolver gives no
     * cursor. Rows are filtered by selection and selectionArgs and paged by limit and offset only
     * when limit is positive. A failing query or a missing column propagates its exception after
     * the finally block has closed any open cursor.
     */
    public static List<MediaModel> queryVideos(Context context, String selection, String[] selectionArgs, String sortOrder, int limit, int offset) {
        int idColumn, nameColumn, modifiedColumn, addedColumn, mimeColumn, sizeColumn,
                widthColumn, heightColumn, durationColumn, takenColumn, resolutionColumn,
                relativePathColumn, dataColumn;

        // Declared before try so the finally block can close it on every exit, including
        // exceptions.
        Cursor cursor = null;
        String resolution;
        String mimeType;
        String relativePath;
        String filePath;

        List<MediaModel> videoList = new ArrayList<>();
        Uri contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

        try {
            // On R and later the Bundle carries the filter, order and page, and the plain
            // sortOrder is dropped.
            if (SdkVersionUtils.isAndroidROrLater()) {
                Bundle queryArgs = buildQueryArgs(selection, selectionArgs, limit, offset);
                cursor = context.getContentResolver().query(contentUri, videoProjection, queryArgs, null);
            } else {
                if (SdkVersionUtils.isAndroidQOrLater()) {
                    if (limit > 0) {
                        // Paging is appended to the sort text: "date_modified DESC" with limit 24
                        // and offset 0 becomes "date_modified DESC LIMIT 24 OFFSET 0".
                        sortOrder += " LIMIT " + limit + " OFFSET " + offset;
                    }
                    cursor = context.getContentResolver().query(contentUri, videoProjection, selection, selectionArgs, sortOrder);
                } else {
                    if (limit > 0) {
                        sortOrder += " LIMIT " + limit + " OFFSET " + offset;
                    }
                    // Below Q the legacy projection is required, since DATA is looked up and read
                    // further down.
                    cursor = context.getContentResolver().query(contentUri, videoProjectionLegacy, selection, selectionArgs, sortOrder);
                }
            }
            // No cursor means no rows: callers get an empty list, never null.
            if (cursor == null) return videoList;
            // Each lookup throws IllegalArgumentException if the projection in use lacks that
            // column.
            idColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID);
            nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME);
            modifiedColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED);
            addedColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED);
            mimeColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE);
            sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE);
            widthColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.WIDTH);
            heightColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.HEIGHT);
            durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION);
            takenColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_TAKEN);
            resolutionColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.RESOLUTION);
            // Only one path column is looked up; the other stays -1 and is never read, because the
            // loop branches on the same OS check.
            if (SdkVersionUtils.isAndroidQOrLater()) {
                relativePathColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.RELATIVE_PATH);
                dataColumn = -1;
            } else {
                relativePathColumn = -1;
                dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
            }
            // Prefix cut from DATA paths below Q: a root of /storage/emulated/0 gives
            // "/storage/emulated/0/", length 20. It is computed once, outside the loop.
            final String externalStorageRoot = Environment.getExternalStorageDirectory().getPath() + "/";
            int rootLen = externalStorageRoot.length();
            while (cursor.moveToNext()) {
                long videoId = cursor.getLong(idColumn);
                String displayName = cursor.getString(nameColumn);
                // Null text columns get fallbacks so the model never holds null: an empty name
                // here, video/mp4 for the MIME type and 0x0 for the resolution.
                if (displayName == null) {
                    displayName = "";
                }
                long dateModified = cursor.getLong(modifiedColumn);
                long dateAdded = cursor.getLong(addedColumn);
                String mimeTypeRaw = cursor.getString(mimeColumn);
                if (mimeTypeRaw == null) {
                    mimeType = "video/mp4";
                } else {
                    mimeType = mimeTypeRaw;
                }
                long fileSize = cursor.getLong(sizeColumn);
                int width = cursor.getInt(widthColumn);
                int height = cursor.getInt(heightColumn);
                long duration = cursor.getLong(durationColumn);
                long dateTaken = cursor.getLong(takenColumn);
                String resolutionRaw = cursor.getString(resolutionColumn);
                if (resolutionRaw == null) {
                    resolution = "0x0";
                } else {
                    resolution = resolutionRaw;
                }
                if (SdkVersionUtils.isAndroidQOrLater()) {
                    String relPath = cursor.getString(relativePathColumn);
                    relativePath = relPath == null ? "" : relPath;
                } else {
                    String dataPath = cursor.getString(dataColumn);
                    if (dataPath == null) {
                        dataPath = "";
                    }
                    // Directory part of the absolute path, relative to the external storage root
                    int lastSlashIndex = StringSearchKt.lastIndexOfString(dataPath, File.separator);
                    try {
                        // If the separator index is 31 for
                        // "/storage/emulated/0/DCIM/Camera/a.mp4", substring(20, 31) yields
                        // "DCIM/Camera". An end before 20 or beyond the length makes substring
                        // throw, and the directory falls back to empty.
                        relativePath = dataPath.substring(rootLen, lastSlashIndex);
                    } catch (IndexOutOfBoundsException e) {
                        relativePath = "";
                    }
                }
                if (SdkVersionUtils.isAndroidQOrLater()) {
                    // From Q on the path is a content URI: the external video collection URI with
                    // the row id appended, such as /42, not a filesystem path.
                    Uri videoUri = ContentUris.withAppendedId(contentUri, cursor.getLong(idColumn));
                    filePath = videoUri.toString();
                } else {
                    // Below Q the DATA column is read again, this time whole, as the file path.
                    String dataValue = cursor.getString(dataColumn);
                    filePath = dataValue != null ? dataValue : "";
                }
                // The slot that images fill with ORIENTATION is 0 for videos, and the trailing
                // text is always empty.
                MediaModel media = new MediaModel(videoId, filePath, displayName, dateModified, dateAdded, mimeType, duration, fileSize, width, height, relativePath, dateTaken, resolution, 0, "");
                videoList.add(media);
            }
        } finally {
            // Runs on normal return and on any exception from the query or the column lookups.
            if (cursor != null) {
                cursor.close();
            }
        }
        return videoList;
    }

    /**
     * Starts an asynchronous load for the given kind, page size and offset: MediaCallable runs on
     * the background pool and KindSwitchTaskContinuation follows on the UI executor. The listener
     * reaches the continuation only through a weak reference, so this load does not keep it
     * reachable.
     */
    public static void loadMedia(AlbumMediaType mediaType, int pageSize, int offset, MediaLoadListener listener) {

        WeakReference<MediaLoadListener> weakRef = new WeakReference<>(listener);
        TaskExecutor.call(new MediaCallable(mediaType, pageSize, offset, 0), ThreadPools.backgroundExecutor(), null)
                .continueWith(new KindSwitchTaskContinuation(weakRef, mediaType, 8), TaskExecutor.uiExecutor, null);
    }

    public static void loadMediaPaged(AlbumMediaType mediaType, int offset, MediaLoadListener listener) {

        // Same flow as loadMedia, but the page size comes from a lazily read flag: 1000 when its
        // value is 1, otherwise 300.
        int pageSize = ((Number) ExperimentFlagC.lazyValue.getValue()).intValue() == 1 ? 1000 : 300;
        WeakReference<MediaLoadListener> weakRef = new WeakReference<>(listener);
        TaskExecutor.call(new MediaCallable(mediaType, pageSize, offset, 0), ThreadPools.backgroundExecutor(), null)
                .continueWith(new KindSwitchTaskContinuation(weakRef, mediaType, 8), TaskExecutor.uiExecutor, null);
    }

    /**
     * Image counterpart of queryVideos, with the same three OS-level query forms, null-cursor
     * result, paging rule and cursor closing; only the differences are commented below.
     */
    public static List<MediaModel> queryImages(Context context, String selection, String[] selectionArgs, String sortOrder, int limit, int offset) {
        List<MediaModel> imageList = new ArrayList<>();
        Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String resolution;
        Cursor cursor = null;
        try {
            Bundle queryArgs;
            if (SdkVersionUtils.isAndroidROrLater()) {
                queryArgs = buildQueryArgs(selection, selectionArgs, limit, offset);
                cursor = context.getContentResolver().query(imageUri, imageProjection, queryArgs, null);
            } else if (SdkVersionUtils.isAndroidQOrLater()) {
                if (limit > 0) {
                    sortOrder += " LIMIT " + limit + " OFFSET " + offset;
                }
                cursor = context.getContentResolver().query(imageUri, imageProjection, selection, selectionArgs, sortOrder);
            } else {
                if (limit > 0) {
                    sortOrder += " LIMIT " + limit + " OFFSET " + offset;
                }
                cursor = context.getContentResolver().query(imageUri, imageProjectionLegacy, selection, selectionArgs, sortOrder);
            }
            if (cursor == null) return imageList;

            int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
            int nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME);
            int modifiedColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED);
            int addedColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED);
            int mimeColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE);
            int sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE);
            int widthColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.WIDTH);
            int heightColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.HEIGHT);
            int takenColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_TAKEN);
            // ORIENTATION replaces the DURATION and RESOLUTION lookups of the video query.
            int orientationColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.ORIENTATION);

            int relativePathColumn, dataColumn;
            if (SdkVersionUtils.isAndroidQOrLater()) {
                relativePathColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.RELATIVE_PATH);
                dataColumn = -1;
            } else {
                relativePathColumn = -1;
                dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            }

            final String externalPrefix = Environment.getExternalStorageDirectory().getPath() + "/";
            int prefixLen = externalPrefix.length();
            String filePath, relativePath;
            String mimeType;
            while (cursor.moveToNext()) {
                long imageId = cursor.getLong(idColumn);
                String displayName = cursor.getString(nameColumn);
                if (displayName == null) {
                    displayName = "";
                }
                long dateModified = cursor.getLong(modifiedColumn);
                long dateAdded = cursor.getLong(addedColumn);
                String mimeTypeRaw = cursor.getString(mimeColumn);
                if (mimeTypeRaw == null) {
                    // Missing MIME types default to image/jpeg, just as a null name becomes empty.
                    mimeType = "image/jpeg";
                } else {
                    mimeType = mimeTypeRaw;
                }
                long fileSize = cursor.getLong(sizeColumn);
                int width = cursor.getInt(widthColumn);
                int height = cursor.getInt(heightColumn);
                long dateTaken = cursor.getLong(takenColumn);
                // Resolution is composed from width and height joined by "*": 1080 and 1920 give
                // "1080*1920". Both columns are read a second time here.
                resolution = cursor.getInt(widthColumn) + "*" + cursor.getInt(heightColumn);
                if (SdkVersionUtils.isAndroidQOrLater()) {
                    String relPath = cursor.getString(relativePathColumn);
                    relativePath = relPath == null ? "" : relPath;
                } else {
                    String dataPath = cursor.getString(dataColumn);
                    if (dataPath == null) {
                        dataPath = "";
                    }
                    // Directory part of the absolute path, relative to the external storage root
                    int lastSlashIndex = StringSearchKt.lastIndexOfString(dataPath, File.separator);
                    try {
                        // Same directory derivation as the video query, with prefixLen in place of
                        // rootLen; out-of-range indices again give an empty directory.
                        relativePath = dataPath.substring(prefixLen, lastSlashIndex);
                    } catch (IndexOutOfBoundsException e) {
                        relativePath = "";
                    }
                }
                if (SdkVersionUtils.isAndroidQOrLater()) {
                    Uri imageItemUri = ContentUris.withAppendedId(imageUri, cursor.getLong(idColumn));
                    // From Q on, as with videos, the path is a content URI built from the row id.
                    filePath = imageItemUri.toString();
                } else {
                    String dataVal = cursor.getString(dataColumn);
                    filePath = dataVal != null ? dataVal : "";
                }
                int orientation = cursor.getInt(orientationColumn);
                // Images carry duration 0 and their ORIENTATION value, and the trailing text stays
                // empty.
                MediaModel media = new MediaModel(imageId, filePath, displayName, dateModified, dateAdded, mimeType, 0, fileSize, width, height, relativePath, dateTaken, resolution, orientation, "");

                imageList.add(media);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return imageList;
    }

}
