/*
 * Empty companion object; the byte constructor argument is ignored.
 */
package app.feed;

public final class FeedTypeCompanion {
    public FeedTypeCompanion(byte b){
    }


}
