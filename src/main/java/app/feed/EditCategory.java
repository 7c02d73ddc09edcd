/*
 * Lists editing categories, each with a label. Several share a label: both filter kinds use
 * "filters", and EFFECT and PROP use "effects". Declaration order is the index that
 * EditCategoryCompanion.fromIndex uses, so reordering the constants changes its results.
 */
package app.feed;

public enum EditCategory {
    NONE(""),
    RECORD_FILTER("filters"),
    EDIT_FILTER("filters"),
    EFFECT("effects"),
    STICKER("stickers"),
    TEXT("text"),
    PROP("effects"),
    BEAUTY("makeup"),
    SPEED("speed");

    public static final EditCategoryCompanion Companion = new EditCategoryCompanion((byte) 0);
    public final String label;

    EditCategory(String label) {
        this.label = label;
    }
}
