package com.ss.android.ugc.aweme.simkit.impl;

import app.feed.LegacySimKitService;
import app.feed.SpeedCalculatorImpl;

import com.ss.android.ugc.aweme.simkit.ISimKitConfig;
import com.ss.android.ugc.aweme.speedpredictor.api.ISpeedCalculator;

/**
 * The older player-kit service LegacyServiceLocator loads by this name: init sets up its speed
 * calculator from the kit's speed calculator config.
 */
public final class SimKitLegacyService implements LegacySimKitService {
    private final ISpeedCalculator speedCalculator = new SpeedCalculatorImpl();

    @Override
    public void init(ISimKitConfig config) {
        speedCalculator.init(config.getSpeedCalculatorConfig());
    }

    @Override
    public ISpeedCalculator getSpeedCalculator() {
        return speedCalculator;
    }
}
