/*
 * Maps an EditCategory to a numeric tool type id; both filter categories share 9, and every other
 * category gives -1. category must be non-null, because switching on a null enum throws.
 */
package app.feed;

public final class ToolTypeMapper {
    public static final int getToolTypeId(EditCategory category) {
        switch (category) {
            case RECORD_FILTER:
            case EDIT_FILTER:
                return 9;
            case BEAUTY:
                return 8;
            case SPEED:
                return 10;
            case EFFECT:
                return 11;
            case STICKER:
                return 13;
            case TEXT:
                return 12;
            default:
                return -1;
        }
    }
}
