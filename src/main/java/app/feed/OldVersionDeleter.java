/*
 * A Runnable that hands its path and version to FileMover.move with force always true, and a null
 * version becomes 0. Any Throwable is wrapped in a RuntimeException naming the path and printed,
 * so run never throws.
 */
package app.feed;

public final class OldVersionDeleter implements Runnable {
    public String path;

    public Long version;

    public boolean force;

    public OldVersionDeleter(Long l, String str) {
        this.version = l;
        this.path = str;
        this.force = true;
    }

    @Override public final void run() {
        try {
            FileMover.move(this.path, this.version != null ? this.version.longValue() : 0, this.force);
        } catch (Throwable th) {
            StringBuilder stringBuilder = new StringBuilder("delete old channel version failed，path：");
            stringBuilder.append(this.path);
            new RuntimeException(stringBuilder.toString(), th).printStackTrace();
        }
    }

}
