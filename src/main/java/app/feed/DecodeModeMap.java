/*
 * Builds lookup tables at class load that map integer ClipType and DecodeMode constants to small
 * 1-based case numbers. Each table is indexed by the constant minus 1, and a slot that gets no
 * value stays 0.
 */
package app.feed;

public final class DecodeModeMap {

    /**
     * Sized by ClipType.values().length, so every constant minus 1 must be below that length. An
     * index outside it throws ArrayIndexOutOfBoundsException, which the catches below do not
     * handle.
     */
    public static final int[] clipTypeOrdinals = new int[ClipType.values().length];
    public static final int[] decodeModeOrdinals;

    static {
        // Each assignment has its own NoSuchFieldError catch, so a constant that is absent at run
        // time leaves its slot at 0 instead of failing class initialization.
        try {
            clipTypeOrdinals[ClipType.TEClipType_Image - 1] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            clipTypeOrdinals[ClipType.TEClipType_Video - 1] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            clipTypeOrdinals[ClipType.TEClipType_ImageVideo - 1] = 3;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            clipTypeOrdinals[ClipType.TEClipType_RAW_RGBA - 1] = 4;
        } catch (NoSuchFieldError ignored) {
        }

        // Sized by DecodeMode.intValues().length, with the same minus-1 indexing rule as
        // clipTypeOrdinals.
        decodeModeOrdinals = new int[DecodeMode.intValues().length];

        try {
            decodeModeOrdinals[DecodeMode.VE_FORCE_HW_DECODE - 1] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            decodeModeOrdinals[DecodeMode.VE_FORCE_SW_DECODE - 1] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            decodeModeOrdinals[DecodeMode.VE_FORCE_ADAPTIVE_DECODE - 1] = 3;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
