package common;

/**
 * For a tooltip position (1 TOP, 2 BOTTOM, 3 START, 4 END, at index position - 1), the case of
 * the side to flip to when the tooltip does not fit: 1 END, 2 START, 3 TOP, 4 BOTTOM. Each side
 * flips to its opposite.
 */
public final class PositionMappings {
    public static final int[] MAPPING = {4, 3, 1, 2};

    private PositionMappings() {
    }
}
