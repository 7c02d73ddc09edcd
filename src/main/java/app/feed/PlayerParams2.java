package app.feed;

/** The parameters a play was started with, as the play listeners see them. */
public class PlayerParams2 extends EventCallback4 {
    /** Report this play's events even where the config turns the report off. */
    public boolean force;

    public PlayerParams2(String key) {
        super(key);
    }
}
