package app.feed;

import com.ss.android.ugc.aweme.simkit.ISimKitConfig;
import com.ss.android.ugc.aweme.speedpredictor.api.ISpeedCalculator;

/**
 * The older player-kit service, loaded by class name: it is initialized with the kit's config and
 * hands out the network speed calculator.
 */
public interface LegacySimKitService {
    void init(ISimKitConfig config);

    ISpeedCalculator getSpeedCalculator();
}
