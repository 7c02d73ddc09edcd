/*
 * Answers the strategy library's precise-experiment queries from the injected
 * IStrategyCenterPreciseExpService. When injection gives null, it uses the EMPTY instance instead.
 * Only string lookups reach the service, and they return getPreciseExp for any key. Numeric
 * lookups give 0 and boolean lookups give false.
 */
package app.feed;

import com.bytedance.vcloud.strategy.IPreciseExpService;
import com.ss.android.ugc.aweme.player.sdk.api.IStrategyCenterPreciseExpService;
import com.ss.android.ugc.playerkit.injector.InjectedConfigManager;

public final class PreciseExpServiceImpl implements IPreciseExpService {

    public final IStrategyCenterPreciseExpService strategyService;

    public PreciseExpServiceImpl() {
        // Resolved once at construction, so a service injected later is not seen by this instance.
        IStrategyCenterPreciseExpService config = (IStrategyCenterPreciseExpService) InjectedConfigManager.getConfig(IStrategyCenterPreciseExpService.class);
        if (config == null) {
            config = IStrategyCenterPreciseExpService.EMPTY;
        }
        this.strategyService = config;
    }


    @Override
    public final String getStringValue(String str) {
        return strategyService.getPreciseExp();
    }

    @Override
    public final long getLongValue(String str) {
        return 0;
    }

    @Override
    public final int getIntValue(String str) {
        return 0;
    }

    @Override
    public final float getFloatValue(String str) {
        return 0;
    }

    @Override
    public final double getDoubleValue(String str) {
        return 0;
    }

    @Override
    public final boolean getBooleanValue(String str) {
        return false;
    }
}
