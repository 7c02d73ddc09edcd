package com.bytedance.ies.ugc.aweme.rich.open_measurement_api.api;

/**
 * Gives access to the MRC and OMSDK managers and holds a replaceable experiment config.
 */
public interface IMeasurementService {

    /**
     * @return the MRC manager
     */
    IMRCManager getMrcManager();

    /**
     * @return the OMSDK manager
     */
    IOMSDKManager getOmSdkManager();

    /**
     * @return the experiment config of open measurement service
     */
    IExperimentConfig getExperimentConfig();

    /**
     * set experiment config
     */
    void setExperimentConfig(IExperimentConfig config);
}
