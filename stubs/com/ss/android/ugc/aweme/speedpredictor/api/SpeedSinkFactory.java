package com.ss.android.ugc.aweme.speedpredictor.api;

/**
 * Plain stand-in for the speed predictor engine's sink factory (the sink that the speed monitor
 * feeds its samples into): no such engine is part of this build, so no sink can be made and
 * create answers null; SpeedPredictorConfig then keeps sink mode 1.
 */
public final class SpeedSinkFactory {
    private SpeedSinkFactory() {
    }

    public static Object create(int mode) {
        return null;
    }
}
