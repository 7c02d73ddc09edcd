package app.feed;

/** One entry of a tar archive: its name, type flag and data size, as read from its header. */
public final class TarEntry {
    public final String name;
    /** The header's type byte: 0 or '0' a regular file, '5' a directory. */
    public final int typeFlag;
    public final long size;

    public TarEntry(String name, int typeFlag, long size) {
        this.name = name;
        this.typeFlag = typeFlag;
        this.size = size;
    }

    public boolean isDirectory() {
        return typeFlag == '5' || name.endsWith("/");
    }
}
