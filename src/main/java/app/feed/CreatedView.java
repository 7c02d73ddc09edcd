package app.feed;

/**
 * What a lifecycle callback answers when a hybrid container asks it for a view: handled tells
 * whether this callback took charge, so the next one in the chain is not asked.
 */
public final class CreatedView {
    public boolean handled;
}
