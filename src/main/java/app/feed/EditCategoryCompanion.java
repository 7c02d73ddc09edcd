/*
 * Maps an index to its EditCategory and returns NONE for negative or too-large indexes. For
 * example, 0 gives NONE, 8 gives SPEED and 9 gives NONE.
 */
package app.feed;

public final class EditCategoryCompanion {
    public EditCategoryCompanion(byte b) {
    }

    public static EditCategory fromIndex(int i) {
        if (i >= 0 && i < EditCategory.values().length) {
            return EditCategory.values()[i];
        }
        return EditCategory.NONE;
    }
}
