package app.feed;

/**
 * The definitions a video is offered in, lowest first, each with the name the server uses.
 */
public enum VideoDefinition {
    View240("240p"),
    View360("360p"),
    View480("480p"),
    View540("540p"),
    View720("720p"),
    View1080("1080p"),
    View2K("2k"),
    View4K("4k");

    public final String definitionName;

    VideoDefinition(String definitionName) {
        this.definitionName = definitionName;
    }

    /** The definition of that name, or null for a name no definition has. */
    public static VideoDefinition fromName(String name) {
        for (VideoDefinition d : values()) {
            if (d.definitionName.equalsIgnoreCase(name)) {
                return d;
            }
        }
        return null;
    }
}
