package app.feed;

import androidx.lifecycle.MutableLiveData;

/**
 * Plain stand-in for the settings-server switches of the creative tool's publish page (the public
 * privacy option's own label on the permission row, the publish switch and the permission sheet;
 * the accessory row and the description row; the accessory state and the marketplace state the
 * publish pages follow, 1 turning the marketplace off): their keys appear nowhere in the tree, so
 * each answers its absent state (off, state 0).
 */
public final class CreativePublishConfig {
    public static final CreativePublishConfig INSTANCE = new CreativePublishConfig();

    private final MutableLiveData<Integer> marketplaceStatus = new MutableLiveData<>(0);

    private final MutableLiveData<Integer> accessoryState = new MutableLiveData<>(0);

    public boolean isCustomPermissionTextEnabled() {
        return false;
    }

    public boolean isPublicHintEnabled() {
        return false;
    }

    public boolean isPublishPermissionEnabled() {
        return false;
    }

    public boolean isAccessoryEnabled() {
        return false;
    }

    public boolean isDescriptionEnabled() {
        return false;
    }

    public MutableLiveData<Integer> getMarketplaceStatus() {
        return marketplaceStatus;
    }

    public MutableLiveData<Integer> getAccessoryState() {
        return accessoryState;
    }
}
