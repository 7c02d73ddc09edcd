package app.feed;

import java.util.List;

/** Index arithmetic shared by the list views (reversed lists and the like). */
public class CollectionsBase {
    /** The position in list of the index-th element counted from the end. */
    public static int reversedIndex(List<?> list, int index) {
        int lastIndex = list.size() - 1;
        if (index < 0 || index > lastIndex) {
            throw new IndexOutOfBoundsException(
                    "Element index " + index + " must be in range [0.." + lastIndex + "].");
        }
        return lastIndex - index;
    }
}
