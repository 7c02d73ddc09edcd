package app.feed;

/**
 * The profile page's phone-binding card popup; ProfilePopupManager attaches its callbacks.
 */
public final class BindPhoneCardTask extends ProfilePopupTask {
    public BindPhoneCardTask(String id) {
        super(id);
    }
}
