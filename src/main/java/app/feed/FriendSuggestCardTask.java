/*
 * Feed item with the given id whose second FeedItem argument comes from StringTable entry 718.
 */
package app.feed;

public final class FriendSuggestCardTask extends FeedItem {


    public FriendSuggestCardTask(String id) {
        super(id, StringTable.get(718));
    }
}
