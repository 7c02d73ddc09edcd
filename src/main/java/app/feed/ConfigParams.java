/*
 * Bridge parameters with six final settings fixed by the constructor, followed by mutable text and
 * flag fields that stay null or false until assigned.
 */
package app.feed;

public final class ConfigParams extends BridgeParams {
    public final String name;
    public final String value;
    public final boolean flag;
    public final String label;
    public final String type;
    public final boolean enabled;
    /** x.showDialog's texts and options, set by ShowDialogBase after construction. */
    public String title;
    public String message;
    public String confirmButtonText;
    public boolean hasIgnoreButton;
    public String ignoreButtonText;
    public boolean showCover;

    /**
     * Stores each argument as given, with no null checks and no defaults.
     */
    public ConfigParams(String name, String value, boolean flag, String label, String type, boolean enabled) {
        this.name = name;
        this.value = value;
        this.flag = flag;
        this.label = label;
        this.type = type;
        this.enabled = enabled;
    }
}
