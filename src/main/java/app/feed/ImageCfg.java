package app.feed;

import com.bytedance.ies.abmock.SettingsManager;

/** Settings of photo-mode image publishing. */
public final class ImageCfg {
    /**
     * The quality published images are encoded with, from the velite_publish_image_quality
     * setting; unset, it is 100, the compile settings' own default.
     */
    public static final LazyValue<Integer> imageQuality = LazyFactory.create(() -> SettingsManager.getInt("velite_publish_image_quality", 100));

    private ImageCfg() {
    }
}
