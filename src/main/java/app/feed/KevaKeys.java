package app.feed;

public final class KevaKeys {

    /**
     * The repo holding the string set that ACallableS0S1000000_1 (type 0) adds its value to. The
     * tree names this repo nowhere else, so the name is this class's own.
     */
    public static final String repoName = "keva_keys";

    /** The key of that string set in repoName. */
    public static final String stringSetKey = "string_set";

    public final String filePathKey;

    public final String kevaKey;

    /**
     * Every instance holds the same two fixed key names.
     */
    public KevaKeys() {
        this.kevaKey = "md5_lynx_keva_key";
        this.filePathKey = "file_path";
    }
}
