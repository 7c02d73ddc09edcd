/*
 * Share option with a title, a url and a label, plus a mutable checked state that starts false.
 * Equality, hash and text form cover all four fields, including checked.
 */
package app.feed;

import java.util.Objects;

public final class ShareItemInfo
{
    public final String title;
    public final String url;
    public final String label;
    /**
     * Toggling checked changes hashCode, so an item held in a hash-based collection must be
     * removed before toggling and added again afterwards.
     */
    public boolean checked;
    
    /**
     * The byte argument is unused.
     */
    public ShareItemInfo(final String title, final String url, final String label, final byte marker) {
        this.title = title;
        this.url = url;
        this.label = label;
        this.checked = false;
    }
    
    private Object[] fieldValues() {
        return new Object[] { this.title, this.url, this.label, this.checked };
    }
    
    @Override
    public final boolean equals(final Object o) {
        boolean b = true;
        if (this != o) {
            if (o instanceof ShareItemInfo) {
                b = StringFormatter.arraysEqual(((ShareItemInfo)o).fieldValues(), this.fieldValues());
            }
            else {
                b = false;
            }
        }
        return b;
    }
    
    @Override
    public final int hashCode() {
        return Objects.hash(this.fieldValues());
    }
    
    @Override
    public final String toString() {
        return StringFormatter.format("ShareItemInfo:%s,%s,%s,%s", this.fieldValues());
    }
}
