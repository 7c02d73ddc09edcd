package app.feed;

/**
 * Host switches of the record page. showMicrophoneToast: whether recording may start without the
 * microphone permission, with a toast saying the sound is not recorded (RecordButtonListener);
 * when off, the permission follow-up runs instead.
 */
public final class HostSettings {
    private HostSettings() {
    }

    public static boolean showMicrophoneToast() {
        // No setting for this switch exists in the tree, so it stays in its off state.
        return false;
    }
}
