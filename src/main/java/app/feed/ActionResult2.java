package app.feed;

/** Whether a user action (taking or choosing an avatar picture) succeeded. */
public class ActionResult2 {
    public final boolean success;

    public ActionResult2(boolean success) {
        this.success = success;
    }
}
