package app.feed;

/** One downloadable font: its resource channel, its file name in the package, and where the file is stored once found. */
public final class FontEntry {
    public final String channel;
    public final String fileName;
    public String localPath;

    public FontEntry(String channel, String fileName) {
        this.channel = channel;
        this.fileName = fileName;
    }
}
