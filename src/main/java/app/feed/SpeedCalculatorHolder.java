package app.feed;

import com.ss.android.ugc.aweme.speedpredictor.api.ISpeedCalculator;

/**
 * Plain stand-in for the player kit's holder of the network speed predictor: no predictor is
 * present here, so calculator stays null and load control falls back to its fixed thresholds.
 */
public final class SpeedCalculatorHolder {

    public static volatile ISpeedCalculator calculator;

    private SpeedCalculatorHolder() {
    }
}
