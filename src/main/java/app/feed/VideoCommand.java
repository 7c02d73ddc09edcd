/*
 * Pairs a command type with a fresh parameter holder and bundle, created anew for every command.
 */
package app.feed;

import com.ss.android.vesdklite.base.utils.LEBundle;

public final class VideoCommand {
    public CommandParams params;
    public CommandType type;
    public LEBundle bundle;

    public VideoCommand(CommandType type) {
        this.type = type;
        this.params = new CommandParams();
        this.bundle = new LEBundle();
    }
}
