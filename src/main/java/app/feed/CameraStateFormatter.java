package app.feed;

/** Names CameraController's states for the log. */
public final class CameraStateFormatter {
    private CameraStateFormatter() {
    }

    public static String format(int state) {
        switch (state) {
            case 0:
                return "STATE_CLOSED";
            case 1:
                return "STATE_OPENING";
            case 2:
                return "STATE_OPENED";
            case 3:
                return "STATE_CAPTURING";
            case 4:
                return "STATE_CLOSING";
            default:
                return "STATE_UNKNOWN(" + state + ")";
        }
    }
}
