package com.bytedance.ies.ugc.aweme.rich.open_measurement_api.api;

/** The open measurement experiments in force. */
public interface IExperimentConfig {
    /** Whether VAST ads from the top demand provider are dropped from a refreshed feed instead of loaded. */
    boolean discardRefreshTopDsp();
}
