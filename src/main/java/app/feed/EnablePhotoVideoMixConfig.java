package app.feed;

public final class EnablePhotoVideoMixConfig {
    /**
     * Off unless enable_photo_video_mix is configured true.
     */
    public static final boolean isEnablePhotoVideoMix() {
        ConfigManager2.getInstance();
        return ConfigManager2.getBoolean(true,"enable_photo_video_mix", false);
    }
}
