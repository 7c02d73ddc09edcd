/*
 * Pairs an id with a fresh SpecActDialogConfig, whose uuid is random per session.
 */
package app.feed;

public final class DialogSession {
    public final String id;
    public final SpecActDialogConfig config;

    public DialogSession(String id) {
        this.id = id;
        this.config = new SpecActDialogConfig();
    }
}
