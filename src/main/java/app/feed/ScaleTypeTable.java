package app.feed;

/**
 * Switch map of GLBaseRender.updateMatrix, indexed by scale type - 1: type 1 (CENTER_INSIDE)
 * fits the frame inside (case 1), type 2 fills the output, cropping one axis (case 2), and type
 * 3 keeps the requested scale unchanged (case 3).
 */
public final class ScaleTypeTable {
    public static final int[] CASE_INDEX = {1, 2, 3};

    private ScaleTypeTable() {
    }
}
