package app.feed;

public final class EnablePhotoVideoMixConfig {
    /**
     * Off unless enable_photo_video_mix is configured true.
     */
    public static final boolean isEnablePhotoVideoMix() {
        ConfigManager.getInstance();
        return ConfigManager.getBoolean(true,"enable_photo_video_mix", false);
    }
}
