package com.ss.android.ugc.aweme.speedpredictor.api;

import app.feed.CustomSpeedPredictor;
import app.feed.NetworkSample;

/**
 * Predicts the network speed from the samples of finished downloads.
 */
public interface ISpeedCalculator {
    double getSpeed();

    void setBandwidth(double bandwidth);

    void setSampleCount(int sampleCount);

    void setCallback(CustomSpeedPredictor callback);

    void addSample(NetworkSample sample);

    void init(ISpeedCalculatorConfig config);

    int getSpeedKbps();

    int getVersion();

    // The forms other callers use for the calls above.

    /** The predicted speed. */
    default double L() {
        return getSpeed();
    }

    default void setSpeed(double speed) {
        setBandwidth(speed);
    }

    default void setLevel(int level) {
        setSampleCount(level);
    }

    default int getLevel() {
        return getVersion();
    }

    default void setListener(CustomSpeedPredictor listener) {
        setCallback(listener);
    }
}
