package app.feed;

public final class CameraFacingUtil {
    public static final int FACING_BACK_INDEX = CameraFacing2.FACING_BACK.ordinal();
    public static final int FACING_FRONT_INDEX = CameraFacing2.FACING_FRONT.ordinal();

    /**
     * Only the front index maps to front; any other value yields back.
     */
    public static CameraFacing2 fromIndex(int i) {
        return i == FACING_FRONT_INDEX ? CameraFacing2.FACING_FRONT : CameraFacing2.FACING_BACK;
    }
}
