/*
 * Switch lookup tables over CameraState ordinals. In activeStateMap, OPENING, OPENED and RUNNING
 * read 1 to 3; openingStateMap marks only OPENING; in inactiveStateMap, IDLE, CLOSED and DESTROYED
 * read 1 to 3. All unlisted slots read 0.
 */
package app.feed;

public final class StateSwitchMap {
    public static final int[] activeStateMap = new int[CameraState.values().length];
    public static final int[] openingStateMap;
    public static final int[] inactiveStateMap;

    static {
        activeStateMap[CameraState.OPENING.ordinal()] = 1;
        activeStateMap[CameraState.OPENED.ordinal()] = 2;
        activeStateMap[CameraState.RUNNING.ordinal()] = 3;
        openingStateMap = new int[CameraState.values().length];
        openingStateMap[CameraState.OPENING.ordinal()] = 1;
        inactiveStateMap = new int[CameraState.values().length];
        inactiveStateMap[CameraState.IDLE.ordinal()] = 1;
        inactiveStateMap[CameraState.CLOSED.ordinal()] = 2;
        inactiveStateMap[CameraState.DESTROYED.ordinal()] = 3;
    }
}
