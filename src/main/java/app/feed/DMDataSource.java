/*
 * Direct-message source: resolves a session key per user name, pages video messages by cursor, and
 * reports pending data.
 */
package app.feed;

import java.util.List;

public interface DMDataSource {
    String getSessionKey(String userName);

    List<VideoMessage> listMessages(String sessionKey, String cursor);

    boolean hasPendingData();
}
