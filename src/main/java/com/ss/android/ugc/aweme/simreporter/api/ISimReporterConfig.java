package com.ss.android.ugc.aweme.simreporter.api;

/**
 * The settings of the player kit's play event reporter.
 */
public interface ISimReporterConfig {
}
