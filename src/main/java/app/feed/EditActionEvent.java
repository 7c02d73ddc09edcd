package app.feed;

/**
 * A tap on one of the edit page's leave buttons: post straight away, or go on to the next step.
 * source names the button in the publish click method.
 */
public final class EditActionEvent {
    public final boolean directPublish;
    public final boolean next;
    public final String source;

    public EditActionEvent(boolean directPublish, boolean next) {
        this.directPublish = directPublish;
        this.next = next;
        this.source = directPublish ? "post" : "next";
    }
}
