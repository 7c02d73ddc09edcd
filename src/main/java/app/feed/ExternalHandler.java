package app.feed;

/**
 * The handler registered for one kind of message: whether it is shown by an outside module, and
 * whether the business rules let it through (leniently or strictly).
 */
public interface ExternalHandler {
    boolean isExternal();

    boolean isBusinessAllowed();

    boolean isBusinessAllowedStrict();
}
