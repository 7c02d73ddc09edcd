package app.feed;

import androidx.lifecycle.MutableLiveData;

/**
 * The creative tool's publish-page settings, read from the app's settings: whether the public
 * privacy option carries its own label, whether the accessory (description) row is offered, and
 * the marketplace state the publish page follows (1 turns the marketplace off).
 */
public final class CreativePublishConfig {
    public static final CreativePublishConfig INSTANCE = new CreativePublishConfig();

    private final MutableLiveData<Integer> marketplaceStatus = new MutableLiveData<>();

    public boolean isCustomPermissionTextEnabled() {
        ConfigManager2.getInstance();
        return ConfigManager2.getBoolean(true, "publish_permission_text_enabled", false);
    }

    public boolean isPublicHintEnabled() {
        return isCustomPermissionTextEnabled();
    }

    public boolean isPublishPermissionEnabled() {
        return isCustomPermissionTextEnabled();
    }

    public boolean isAccessoryEnabled() {
        ConfigManager2.getInstance();
        return ConfigManager2.getBoolean(true, "publish_accessory_enabled", false);
    }

    public boolean isDescriptionEnabled() {
        return isAccessoryEnabled();
    }

    /** Starts from the stored setting the first time a page asks for it (on the main thread). */
    public MutableLiveData<Integer> getMarketplaceStatus() {
        if (marketplaceStatus.getValue() == null) {
            ConfigManager2.getInstance();
            marketplaceStatus.setValue(ConfigManager2.getInt(true, "publish_marketplace_status", 0));
        }
        return marketplaceStatus;
    }

    public MutableLiveData<Integer> getAccessoryState() {
        return getMarketplaceStatus();
    }
}
