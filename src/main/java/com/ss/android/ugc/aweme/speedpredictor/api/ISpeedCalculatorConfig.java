package com.ss.android.ugc.aweme.speedpredictor.api;

import app.feed.SpeedAlgorithm;

/**
 * How the speed calculator predicts: how many samples it keeps and which algorithm it applies.
 */
public interface ISpeedCalculatorConfig {
    int getSampleCount();

    SpeedAlgorithm getAlgorithm();
}
