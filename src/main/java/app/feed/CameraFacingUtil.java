/*
 * Maps camera-facing ordinals back to RecordCameraFacing values.
 */
package app.feed;

public final class CameraFacingUtil {
    public static final int FACING_BACK_INDEX = RecordCameraFacing.FACING_BACK.ordinal();
    public static final int FACING_FRONT_INDEX = RecordCameraFacing.FACING_FRONT.ordinal();

    /**
     * Only the front ordinal gives FACING_FRONT; any other index, including out-of-range values,
     * yields FACING_BACK.
     */
    public static RecordCameraFacing fromIndex(int i) {
        return i == FACING_FRONT_INDEX ? RecordCameraFacing.FACING_FRONT : RecordCameraFacing.FACING_BACK;
    }
}
