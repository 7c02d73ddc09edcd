package common;

import com.bytedance.ies.abmock.SettingsManager;

/**
 * Switch for jumping from a video-reply mention to the replied comment chain; while it is off a
 * click only shows a toast.
 */
public final class VideoReplyJumpSetting {
    public static final VideoReplyJumpSetting INSTANCE = new VideoReplyJumpSetting();

    private VideoReplyJumpSetting() {
    }

    public final boolean isEnabled() {
        return SettingsManager.getBoolean("video_reply_jump_enabled", true);
    }
}
