/*
 * Immutable value holding three ints. Its equality, hash and text form are all derived from one
 * array of the field values.
 */
package app.feed;

import java.util.Objects;

public final class MusicRecoverInfo
{
    public final int first;
    public final int second;
    public final int third;
    
    public MusicRecoverInfo(final int first, final int second, final int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
    
    private Object[] fieldValues() {
        return new Object[] { this.first, this.second, this.third };
    }
    
    @Override
    public final boolean equals(final Object o) {
        boolean b = true;
        if (this != o) {
            if (o instanceof MusicRecoverInfo) {
                // Compares the two field arrays with FormatUtils.arrayEquals; any object of
                // another type is unequal.
                b = FormatUtils.arrayEquals(((MusicRecoverInfo)o).fieldValues(), this.fieldValues());
            }
            else {
                b = false;
            }
        }
        return b;
    }
    
    @Override
    public final int hashCode() {
        // The array is passed as the varargs array itself, so the result equals Arrays.hashCode
        // over the three boxed ints.
        return Objects.hash(this.fieldValues());
    }
    
    @Override
    public final String toString() {
        return FormatUtils.format("MusicRecoverInfo:%s,%s,%s", this.fieldValues());
    }
}
