package app.feed;

import com.ss.android.ugc.aweme.playerkit.configpicker.ConfigPickerServiceFactory;
import com.ss.android.ugc.aweme.simkit.SimKitServiceLocator;

/**
 * Holds the player engine picked from the config picker.
 */
public final class ConfigPickerEngineHolder {
    /** The managed player engine instance. */
    public final ListDeserializer engine;

    /**
     * Prepares the service before the picker creates the deserializer. The engine never changes
     * afterwards.
     */
    public ConfigPickerEngineHolder() {
        SimKitServiceLocator.getService().prepare();
        this.engine = ConfigPickerServiceFactory.getProvider(1).getListParser();
    }

}
