package app.feed;

public final class KevaKeys {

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
