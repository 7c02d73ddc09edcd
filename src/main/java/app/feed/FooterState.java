package app.feed;

/**
 * Each state has its own negative code, from -1001 to -1006.
 */
public enum FooterState
{
    FOOTER_LOADING(-1001), 
    FOOTER_NO_MORE(-1002), 
    FOOTER_ERROR(-1003), 
    FOOTER_LOGIN_GUIDE(-1004), 
    FOOTER_FILTERED_SELF(-1005), 
    FOOTER_FILTERED_FP(-1006);
    
    public final int code;
    
    private FooterState(final int code) {
        this.code = code;
    }

    /** The code as a stable list id: negative, so it never meets a real item's id. */
    public long getId() {
        return code;
    }
}
