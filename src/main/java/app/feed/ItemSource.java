/*
 * Supplies a list of message records plus one default record.
 */
package app.feed;

import java.util.List;

public interface ItemSource {
    List<MessageRecord> getItems();
    MessageRecord getDefaultItem();
}
