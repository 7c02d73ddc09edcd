/*
 * Reads message rows from ImDatabase and turns the rows that carry video content into VideoMessage
 * records. queryVideoMessages runs a MessageIdDataQuery in a transaction. It then parses each
 * row's JSON twice: first as a SimpleMessage, then its content as a VideoInfo. readData copies a
 * cursor's data column into a map, and dbError builds the -403 failure result.
 */
package app.feed;

import android.database.Cursor;

import com.ss.android.ugc.aweme.im.sdk.storage.database.SimpleMessage;
import com.ss.android.ugc.aweme.im.sdk.storage.database.VideoInfo;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class ImMessageDao {
    public final ImDatabase  db;
    public       int         lastIndex;

    /**
     * Returns one VideoMessage, tagged with blockId, for each row whose content names a video item.
     * An empty blockId returns the shared empty list without querying.
     */
    public final List<VideoMessage> queryVideoMessages(String blockId, String conversationId) {
        // blockId must be non-null, since its length is read first.
        boolean isEmpty = blockId.length() == 0;

        List<VideoMessage> emptyResult = (List) EmptyList.INSTANCE;
        if (isEmpty) {
            return emptyResult;
        } else {
            // Each row is a Pair of message id and message JSON. A null list means the database
            // could not be opened or the query threw.
            LinkedList rows = (LinkedList) db.query(new MessageIdDataQuery(conversationId, blockId));

            if (rows == null) {
                return emptyResult;
            } else {
                List<VideoMessage> result = new LinkedList<>();

                Iterator iterator = rows.iterator();
                while (iterator.hasNext()) {
                    Pair arg = (Pair) iterator.next();
                    // Any parse or cast error skips only this row, and the remaining rows are
                    // still processed.
                    try {
                        String json = (String) arg.getSecond();
                        SimpleMessage simpleMessage = (SimpleMessage) AppGsonConverter.fromJson(json, SimpleMessage.class);

                        String content = simpleMessage.content;

                        VideoMessage shortVideo = null;
                        // A row is kept only when content is non-empty and decodes to a VideoInfo
                        // whose itemId is non-empty. For example, content with an empty itemId
                        // yields nothing for that row.
                        if (content != null) {
                            if (content.length() != 0) {
                                VideoInfo video = (VideoInfo) AppGsonConverter.fromJson(content, VideoInfo.class);
                                if (video.itemId != null) {
                                    if (video.itemId.length() != 0) {
                                        String messageId = (String) arg.getFirst();
                                        String shortVideoId = video.itemId;
                                        shortVideo = new VideoMessage(messageId, blockId, shortVideoId);
                                    }
                                }
                            }
                        }
                        if (shortVideo != null) {
                            result.add(shortVideo);
                        }
                    } catch (Exception e) {
                    }
                }
                rows.size();
                result.size();

                return result;
            }
        }
    }

    public ImMessageDao(ImDatabase db) {
        this.db = db;
        lastIndex = -1;
    }

    public static Map<String, Object> readData(Cursor cursor) {
        Map result = (Map) new LinkedHashMap();
        String name = "data";
        // getColumnIndex gives -1 when the cursor has no data column, so the cursor must include
        // that column.
        String s = cursor.getString(cursor.getColumnIndex(name));
        result.put(name, s);
        return result;
    }

    /**
     * Builds the same -403 db exception result that ImConfigDao and PeriodicCheck build.
     */
    public static DbResult<?> dbError() {
        return DbResultFactory.ofError(new ImErrorInfo(-403, "db exception"));
    }
}
