/*
 * Marks one upload batch as a start index and an image count.
 */
package app.feed;

public final class UploadRange {
    public final int startIndex;
    public final int count;

    public UploadRange(int i, int i2) {
        this.startIndex = i;
        this.count = i2;
    }
}
