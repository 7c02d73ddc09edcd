/*
 * Abstract base class whose constructor takes a byte and ignores it.
 */
package app.feed;

public abstract class RelationBaseHelper {

    public RelationBaseHelper(byte b) {
    }
}
