package com.bytedance.ies.ugc.aweme.rich.open_measurement.impl;

import com.bytedance.ies.ugc.aweme.rich.open_measurement_api.api.IExperimentConfig;
import com.bytedance.ies.ugc.aweme.rich.open_measurement_api.api.IMRCManager;
import com.bytedance.ies.ugc.aweme.rich.open_measurement_api.api.IMeasurementService;
import com.bytedance.ies.ugc.aweme.rich.open_measurement_api.api.IOMSDKManager;

/**
 * Stand-in for the outside ad measurement SDKs (Open Measurement, MRC viewability): neither is
 * part of this build, so there are no managers and ads are not measured. The experiment config
 * is kept as set.
 */
public final class MeasurementServiceImpl implements IMeasurementService {
    private static final MeasurementServiceImpl INSTANCE = new MeasurementServiceImpl();

    private volatile IExperimentConfig experimentConfig;

    public static MeasurementServiceImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public IMRCManager getMrcManager() {
        return null;
    }

    @Override
    public IOMSDKManager getOmSdkManager() {
        return null;
    }

    @Override
    public IExperimentConfig getExperimentConfig() {
        return experimentConfig;
    }

    @Override
    public void setExperimentConfig(IExperimentConfig config) {
        this.experimentConfig = config;
    }
}
