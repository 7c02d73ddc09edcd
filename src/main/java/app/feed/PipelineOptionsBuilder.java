package app.feed;

import common.PipelineConfigBuilder;

/** Experimental switches of the image pipeline; configBuilder is the builder they belong to. */
public final class PipelineOptionsBuilder {
    public final PipelineConfigBuilder configBuilder;
    public boolean fix913EarlyFailure;
    public boolean durationCacheEnabled;
    public int animatedWebpDurationCacheMaxSize;
    public boolean shouldUseCPUForEffctiveModeAfterEncodeWebp;

    public PipelineOptionsBuilder(PipelineConfigBuilder configBuilder) {
        this.configBuilder = configBuilder;
    }
}
