/*
 * Abstract record base whose constructor accepts a flags byte and stores nothing.
 */
package app.feed;

public abstract class AbstractEventKey extends AbstractBaseRecord {
    public AbstractEventKey(byte flags) {
    }
}
