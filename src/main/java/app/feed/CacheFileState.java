/*
 * State byte that starts each cache-file block. parseEntry accepts only BROKEN, and NONE marks
 * that nothing was read.
 */
package app.feed;

public enum CacheFileState {
    NONE(-1),
    SESSION(0),
    BROKEN(1);
    
    public int code;

    private CacheFileState(int i) {
        this.code = i;
    }
}
