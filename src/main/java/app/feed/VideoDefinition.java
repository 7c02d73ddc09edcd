package app.feed;

/**
 * The definitions a video is offered in, lowest first, each with the name the server uses and its
 * frame size.
 */
public enum VideoDefinition {
    View240("240p", 426, 240),
    View360("360p", 640, 360),
    View480("480p", 854, 480),
    View540("540p", 960, 540),
    View720("720p", 1280, 720),
    View1080("1080p", 1920, 1080),
    View2K("2k", 2560, 1440),
    View4K("4k", 3840, 2160);

    public final String name;
    /** The 16:9 frame size of the definition, in pixels. */
    public final int width;
    public final int height;

    VideoDefinition(String name, int width, int height) {
        this.name = name;
        this.width = width;
        this.height = height;
    }

    /** The definition of that name, or null for a name no definition has. */
    public static VideoDefinition fromName(String name) {
        for (VideoDefinition d : values()) {
            if (d.name.equalsIgnoreCase(name)) {
                return d;
            }
        }
        return null;
    }
}
