package app.feed;

/** A power (battery) report and the message describing it. */
public final class PowerInfo {
    public final String message;

    public PowerInfo(String message) {
        this.message = message;
    }
}
