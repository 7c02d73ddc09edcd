package app.feed;

/**
 * Makes the bottom sheet a BottomSheetBuilder describes.
 */
public final class BottomSheetCreator {
    public final BottomSheetBuilder builder;

    public BottomSheetCreator(BottomSheetBuilder builder) {
        this.builder = builder;
    }

    public final BottomSheet create() {
        return new BottomSheet(builder);
    }
}
