package common;

/**
 * Plain stand-in for the settings-server switch for jumping from a video-reply mention to the
 * replied comment chain (while it is off a click only shows a toast): its key appears nowhere in the
 * tree, so it answers its absent state (off), as CommentChainFeature does for the same switch.
 */
public final class VideoReplyJumpSetting {
    public static final VideoReplyJumpSetting INSTANCE = new VideoReplyJumpSetting();

    private VideoReplyJumpSetting() {
    }

    public final boolean isEnabled() {
        return false;
    }
}
